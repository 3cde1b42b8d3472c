/*
 * Drives MainActivity through Robolectric's ActivityController, advancing the main looper's fake
 * clock so posted work and the start task's polling run. Only the startup test creates
 * PlaybackService, from the intent the activity requested, and the After hook destroys it. Screen
 * checks walk the content view tree, reading and clicking its TextViews.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
    ServiceController<PlaybackService> service;
    /**
     * Built but not yet created, so tests can change the activity or its content before setup.
     */
    ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class);

    @After
    public void stop() {
        if (service != null) service.destroy();
    }

    ViewGroup content() {
        return activity.get().findViewById(android.R.id.content);
    }

    MainActivity start() {
        activity.setup();
        // A second of fake time lets the start task's 50 ms polling delays and other posted work
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.get();
    }

    @Test
    public void appStarts() {
        MainActivity a = start();
        ComposeHostView host = (ComposeHostView) content().getChildAt(0);
        tapTexts(host); // the ring centre and the sound label do nothing before the session is connected
        shadowOf(Looper.getMainLooper()).idle();
        // The ring shows 0% because its level starts at zero, and the sound line is blank since no
        // option is selected yet.
        assertEquals("0%\n\n", texts(host));
        // The system creates the service that the app asked for.
        Intent request = shadowOf(a).getNextStartedService();
        assertEquals("androidx.media3.session.MediaSessionService", request.getAction());
        assertEquals(PlaybackService.class.getName(), request.getComponent().getClassName());
        // With the service created, another second of fake time lets the polling find its session
        // and connect.
        service = Robolectric.buildService(PlaybackService.class, request).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(service.get().mediaSession, OptionHandler.of(a).session);
        assertSame(a, ViewTreeLifecycle.get(host));
        // Both values appear only after connecting, read from the extras the session publishes.
        assertTrue(texts(host).contains("Pink noise") && texts(host).contains("50%"));
        assertEquals(0, a.getWindow().getStatusBarColor());
        assertEquals(EdgeToEdgeSupport.lightScrim, a.getWindow().getNavigationBarColor());
        // The decor view's second child must carry EdgeToEdgeSupport.impl as its tag and stay
        // hidden.
        View observer = ((ViewGroup) a.getWindow().getDecorView()).getChildAt(1);
        assertSame(EdgeToEdgeSupport.impl, observer.getTag());
        assertEquals(View.GONE, observer.getVisibility());
        assertSame(service.get().preferences, a.preferences);
    }

    static void tapTexts(View v) {
        // Clicks each TextView's parent, where the clickable modifier is emitted, then recurses
        // depth first.
        if (v instanceof TextView) ((View) v.getParent()).performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) tapTexts(((ViewGroup) v).getChildAt(i));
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
        // Recreation keeps the holder but gives it new extras.
        assertNotSame(first, holder.extras);
        activity.destroy();
        assertNull(holder.extras);
    }

    @Test
    public void nonComponentHolderIsIllegal() {
        // Seeds the store under ViewModelProvider's default key for this class, so create meets a
        // holder built from null and must throw.
        activity.get().getStore().models.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + RetainedComponentViewModel.class.getCanonicalName(),
                new RetainedComponentViewModel(new StateHandleHolder(null)));
        assertThrows(IllegalStateException.class, activity::create);
    }

    @Test
    public void contentViewReused() {
        // Added before setup, so the activity must reuse this host rather than add a second one.
        ComposeHostView existing = new ComposeHostView(activity.get());
        content().addView(existing);
        start();
        assertEquals(1, content().getChildCount());
        assertSame(existing, content().getChildAt(0));
    }

    @Test
    public void scopeCancelledOnDestroy() {
        MainActivity a = start();
        // Takes the coroutine scope held in the lifecycle registry's atomic reference.
        LifecycleScope scope = (LifecycleScope) ((AtomicReference<?>) a.lifecycleRegistry.scopeRef.value).get();
        assertTrue(a.lifecycleRegistry.observers.contains(scope));
        activity.destroy();
        assertFalse(CoroutineScopeKt.isActive(scope));
        // One unbind is expected, matching the start task's finally block releasing its connection
        // once its scope ends.
        assertEquals(1, shadowOf(a.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void factoryInjectsOverDefault() {
        MainActivity a = start();
        InjectingModelFactory factory = (InjectingModelFactory) a.getDefaultViewModelFactory();
        // The injecting factory wraps the activity's default factory as its delegate.
        assertSame(a.defaultFactory.getValue(), factory.delegate);
        assertTrue(factory.create(ModelStore.class, null) instanceof ModelStore);
    }
}
