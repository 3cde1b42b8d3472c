/*
 * Emits a centred column, clickable through onClick, whose single text reads the shared
 * VolumeRingState on each composition.
 */
package unnamed;

import android.view.Gravity;

// The volume ring's centre: the level in percent; a click toggles play/pause.
public final class RingContentLambda implements TwoArgFunction {
    public final VolumeRingState state;
    public final NoArgFunction onClick;

    public RingContentLambda(int selector, VolumeRingState state, NoArgFunction onClick) {
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        UiComposer c = (UiComposer) composer;
        ComposeHelpers.emit(c, new ColumnMeasurePolicy(Gravity.CENTER), ClickModifiers.clickable(SizeModifiers.size(ModifierRoot.INSTANCE, 96), onClick));
        // Rounds to a whole percent, e.g. level 0.456 shows "46%".
        TextComposable.text(Math.round(state.level * 100) + "%", c);
        // Closes the column emitted above, making the text its child.
        c.end(true);
        return UnitResult.INSTANCE;
    }
}
