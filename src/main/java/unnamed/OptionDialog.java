package unnamed;

// The sound sheet's visibility: invoking it closes the sheet.
public final class OptionDialog implements NoArgFunction {
    public final SheetState sheet = new SheetState();

    @Override
    public Object invoke() {
        sheet.set(SheetState.HIDDEN);
        return UnitResult.INSTANCE;
    }
}
