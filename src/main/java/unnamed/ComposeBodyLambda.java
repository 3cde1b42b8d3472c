package unnamed;

import com.gartelor.sleepnoise.R;

import java.util.List;

// Holds three captured values and runs one of several bodies, chosen by the selector.
public final class ComposeBodyLambda implements TwoArgFunction {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Both constructors store the same three values and selector; this one types the third value
     * as a function and does not keep its int argument.
     */
    public ComposeBodyLambda(Object first, Object second, TwoArgFunction third, int ignored, int selector) { this.selector = selector; this.first = first; this.second = second; this.third = third; }
    public ComposeBodyLambda(Object first, Object second, Object third, int selector) { this.selector = selector; this.first = first; this.second = second; this.third = third; }

    @Override
    public final Object invoke(Object input, Object extra) {
        int selector = this.selector;
        MarkerObject empty = ComposerConstants.EMPTY;
        boolean otherwise = false;
        UnitResult unit = UnitResult.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts the captured values to its own types, so a selector paired with values
        // of other types fails with ClassCastException. Any selector outside 0 to 7 runs the
        // default body.
        switch (selector) {
            case 0: {
                NodeUpdater setModifier = LayoutConstants.SET_MODIFIER;
                NodeUpdater setCompositeKey = LayoutConstants.SET_COMPOSITE_KEY;
                NodeUpdater setLocals = LayoutConstants.SET_LOCALS;
                NodeUpdater setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                OptionHandler anim = (OptionHandler) first;
                OptionDialog progress = (OptionDialog) second;
                ObservableValue strings = (ObservableValue) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                // The body runs only if shouldExecute agrees, given bit 0 of changed and whether
                // the low two bits equal 2. Otherwise skipToGroupEnd skips the whole group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(Arrangements.COLUMN_ARRANGEMENT, LayoutConstants.COLUMN_ALIGNMENT, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap density = composer.currentLocalMap();
                    ModifierRoot scrollModifier = ModifierRoot.INSTANCE;
                    UiModifier scroll = ModifierMaterializer.materialize(composer, scrollModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    // A node is created when inserting and reused otherwise. The measure policy,
                    // locals and key hash are set before initNode, and the modifier after it; the
                    // option rows below follow the same order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(setMeasurePolicy, composer, measurePolicy);
                    ComposeHelpers.set(setLocals, composer, density);
                    ComposeHelpers.set(setCompositeKey, composer, compositeKeyHash);
                    ComposeHelpers.initNode(composer);
                    ComposeHelpers.set(setModifier, composer, scroll);
                    // This group wraps the whole options loop and is closed by end(false) after
                    // the loop. The outer column node is closed by end(true) after that.
                    composer.startReplaceGroup(448871317);
                    List<PairValue> items = (List<PairValue>) OptionCatalog.OPTIONS;
                    for (PairValue item : items) {
                        String name = (String) item.first;
                        int label = ((Number) item.second).intValue();
                        UiModifier balance = SizeModifiers.height(SizeModifiers.FILL_MAX_WIDTH, 52.0f);
                        // Uses | rather than ||, so all three changed checks always run. The click
                        // action is rebuilt only when anim, the name or progress changes, or when
                        // nothing is remembered yet.
                        boolean newResult = composer.changedInstance(anim) | composer.changed(name) | composer.changed(progress);
                        Object localResult = composer.rememberedValue();
                        if (newResult || localResult == empty) {
                            localResult = new OptionClickAction(anim, name, progress, 11);
                            composer.updateRememberedValue(localResult);
                        }
                        UiModifier group = ClickModifiers.clickable(balance, (NoArgFunction) localResult);
                        VerticalAlignment alignment = LayoutConstants.ROW_ALIGNMENT;
                        // Each option becomes its own row node, 52 high and full width, and is
                        // closed by end(true) at the end of its iteration.
                        RowMeasurePolicy cell = RowLayouts.measurePolicy(Arrangements.ROW_ARRANGEMENT, alignment, composer, 54);
                        int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                        LocalMap density2 = composer.currentLocalMap();
                        UiModifier balance2 = group;
                        UiModifier scroll2 = ModifierMaterializer.materialize(composer, balance2);
                        UiNodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.LAYOUT_NODE);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, cell);
                        ComposeHelpers.set(setLocals, composer, density2);
                        ComposeHelpers.set(setCompositeKey, composer, compositeKeyHash2);
                        ComposeHelpers.initNode(composer);
                        ComposeHelpers.set(setModifier, composer, scroll2);
                        String itemLabel = ComposeSupport.stringResource(label, composer);
                        TextStyleSpec style = ((ThemeValues) composer.consume(AppTheme.LOCAL_THEME)).typography.body;
                        TextComposable.text(itemLabel, null, AppColors.TEXT, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        // The currently selected option gets a check mark.
                        if (((SettingsData) strings.getValue()).selectedOption.equals(name)) {
                            // Both branches open and close a group with their own key, so the
                            // structure stays balanced whether or not the check mark is drawn.
                            composer.startReplaceGroup(-344548271);
                            IconPainter icon = PainterLoader.painterResource(R.drawable.ic_check, composer);
                            long accent = AppColors.ACCENT;
                            float size = 18.0f;
                            IconComposable.icon(icon, null, SizeModifiers.size(scrollModifier, size), accent, composer, 440);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-344209069);
                            composer.end(false);
                        }
                        composer.end(true);
                    }
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                HostTarget modifierContainer = (HostTarget) first;
                MarkerObject rejectPaint = (MarkerObject) second;
                ComposableContent onDispose = (ComposableContent) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) extra).getClass();
                ContentHost.render(modifierContainer, rejectPaint, onDispose, composer, ChangedFlags.update(1));
                return unit;
            }
            case 2: {
                AppColorScheme colors = (AppColorScheme) first;
                ShapeSet switchComposable = (ShapeSet) second;
                TypographySet globalModifier = (TypographySet) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : otherwise)) {
                    // A null colour scheme falls back to one built from fixed colours. Null shapes
                    // and typography fall back to fresh default instances.
                    if (colors == null) {
                        ColorSchemeDefaults defaults = ColorSchemes.DEFAULTS;
                        AppColorScheme defaultSelectedColors = ColorSchemes.create(ColorMath.rgb(79, 55, 139), ColorMath.rgb(74, 68, 88), ColorMath.rgb(99, 59, 72), ColorMath.rgb(140, 29, 24), -33558793);
                        colors = defaultSelectedColors;
                    }
                    AppTheme.apply(colors, ThemeDefaults.INSTANCE, switchComposable == null ? new ShapeSet() : switchComposable, globalModifier == null ? new TypographySet(null, null, null, null, null, null, 32767) : globalModifier, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                SurfaceScope innerContent = (SurfaceScope) first;
                ScopeStyle withTargetTransition = (ScopeStyle) second;
                ComposableContent fabState = (ComposableContent) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) extra).getClass();
                ScopedContent.render(innerContent, withTargetTransition, fabState, composer, ChangedFlags.update(385));
                return unit;
            }
            case 4: {
                ServiceScope modifierManager = (ServiceScope) first;
                AnimatedValue pickState = (AnimatedValue) second;
                SurfaceScope scope = (SurfaceScope) third;
                float rotation = (Float) input;
                ((Float) extra).getClass();
                Launcher.launch(modifierManager, null, new AnimateTask(rotation, pickState, scope, null), 3);
                return unit;
            }
            case 5: {
                VolumeRingState bounds = (VolumeRingState) first;
                OneArgFunction onDrawWithContent = (OneArgFunction) second;
                NoArgFunction callout = (NoArgFunction) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : otherwise)) {
                    // The ring's content is a composable lambda that captures bounds and callout.
                    ComposeSupport.volumeControl(bounds.level, onDrawWithContent, ComposeSupport.stringResource(R.string.a11y_volume_ring, composer), 0.0f, 0.0f, ComposeRuntime.composableLambda(-1793410779, new RingContentLambda(14, bounds, callout), composer), composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                FloatAccumulator offset = (FloatAccumulator) first;
                ScrollController anim = (ScrollController) second;
                ScrollSession draggingState = (ScrollSession) third;
                float position = (Float) input;
                ((Float) extra).getClass();
                // Scrolls by the distance moved since the last call and adds what was consumed.
                long delta = anim.toOffset(anim.reverseDelta(position - offset.value));
                ScrollController controller = draggingState.controller;
                // The consumed amount is converted back and added to offset.value, so the next
                // call asks only for the remainder. With identity conversions, offset 10 and
                // position 25 request 15; if 12 is consumed, offset becomes 22.
                float rotate = anim.reverseDelta(anim.reverseOffset(controller.dispatchScroll(controller.scrollScope, delta, 1)));
                offset.value += rotate;
                return unit;
            }
            case 7: {
                PanelSpec nay = (PanelSpec) first;
                UiModifier aw = (UiModifier) second;
                TwoArgFunction format = (TwoArgFunction) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) extra).getClass();
                PanelRenderer.render(nay, aw, format, composer, ChangedFlags.update(9));
                return unit;
            }
            default: {
                EffectHost graphicsLayer = (EffectHost) first;
                EffectContent onPlacedPositionInWindow = (EffectContent) second;
                ComposableContent graphicsLayerFactory = (ComposableContent) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    EffectKey context = graphicsLayer.key;
                    // Two effects share the host's key. Each task is rebuilt only when the host
                    // instance changes or nothing is remembered, and the two remembered values are
                    // read in this order.
                    boolean hostChanged = composer.changedInstance(graphicsLayer);
                    Object firstEffect = composer.rememberedValue();
                    if (hostChanged || firstEffect == empty) {
                        firstEffect = new HostEffectTask(graphicsLayer, null, 0);
                        composer.updateRememberedValue(firstEffect);
                    }
                    TwoArgFunction other = (TwoArgFunction) firstEffect;
                    ComposeRuntime.launchedEffect(other, composer, context);
                    hostChanged = composer.changedInstance(graphicsLayer);
                    Object secondEffect = composer.rememberedValue();
                    if (hostChanged || secondEffect == empty) {
                        secondEffect = new HostEffectTask(graphicsLayer, null, 1);
                        composer.updateRememberedValue(secondEffect);
                    }
                    TwoArgFunction item = (TwoArgFunction) secondEffect;
                    ComposeRuntime.launchedEffect(item, composer, context);
                    // The content renders after both effects are registered.
                    onPlacedPositionInWindow.render(context, graphicsLayerFactory, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
