// Stand-in for Compose's ComposeView: composes its content and renders the node tree as plain views.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ComposeHostView extends FrameLayout {
    private static final List<ComposeHostView> HOSTS = new ArrayList<>();
    public final UiComposer composer;
    private ComposableContent content;
    private boolean pending;

    public ComposeHostView(Context context) {
        super(context);
        composer = new UiComposer(context, new ServiceScope(MainDispatcherLoader.dispatcher.immediate.plus(Jobs.supervisorJob().job)));
    }

    // Observed values changed: every host recomposes on the main thread's next turn.
    public static void recomposeAll() {
        // Unlike Compose, which reruns only the scopes that read a changed value, each registered
        // host here recomposes its whole content.
        for (ComposeHostView h : HOSTS) {
            if (h.pending) continue;
            h.pending = true;
            new Handler(Looper.getMainLooper()).post(h::recompose);
        }
    }

    /**
     * The parent context is ignored in this stub, whereas ComposeView links its composition to the
     * given parent.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ComposableContent content) {
        this.content = content;
        if (!HOSTS.contains(this)) HOSTS.add(this);
        recompose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HOSTS.remove(this);
        Scopes.cancel(composer.scope, null);
    }

    /**
     * Each recomposition discards all child views and builds new ones from the node tree, unlike
     * Compose, which updates its existing layout nodes in place, so view state such as focus or a
     * touch in progress does not survive it.
     */
    private void recompose() {
        pending = false;
        composer.compose(content);
        removeAllViews();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        render(composer.root, root);
    }

    private static ThemeValues theme(UiNode n) { return (ThemeValues) n.locals.get(AppTheme.LOCAL_THEME); }

    private int px(float dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }

    private void render(UiComposer.Group group, ViewGroup parent) {
        for (UiComposer.Group g : group.children) {
            UiNode n = g.node;
            if (n == null) {
                render(g, parent);
                continue;
            }
            if (!n.ready) continue;
            if (parent == getChildAt(0)) parent.setBackgroundColor((int) theme(n).colors.surface);
            View v = viewOf(n);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            for (UiModifier m = n.modifier; m != null; m = m.outer) apply(v, m.element, lp, n);
            parent.addView(v, lp);
            if (v instanceof ViewGroup) render(g, (ViewGroup) v);
        }
    }

    private View viewOf(UiNode n) {
        Context ctx = getContext();
        if (n.policy instanceof ColumnMeasurePolicy || n.policy instanceof RowMeasurePolicy) {
            LinearLayout l = new LinearLayout(ctx);
            boolean row = n.policy instanceof RowMeasurePolicy;
            l.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            l.setGravity(row ? ((RowMeasurePolicy) n.policy).gravity : ((ColumnMeasurePolicy) n.policy).gravity);
            if (n.onLevel != null) {
                SeekBar ring = new SeekBar(ctx);
                ring.setProgress(Math.round(n.level * 100));
                ring.setContentDescription(n.label);
                ring.setProgressTintList(ColorStateList.valueOf((int) theme(n).colors.primary));
                ring.setThumbTintList(ColorStateList.valueOf((int) theme(n).colors.primary));
                ring.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // A drag sends its level on release: a send mid-drag recomposes and drops the touch.
                    public void onProgressChanged(SeekBar s, int p, boolean user) { if (!s.isPressed()) n.onLevel.invoke(p / 100f); }
                    public void onStartTrackingTouch(SeekBar s) {}
                    public void onStopTrackingTouch(SeekBar s) { n.onLevel.invoke(s.getProgress() / 100f); }
                });
                l.addView(ring, new LinearLayout.LayoutParams(px(200), LayoutParams.WRAP_CONTENT));
            }
            return l;
        }
        if (n.text != null) {
            TextView t = new TextView(ctx);
            t.setText(n.text);
            t.setTextColor((int) n.color);
            t.setTextSize(n.textSize);
            return t;
        }
        if (n.icon != 0) {
            ImageView i = new ImageView(ctx);
            i.setImageResource(n.icon);
            i.setImageTintList(ColorStateList.valueOf((int) n.color));
            i.setContentDescription(n.label);
            return i;
        }
        View v = new View(ctx);
        v.setBackgroundColor((int) n.color);
        return v;
    }

    private void apply(View v, Object e, LinearLayout.LayoutParams lp, UiNode n) {
        if (e instanceof NoArgFunction) v.setOnClickListener(x -> ((NoArgFunction) e).invoke());
        if (e instanceof float[]) {
            float[] size = (float[]) e;
            if (size[0] != 0) lp.width = size[0] < 0 ? LayoutParams.MATCH_PARENT : px(size[0]);
            if (size[1] != 0) lp.height = size[1] < 0 ? LayoutParams.MATCH_PARENT : px(size[1]);
        }
        if (e instanceof ElevationElement) v.setElevation(px(((ElevationElement) e).elevation));
        if (e instanceof InsetsProvider) v.setPadding(0, 0, 0, ((InsetsProvider) e).bottom(this));
        if (e instanceof SheetStateElement) {
            v.setActivated(((SheetStateElement) e).state.value == SheetState.EXPANDED);
            lp.width = LayoutParams.MATCH_PARENT;
            v.setBackgroundColor((int) theme(n).colors.surface);
        }
        if (e instanceof OneArgFunction) {
            Map<AccessibilityAction, NoArgFunction> actions = new LinkedHashMap<>();
            ((OneArgFunction) e).invoke(actions);
            v.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    for (AccessibilityAction a : actions.keySet()) info.addAction(a);
                }

                @Override
                public boolean performAccessibilityAction(View host, int action, Bundle args) {
                    for (Map.Entry<AccessibilityAction, NoArgFunction> a : actions.entrySet()) {
                        if (a.getKey().getId() == action) {
                            a.getValue().invoke();
                            return true;
                        }
                    }
                    return super.performAccessibilityAction(host, action, args);
                }
            });
        }
    }
}
