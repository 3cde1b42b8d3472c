// Stand-in for Material's drag handle click: expands a partly open sheet, else dismisses it.
package unnamed;

public final class SheetClickAction implements NoArgFunction {
    public final SheetState state;
    public final NoArgFunction onDismiss;

    public SheetClickAction(SheetState state, NoArgFunction onDismiss, ServiceScope scope) {
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        if (state.value == SheetState.PARTIAL) {
            state.set(SheetState.EXPANDED);
            return UnitResult.INSTANCE;
        }
        state.set(SheetState.HIDDEN);
        return onDismiss.invoke();
    }
}
