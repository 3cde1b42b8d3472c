// Stand-in for Kotlin's Function0 as the timer's clock: returns the time in ms.
package unnamed;

public interface ClockFunction {
    Object invoke();
}
