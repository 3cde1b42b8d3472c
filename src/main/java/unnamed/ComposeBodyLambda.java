/*
 * Runs one of eight bodies, chosen by the selector fixed at construction, and casts the three
 * captured objects and the two invoke arguments to the types that body needs. Most bodies treat
 * input as the composer and extra as a changed-bits integer. Cases 0, 2, 5 and the default do
 * their work only when shouldExecute agrees and otherwise call skipToGroupEnd, while cases 1, 3
 * and 7 forward to a render call with fixed flags. Cases 4 and 6 take two floats instead and
 * either launch an animation or dispatch a scroll. Every body returns the unit instance.
 */
package unnamed;

import com.gartelor.sleepnoise.R;

import java.util.List;

// Holds three captured values and runs one of several bodies, chosen by the selector.
public final class ComposeBodyLambda implements TwoArgFunction {
    /**
     * Values 0 to 7 pick a body. Any other value, including a negative one, runs the default body,
     * which launches two effects for the host.
     */
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeBodyLambda(Object first, Object second, TwoArgFunction third, int ignored, int selector) { this.selector = selector; this.first = first; this.second = second; this.third = third; }
    public ComposeBodyLambda(Object first, Object second, Object third, int selector) { this.selector = selector; this.first = first; this.second = second; this.third = third; }

    @Override
    public final Object invoke(Object input, Object extra) {
        int selector = this.selector;
        // This sentinel is what rememberedValue yields when the current slot holds nothing.
        // Comparing against it by identity decides whether a new remembered object must be built.
        MarkerObject empty = ComposerConstants.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0: {
                NodeUpdater setModifier = LayoutConstants.SET_MODIFIER;
                NodeUpdater setCompositeKey = LayoutConstants.SET_COMPOSITE_KEY;
                NodeUpdater setLocals = LayoutConstants.SET_LOCALS;
                NodeUpdater setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                OptionHandler handler = (OptionHandler) first;
                OptionDialog dialog = (OptionDialog) second;
                ObservableValue settings = (ObservableValue) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                // shouldExecute gets the low bit and whether the two low bits differ from 2. For
                // example, changed = 2 passes 0 and false, while changed = 3 passes 1 and true.
                // When it declines, the else branch calls skipToGroupEnd instead of building
                // anything.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(Arrangements.COLUMN_ARRANGEMENT, LayoutConstants.COLUMN_ALIGNMENT, composer, 0);
                    // Long.hashCode folds the 64-bit compound key to an int by XOR of its high and
                    // low halves.
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocalMap();
                    ModifierRoot modifier = ModifierRoot.INSTANCE;
                    UiModifier materializedModifier = ModifierMaterializer.materialize(composer, modifier);
                    // A node is created while the composer is inserting and reused otherwise. In
                    // both cases the setters below must follow, and the node stays open until the
                    // end(true) after the loop.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals and key hash are set before initNode, and the
                    // materialized modifier after it. Each row below repeats the same order.
                    ComposeHelpers.set(setMeasurePolicy, composer, measurePolicy);
                    ComposeHelpers.set(setLocals, composer, locals);
                    ComposeHelpers.set(setCompositeKey, composer, compositeKeyHash);
                    ComposeHelpers.initNode(composer);
                    ComposeHelpers.set(setModifier, composer, materializedModifier);
                    // This replace group wraps the whole option loop and is closed by the
                    // end(false) after it.
                    composer.startReplaceGroup(448871317);
                    List<PairValue> items = OptionCatalog.OPTIONS;
                    // Each entry yields one row. Its first value is cast to the option name and
                    // its second to an int resource id for the label, so an entry of another type
                    // throws ClassCastException.
                    for (PairValue item : items) {
                        String name = (String) item.first;
                        int label = ((Number) item.second).intValue();
                        UiModifier rowSize = SizeModifiers.height(SizeModifiers.FILL_MAX_WIDTH, 52.0f);
                        // Uses | rather than ||, so all three changed checks always run. The click
                        // action is rebuilt only when the handler, the name or the dialog changes, or
                        // when nothing is remembered yet.
                        boolean actionInputsChanged = composer.changedInstance(handler) | composer.changed(name) | composer.changed(dialog);
                        Object clickAction = composer.rememberedValue();
                        if (actionInputsChanged || clickAction == empty) {
                            // The action captures the handler, name and dialog, and it is stored
                            // so later passes reuse it while those inputs stay the same.
                            clickAction = new OptionClickAction(handler, name, dialog, 11);
                            composer.updateRememberedValue(clickAction);
                        }
                        UiModifier rowModifier = ClickModifiers.clickable(rowSize, (NoArgFunction) clickAction);
                        VerticalAlignment alignment = LayoutConstants.ROW_ALIGNMENT;
                        RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.ROW_ARRANGEMENT, alignment, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocals = composer.currentLocalMap();
                        UiModifier materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                        // The row uses the same create-or-reuse step and setter order as the
                        // column, applied to the row's own policy, locals, key and modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.LAYOUT_NODE);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, rowPolicy);
                        ComposeHelpers.set(setLocals, composer, rowLocals);
                        ComposeHelpers.set(setCompositeKey, composer, rowKeyHash);
                        ComposeHelpers.initNode(composer);
                        ComposeHelpers.set(setModifier, composer, materializedRow);
                        String itemLabel = ComposeSupport.stringResource(label, composer);
                        // The text style is the body typography of the theme consumed from
                        // LOCAL_THEME.
                        TextStyleSpec style = ((ThemeValues) composer.consume(AppTheme.LOCAL_THEME)).typography.body;
                        TextComposable.text(itemLabel, null, AppColors.TEXT, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        // The currently selected option gets a check mark.
                        if (((SettingsData) settings.getValue()).selectedOption.equals(name)) {
                            // Both branches open and then close a replace group, each with its own
                            // key, so every row has one such group whether or not it is selected.
                            composer.startReplaceGroup(-344548271);
                            IconPainter icon = PainterLoader.painterResource(R.drawable.ic_check, composer);
                            long accent = AppColors.ACCENT;
                            float size = 18.0f;
                            // The icon is sized 18 on the bare root modifier and tinted with the
                            // accent colour.
                            IconComposable.icon(icon, null, SizeModifiers.size(modifier, size), accent, composer, 440);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-344209069);
                            composer.end(false);
                        }
                        // Closes the row node that startReusableNode opened for this entry.
                        composer.end(true);
                    }
                    // Closes the loop's replace group, and the following end(true) closes the
                    // column node.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                HostTarget target = (HostTarget) first;
                MarkerObject marker = (MarkerObject) second;
                ComposableContent content = (ComposableContent) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) extra).getClass();
                // extra is only checked through getClass, which throws NullPointerException when
                // it is null. Its value is not used, and the fixed flags from
                // ChangedFlags.update(1) are passed instead.
                ContentHost.render(target, marker, content, composer, ChangedFlags.update(1));
                return unit;
            }
            case 2: {
                AppColorScheme colors = (AppColorScheme) first;
                ShapeSet shapes = (ShapeSet) second;
                TypographySet typography = (TypographySet) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (colors == null) {
                        // A null colour scheme is replaced by one built from fixed colours every
                        // time this body runs, and it is not remembered.
                        colors = ColorSchemes.create(ColorMath.rgb(79, 55, 139), ColorMath.rgb(74, 68, 88), ColorMath.rgb(99, 59, 72), ColorMath.rgb(140, 29, 24), -33558793);
                    }
                    // Null shapes and typography likewise get fresh default instances before
                    // AppTheme.apply receives the resolved values with flags 0.
                    AppTheme.apply(colors, ThemeDefaults.INSTANCE, shapes == null ? new ShapeSet() : shapes, typography == null ? new TypographySet(null, null, null, null, null, null, 32767) : typography, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                SurfaceScope scope = (SurfaceScope) first;
                ScopeStyle style = (ScopeStyle) second;
                ComposableContent content = (ComposableContent) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) extra).getClass();
                // As in case 1, extra is only null-checked, and the scope, style and content go to
                // ScopedContent with flags from ChangedFlags.update(385).
                ScopedContent.render(scope, style, content, composer, ChangedFlags.update(385));
                return unit;
            }
            case 4: {
                ServiceScope launchScope = (ServiceScope) first;
                AnimatedValue animatedValue = (AnimatedValue) second;
                SurfaceScope scope = (SurfaceScope) third;
                // Here input is the target value and extra must be a non-null Float. The animation
                // runs in an AnimateTask handed to Launcher.launch on launchScope, and this body
                // returns the unit right after launching it.
                float target = (Float) input;
                ((Float) extra).getClass();
                Launcher.launch(launchScope, null, new AnimateTask(target, animatedValue, scope, null), 3);
                return unit;
            }
            case 5: {
                VolumeRingState ringState = (VolumeRingState) first;
                OneArgFunction onLevelChange = (OneArgFunction) second;
                NoArgFunction onCentreClick = (NoArgFunction) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The ring's content is a composable lambda that captures the ring state and the centre click.
                    ComposeSupport.volumeControl(ringState.level, onLevelChange, ComposeSupport.stringResource(R.string.a11y_volume_ring, composer), 0.0f, 0.0f, ComposeRuntime.composableLambda(-1793410779, new RingContentLambda(14, ringState, onCentreClick), composer), composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                FloatAccumulator offset = (FloatAccumulator) first;
                ScrollController scrollController = (ScrollController) second;
                ScrollSession session = (ScrollSession) third;
                float position = (Float) input;
                ((Float) extra).getClass();
                // Scrolls by the distance moved since the last call and adds what was consumed.
                long delta = scrollController.toOffset(scrollController.reverseDelta(position - offset.value));
                ScrollController controller = session.controller;
                // The dispatch result is turned back into a float and passed through reverseDelta
                // again, so consumed follows the same sign convention as position.
                float consumed = scrollController.reverseDelta(scrollController.toFloat(controller.dispatchScroll(controller.position, delta, 1)));
                offset.value += consumed;
                return unit;
            }
            case 7: {
                PanelSpec spec = (PanelSpec) first;
                UiModifier modifier = (UiModifier) second;
                TwoArgFunction content = (TwoArgFunction) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) extra).getClass();
                // This uses the same forwarding pattern, with flags from ChangedFlags.update(9).
                PanelRenderer.render(spec, modifier, content, composer, ChangedFlags.update(9));
                return unit;
            }
            default: {
                EffectHost host = (EffectHost) first;
                EffectContent effectContent = (EffectContent) second;
                ComposableContent content = (ComposableContent) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Both launched effects below use this host key.
                    EffectKey key = host.key;
                    boolean hostChanged = composer.changedInstance(host);
                    // The two rememberedValue reads pair with their updates in this order. The
                    // first slot holds task 0 and the second holds task 1, and each is rebuilt
                    // only when the host instance changes or its slot is empty.
                    Object firstEffect = composer.rememberedValue();
                    if (hostChanged || firstEffect == empty) {
                        firstEffect = new HostEffectTask(host, null, 0);
                        composer.updateRememberedValue(firstEffect);
                    }
                    TwoArgFunction firstTask = (TwoArgFunction) firstEffect;
                    ComposeRuntime.launchedEffect(firstTask, composer, key);
                    hostChanged = composer.changedInstance(host);
                    Object secondEffect = composer.rememberedValue();
                    if (hostChanged || secondEffect == empty) {
                        secondEffect = new HostEffectTask(host, null, 1);
                        composer.updateRememberedValue(secondEffect);
                    }
                    TwoArgFunction secondTask = (TwoArgFunction) secondEffect;
                    ComposeRuntime.launchedEffect(secondTask, composer, key);
                    // The content renders only after both effects are registered, with flags 0.
                    effectContent.render(key, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
