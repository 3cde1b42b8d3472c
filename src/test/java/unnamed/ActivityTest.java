package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gartelor.sleepnoise.MainActivity;
import com.gartelor.sleepnoise.playback.PlaybackService;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
    ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
    ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class);

    @After
    public void stop() {
        service.destroy();
    }

    ViewGroup content() {
        return activity.get().findViewById(android.R.id.content);
    }

    MainActivity start() {
        activity.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.get();
    }

    @Test
    public void appStarts() {
        MainActivity a = start();
        assertTrue(PlaybackSession.SESSIONS.containsValue(service.get().mediaSession));
        ComposeHostView host = (ComposeHostView) content().getChildAt(0);
        assertSame(a, ViewTreeLifecycle.get(host));
        assertTrue(texts(host).contains("Pink noise"));
        assertEquals(0, a.getWindow().getStatusBarColor());
        assertEquals(EdgeToEdgeSupport.lightScrim, a.getWindow().getNavigationBarColor());
        View observer = ((ViewGroup) a.getWindow().getDecorView()).getChildAt(1);
        assertSame(EdgeToEdgeSupport.impl, observer.getTag());
        assertEquals(View.GONE, observer.getVisibility());
        assertSame(service.get().preferences, a.preferences);
    }

    static String texts(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    @Test
    public void retainedHolderFoundOnRecreate() {
        StateHandleHolder holder = start().getComponent().stateHandleHolder;
        Object first = holder.extras;
        activity.recreate();
        assertSame(holder, activity.get().getComponent().stateHandleHolder);
        assertNotNull(holder.extras);
        assertNotSame(first, holder.extras);
        activity.destroy();
        assertNull(holder.extras);
    }

    @Test
    public void nonComponentHolderIsIllegal() {
        activity.get().getStore().models.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + RetainedComponentViewModel.class.getCanonicalName(),
                new RetainedComponentViewModel(new StateHandleHolder(null)));
        assertThrows(IllegalStateException.class, activity::create);
    }

    @Test
    public void contentViewReused() {
        ComposeHostView existing = new ComposeHostView(activity.get());
        content().addView(existing);
        start();
        assertEquals(1, content().getChildCount());
        assertSame(existing, content().getChildAt(0));
    }

    @Test
    public void scopeCancelledOnDestroy() {
        MainActivity a = start();
        LifecycleScope scope = (LifecycleScope) ((AtomicReference<?>) a.lifecycleRegistry.scopeRef.value).get();
        assertTrue(a.lifecycleRegistry.observers.contains(scope));
        activity.destroy();
        assertFalse(CoroutineScopeKt.isActive(scope));
    }

    @Test
    public void factoryInjectsOverDefault() {
        MainActivity a = start();
        InjectingModelFactory factory = (InjectingModelFactory) a.getDefaultViewModelFactory();
        assertSame(a.defaultFactory.getValue(), factory.delegate);
        assertTrue(factory.create(ModelStore.class, null) instanceof ModelStore);
    }
}
