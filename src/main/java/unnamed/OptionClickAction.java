package unnamed;

// Picking an option: sends it to the session and closes the sheet.
public final class OptionClickAction implements NoArgFunction {
    public final OptionHandler handler;
    public final String id;
    public final OptionDialog dialog;

    public OptionClickAction(OptionHandler handler, String id, OptionDialog dialog, int selector) {
        this.handler = handler;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        handler.select(id);
        return dialog.invoke();
    }
}
