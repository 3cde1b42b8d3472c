/*
 * Robolectric tests that start the playback service, open the main activity, and check the real
 * views under the activity's compose host. They cover what the screen shows and whether clicks, a
 * touch drag and accessibility actions reach the service. Views are found by walking the tree by
 * class or exact text. Every action is followed by a 500 ms idle so posted recompositions and
 * session round trips finish first. slot searches the composer's group tree for a remembered
 * object, so a test can check that the same instance survives a recomposition.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gartelor.sleepnoise.MainActivity;
import com.gartelor.sleepnoise.playback.PlaybackService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public final class ScreenTest {
    ServiceController<PlaybackService> sc;
    PlaybackService service;
    ComposeHostView host;

    @Before
    public void start() {
        sc = Robolectric.buildService(PlaybackService.class).create();
        service = sc.get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted startup work run before the tree is read; the host is the first child of the
        // content view.
        idle();
        host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void stop() {
        sc.destroy();
    }

    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    List<View> views(Class<?> type) {
        List<View> out = new ArrayList<>();
        walk(host, type, out);
        return out;
    }

    /**
     * Pre-order and depth first, including v itself, so results follow tree order and ring() gets
     * the first SeekBar.
     */
    static void walk(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), type, out);
    }

    List<View> texts(String s) {
        List<View> out = new ArrayList<>();
        for (View v : views(TextView.class)) if (((TextView) v).getText().toString().equals(s)) out.add(v);
        return out;
    }

    // Clicks the last view showing the text (the sheet's row when the sheet is open).
    void click(String s) {
        List<View> found = texts(s);
        ((View) found.get(found.size() - 1).getParent()).performClick();
        idle();
    }

    SeekBar ring() {
        return (SeekBar) views(SeekBar.class).get(0);
    }

    // A finger from the ring's left end to its right end, through the window.
    void dragRing() {
        int[] at = new int[2];
        ring().getLocationInWindow(at);
        int w = ring().getWidth(), y = at[1] + ring().getHeight() / 2;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down at the left edge, then move and up at the right edge, all at mid-height and
            // time 0, dispatched from the root so normal hit testing picks the ring.
            host.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], at[0] + (i == 0 ? 0 : w), y, 0));
            idle();
        }
    }

    View sheet() {
        // The sheet is recognised as the first LinearLayout with positive elevation; null means it
        // is closed.
        for (View v : views(LinearLayout.class)) if (v.getElevation() > 0) return v;
        return null;
    }

    View checkedRow() {
        List<View> icons = views(ImageView.class);
        // Exactly one ImageView, the check mark, must be on screen; its parent is the selected
        // row.
        assertEquals(1, icons.size());
        return (View) icons.get(0).getParent();
    }

    /**
     * Searches a group's own slots before its children, depth first; a matching child is searched
     * twice, once to test and once to return.
     */
    static Object slot(UiComposer.Group g, Class<?> type) {
        for (Object o : g.slots) if (type.isInstance(o)) return o;
        for (UiComposer.Group c : g.children) if (slot(c, type) != null) return slot(c, type);
        return null;
    }

    @Test
    public void contentShowsThemeRingLabelAndOptions() {
        assertEquals("Volume", ring().getContentDescription());
        assertEquals(service.volume, ring().getProgress());
        assertEquals(1, texts(service.volume + "%").size());
        TextView label = (TextView) texts("Pink noise").get(0);
        assertEquals(0xFF1D1B20, label.getCurrentTextColor());
        assertNull(sheet());
        click("Pink noise");
        // With the sheet open, each sound's label appears once in the sheet and pink twice, since
        // the main label still shows it.
        for (NoiseType t : NoiseType.values()) assertEquals(t == NoiseType.PINK ? 2 : 1, texts(host.getContext().getString(t.label)).size());
        // The second pink text is the sheet's row, and it is the checked one.
        assertSame(texts("Pink noise").get(1).getParent(), checkedRow());
    }

    @Test
    public void actionsReachTheSessionAndTheScreenFollows() {
        click("Pink noise");
        // Picking a row sets the sound and closes the sheet.
        click("Brown noise");
        assertEquals(NoiseType.BROWN, service.sound);
        assertNull(sheet());
        click("Brown noise");
        assertSame(texts("Brown noise").get(1).getParent(), checkedRow());
        dragRing();
        // Dragging to the ring's right end sets the volume to 100.
        assertEquals(100, service.volume);
        boolean playing = service.exoPlayer.isPlaying();
        // Clicking the percentage label flips playback, whichever state it was in.
        click("100%");
        assertNotEquals(playing, service.exoPlayer.isPlaying());
    }

    @Test
    public void recomposesOnPublishedChangeKeepingRememberedState() {
        click("Pink noise");
        Object dialog = slot(host.composer.root, OptionDialog.class);
        ring().setProgress(40);
        idle();
        // The progress change leads to a recomposition showing 40%, while the sheet stays open and
        // the same dialog object stays in the slot table.
        assertEquals(1, texts("40%").size());
        assertNotNull(sheet());
        assertSame(dialog, slot(host.composer.root, OptionDialog.class));
    }

    @Test
    public void sheetHandleActionsAreRememberedAndExpandOrDismiss() {
        click("Pink noise");
        // The handle is the sheet's first child; it is fetched again after each recomposition.
        View handle = ((ViewGroup) sheet()).getChildAt(0);
        Object click = slot(host.composer.root, SheetClickAction.class);
        Object semantics = slot(host.composer.root, SheetSemanticsAction.class);
        assertTrue(handle.createAccessibilityNodeInfo().getActionList().contains(ACTION_EXPAND));
        assertTrue(handle.performAccessibilityAction(ACTION_EXPAND.getId(), null));
        idle();
        assertTrue(sheet().isActivated());
        // Expanding keeps the same remembered click and semantics action objects.
        assertSame(click, slot(host.composer.root, SheetClickAction.class));
        assertSame(semantics, slot(host.composer.root, SheetSemanticsAction.class));
        handle = ((ViewGroup) sheet()).getChildAt(0);
        assertTrue(handle.performAccessibilityAction(ACTION_COLLAPSE.getId(), null));
        idle();
        assertFalse(sheet().isActivated());
        ((ViewGroup) sheet()).getChildAt(0).performClick();
        idle();
        assertTrue(sheet().isActivated());
        ((ViewGroup) sheet()).getChildAt(0).performClick();
        idle();
        assertNull(sheet());
        assertEquals(1, texts("Pink noise").size());
    }
}
