// Stand-in for Material's drag handle semantics: fills the accessibility actions map.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import java.util.Map;

public final class SheetSemanticsAction implements OneArgFunction {
    public final boolean dismissible;
    public final SheetState state;
    public final String dismiss, expand, collapse;
    public final NoArgFunction onDismiss;

    /**
     * The scope is ignored; unlike Material, which animates through it, these actions set the
     * state at once.
     */
    public SheetSemanticsAction(boolean dismissible, SheetState state, String dismiss, String expand, String collapse, NoArgFunction onDismiss, ServiceScope scope) {
        this.dismissible = dismissible;
        this.state = state;
        this.dismiss = dismiss;
        this.expand = expand;
        this.collapse = collapse;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object receiver) {
        Map<AccessibilityAction, NoArgFunction> actions = (Map<AccessibilityAction, NoArgFunction>) receiver;
        if (dismissible) actions.put(new AccessibilityAction(AccessibilityAction.ACTION_DISMISS.getId(), dismiss), () -> {
            state.set(SheetState.HIDDEN);
            return onDismiss.invoke();
        });
        if (state.value == SheetState.PARTIAL) actions.put(new AccessibilityAction(AccessibilityAction.ACTION_EXPAND.getId(), expand), () -> set(SheetState.EXPANDED));
        else actions.put(new AccessibilityAction(AccessibilityAction.ACTION_COLLAPSE.getId(), collapse), () -> set(SheetState.PARTIAL));
        return UnitResult.INSTANCE;
    }

    private Object set(int v) {
        state.set(v);
        return UnitResult.INSTANCE;
    }
}
