/*
 * Sets up the app's single activity. On creation it applies edge-to-edge bar styling, restores the
 * activity's retained dependency component through a view model, starts a lifecycle-bound
 * coroutine scope and installs the Compose content root. One component holder is created lazily
 * under a lock and shared by generatedComponent, getDefaultViewModelFactory, setupViewModel and
 * onDestroy. onCreate must run setupViewModel, which is where super.onCreate happens, before it
 * touches the lifecycle scope or sets the content view.
 */
package com.gartelor.sleepnoise;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityEntryPoint;
import unnamed.ActivityTask;
import unnamed.AppCompatStateProvider;
import unnamed.AppPreferences;
import unnamed.ArgumentErrors;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.CombinedContext;
import unnamed.CompactMap;
import unnamed.ComponentProvider;
import unnamed.ComposableContent;
import unnamed.ComposeHostView;
import unnamed.ComposeViewDefaults;
import unnamed.ContextListener;
import unnamed.CoreUtils;
import unnamed.DetectDarkMode;
import unnamed.EdgeToEdgeApplier;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeImplApi35;
import unnamed.EdgeToEdgeSupport;
import unnamed.ExtrasHelper;
import unnamed.InjectingModelFactory;
import unnamed.InsetsObserverView;
import unnamed.Jobs;
import unnamed.Launcher;
import unnamed.LifecycleImpl;
import unnamed.LifecycleRegisterTask;
import unnamed.LifecycleScope;
import unnamed.MainDispatcherLoader;
import unnamed.MapBackedSet;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.MutableViewModelExtras;
import unnamed.RetainedComponentHolder;
import unnamed.RetainedComponentViewModel;
import unnamed.RetainedFactory;
import unnamed.SharedUtils;
import unnamed.StateErrors;
import unnamed.StateHandleHolder;
import unnamed.StateStore;
import unnamed.StoreOwner;
import unnamed.SupervisorJobImpl;
import unnamed.ValueHolder;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewTreeLifecycle;
import unnamed.ViewTreeSavedState;

/**
 * Implements ComponentProvider so code that holds only the activity can reach its generated
 * component.
 */
public final class MainActivity extends BaseActivity implements ComponentProvider {

    /**
     * Volatile so that the double-checked locking in getComponent hands other threads a fully
     * built holder. It stays null until first requested.
     */
    public volatile ActivityComponentHolder componentCache;
    public AppPreferences preferences;
    /**
     * Guards only the creation of componentCache.
     */
    public final Object lock;
    public boolean injected;

    /**
     * Registers a saved-state provider under the appcompat key and two context listeners, told
     * apart only by their second argument, while the activity is being constructed.
     */
    public MainActivity() {
        ((StateStore) this.savedStateController.registry).registerProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addContextListener(new ContextListener(this, 0));
        lock = new Object();
        injected = false;
        addContextListener(new ContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created holder, so the first call also creates it.
        return getComponent().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelFactory() {
        // The inherited factory becomes the delegate of the wrapper returned below, and
        // requireNonNull fails fast if it is null.
        ViewModelFactory delegate = (ViewModelFactory) this.defaultFactory.getValue();
        // The activity-level entry point supplies the singleton and retained components that
        // travel with the wrapping factory.
        ActivityComponentImpl component = (ActivityComponentImpl) CoreUtils.entryPoint(this, ActivityEntryPoint.class);
        Object[] keysAndValues = new Object[4];
        keysAndValues[0] = "q22";
        keysAndValues[1] = Boolean.TRUE;
        keysAndValues[2] = "vh2";
        keysAndValues[3] = Boolean.TRUE;
        // Builds a two-entry map from the alternating key/value array, with two keys each mapped
        // to TRUE, then exposes its keys as a set.
        CompactMap viewModelKeys = CompactMap.create(2, keysAndValues, null);
        MapBackedSet keySet = new MapBackedSet(viewModelKeys);
        ValueHolder components = new ValueHolder(component.singletonComponent, component.retainedComponent);
        // The wrapper keeps the inherited factory as its delegate and carries the key set and both
        // components alongside it.
        return new InjectingModelFactory(keySet, Objects.requireNonNull(delegate), components);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge: transparent status bar, scrimmed navigation bar
        DetectDarkMode statusDarkCheck = new DetectDarkMode(19);
        BarStyle statusBarStyle = new BarStyle(0, 0, statusDarkCheck);
        int lightScrim = EdgeToEdgeSupport.lightScrim;
        int darkScrim = EdgeToEdgeSupport.darkScrim;
        DetectDarkMode navigationDarkCheck = new DetectDarkMode(19);
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, navigationDarkCheck);
        View decorView = getWindow().getDecorView();
        // getClass() serves as a null check on the decor view before it is used.
        decorView.getClass();
        // The platform implementation is chosen once and cached in a static field, so later
        // activities reuse it. API 35 and newer get the API 35 variant.
        EdgeToEdgeImpl impl = EdgeToEdgeSupport.impl;
        if (impl == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                impl = new EdgeToEdgeImplApi35();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            EdgeToEdgeSupport.impl = impl;
        }
        // The applier holds both bar styles. It runs directly below and is also handed to the
        // observer view created in the loop.
        EdgeToEdgeApplier applier = new EdgeToEdgeApplier(impl, statusBarStyle, navigationBarStyle, this, decorView, 0);
        ViewGroup group = (ViewGroup) decorView;
        // Attach a hidden insets observer view unless one is already present
        int i = 0;
        // Scans the decor view's children. If any child is tagged with an EdgeToEdgeBase, an
        // observer already exists and the loop stops. Reaching the end adds one tagged with impl,
        // so a later scan finds it and does not add a second.
        while (true) {
            if (i >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new InsetsObserverView(applier, context);
                view.setTag(impl);
                // GONE plus willNotDraw keeps the observer out of both layout and drawing.
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            View childAt = group.getChildAt(i);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof EdgeToEdgeBase) {
                break;
            }
            i++;
        }
        // Applies the bar styles now that the observer is attached.
        applier.run();
        Window window = getWindow();
        window.getClass();
        impl.applyWindowFlags(window);
        // setupViewModel calls super.onCreate, so it has to come before the lifecycle registry is
        // used below.
        setupViewModel(bundle);
        LifecycleImpl lifecycle = this.lifecycleRegistry;
        ValueHolder scopeRef = lifecycle.scopeRef;
        LifecycleScope scope;
        // Create the lifecycle coroutine scope once, even if another caller races to set it
        outer:
        while (true) {
            // scopeRef.value holds an AtomicReference. A non-null value means the scope already
            // exists and is reused.
            scope = (LifecycleScope) ((AtomicReference) scopeRef.value).get();
            if (scope != null) {
                break;
            }
            SupervisorJobImpl job = Jobs.supervisorJob();
            CombinedContext coroutineContext = CoreUtils.combineContext(job, MainDispatcherLoader.dispatcher.immediate);
            scope = new LifecycleScope(lifecycle, coroutineContext);
            AtomicReference ref = (AtomicReference) scopeRef.value;
            // Only the caller whose compareAndSet from null succeeds launches the registration
            // task. If another thread won, get() is non-null, the inner loop ends, and the outer
            // loop reads and uses that scope, dropping this one.
            do {
                if (ref.compareAndSet(null, scope)) {
                    Launcher.launch(scope, MainDispatcherLoader.dispatcher.immediate, new LifecycleRegisterTask(scope, null, 1), 2);
                    break outer;
                }
            } while (ref.get() == null);
        }
        // Runs whichever caller created the scope, since scope now holds the installed instance.
        Launcher.launch(scope, null, new ActivityTask(this, null, 6), 3);
        ComposableContent content = Launcher.appContent;
        // A Compose host already present as the first child of the content frame is reused and
        // only its content is replaced. That path returns before the owner tagging below.
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView composeView;
        if (existing instanceof ComposeHostView) {
            composeView = (ComposeHostView) existing;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeHostView newView = new ComposeHostView(this);
        newView.setParentCompositionContext(null);
        newView.setContent(content);
        View decorRoot = getWindow().getDecorView();
        // Before setContentView, the decor view is tagged with this activity as lifecycle owner,
        // view model store owner and saved-state owner wherever none is found. This lets the new
        // Compose host locate them through the view tree.
        if (ViewTreeLifecycle.get(decorRoot) == null) {
            decorRoot.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (SharedUtils.findViewModelStoreOwner(decorRoot) == null) {
            decorRoot.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedState.get(decorRoot) == null) {
            decorRoot.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(newView, ComposeViewDefaults.defaultLayoutParams);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder outlives this instance through its view model, so its extras are cleared
        // here. The holder is null if setupViewModel never assigned one.
        StateHandleHolder holder = getComponent().stateHandleHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    /**
     * Double-checked locking. The unlocked read skips the lock after creation, and the locked
     * re-check ensures one holder is created.
     */
    public final ActivityComponentHolder getComponent() {
        if (this.componentCache == null) {
            synchronized (this.lock) {
                if (this.componentCache == null) {
                    this.componentCache = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentCache;
    }

    /**
     * Runs super.onCreate, then fetches the retained-component view model from the retained
     * holder's store owner. The key is the default-key prefix plus the class's qualified name.
     */
    public final void setupViewModel(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponentHolder component = getComponent();
        RetainedComponentHolder retained = component.retainedHolder;
        StoreOwner owner = retained.owner;
        MainActivity activity = retained.activity;
        RetainedFactory factory = new RetainedFactory(0, activity);
        ModelStore store = owner.getStore();
        ViewModelExtras extras = ExtrasHelper.defaultExtras(owner);
        extras.getClass();
        ModelProvider provider = new ModelProvider(store, factory, extras);
        ClassRef modelClass = ClassRefs.of(RetainedComponentViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class. It falls through to the
        // illegal-argument error at the end.
        if (qualifiedName != null) {
            StateHandleHolder holder = ((RetainedComponentViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).stateHandleHolder;
            component.stateHandleHolder = holder;
            // Extras are set only when absent. Because onDestroy clears them, a new activity
            // instance supplies fresh ones.
            if (holder.extras == null) {
                MutableViewModelExtras defaultExtras = component.activity.getDefaultExtras();
                // Extras are accepted only when the holder is flagged as belonging to a
                // ComponentActivity. Otherwise an illegal-state error is raised.
                if (holder.componentActivity) {
                    holder.extras = defaultExtras;
                    return;
                }
                StateErrors.illegalState("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            return;
        }
        ArgumentErrors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }
}
