// Stand-in for Hilt's retained-component view-model factory.
package unnamed;

import com.gartelor.sleepnoise.MainActivity;

public final class RetainedFactory implements ViewModelFactory {
    public RetainedFactory(int kind, MainActivity activity) {
    }

    @Override
    public Object create(Class<?> type, ViewModelExtras extras) {
        return new RetainedComponentViewModel(new StateHandleHolder(extras));
    }
}
