package unnamed;

// Case 11: the end of a fade-in, which needs nothing done.
public final class IndexedAction implements NoArgFunction {
    public IndexedAction(int caseIndex) {
    }

    @Override
    public Object invoke() {
        return UnitResult.INSTANCE;
    }
}
