package unnamed;

// The end of a fade-in, which needs nothing done.
public final class FadeInEndAction implements NoArgFunction {
    public FadeInEndAction(int caseIndex) {
    }

    @Override
    public Object invoke() {
        return UnitResult.INSTANCE;
    }
}
