package unnamed;

import com.gartelor.sleepnoise.R;

/**
 * Composable body of a bottom sheet: a column node with an optional clickable drag handle,
 * followed by the supplied column content.
 */
public final class BottomSheetContent implements TwoArgFunction {
    public final TwoArgFunction content;
    public final float elevation;
    public final SheetState sheetState;
    public final TwoArgFunction dragHandle;
    public final NoArgFunction onDismiss;
    public final ServiceScope onStateChange;
    public final boolean dismissible;
    public final Lambda3 windowInsets;

    public BottomSheetContent(TwoArgFunction content, float elevation, SheetState sheetState, TwoArgFunction dragHandle, NoArgFunction onDismiss, ServiceScope onStateChange, boolean dismissible, Lambda3 windowInsets) {
        this.content = content;
        this.elevation = elevation;
        this.sheetState = sheetState;
        this.dragHandle = dragHandle;
        this.onDismiss = onDismiss;
        this.onStateChange = onStateChange;
        this.dismissible = dismissible;
        this.windowInsets = windowInsets;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int iIntValue = (Integer) obj2;
        // The body is skipped when the low bits of the change flags show nothing to recompose.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            UiModifier baseModifier = ModifierRoot.INSTANCE;
            Integer zero = 0;
            UiModifier elevatedModifier = Modifiers.then(KotlinSupport.withInsets(baseModifier, (InsetsProvider) this.content.invoke(composer, zero)), new ElevationElement(this.elevation));
            int boxFlags = DragHandleBox.DEFAULT_FLAGS;
            final SheetState state = this.sheetState;
            UiModifier sheetModifier = Modifiers.then(elevatedModifier, new SheetStateElement(state, 2));
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.COLUMN_ARRANGEMENT, LayoutConstants.COLUMN_ALIGNMENT, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, sheetModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node is reused,
            // and the setters below run on every pass.
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposeHelpers.set(LayoutConstants.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            ComposeHelpers.set(LayoutConstants.SET_COMPOSITE_KEY, composer, keyHashValue);
            ComposeHelpers.initNode(composer);
            ComposeHelpers.set(LayoutConstants.SET_MODIFIER, composer, materializedModifier);
            TwoArgFunction handle = this.dragHandle;
            if (handle != null) {
                // Distinct group keys for the handle and no-handle branches keep remembered slots
                // aligned when the handle appears or disappears.
                composer.startReplaceGroup(-444181086);
                String strG = ComposeSupport.stringResource(R.string.m3c_bottom_sheet_collapse_description, composer);
                String strG2 = ComposeSupport.stringResource(R.string.m3c_bottom_sheet_dismiss_description, composer);
                String strG3 = ComposeSupport.stringResource(R.string.m3c_bottom_sheet_expand_description, composer);
                boolean zF = composer.changed(state);
                final NoArgFunction dismissAction = this.onDismiss;
                boolean zChanged = zF | composer.changed(dismissAction);
                final ServiceScope launchScope = this.onStateChange;
                boolean zH = zChanged | composer.changedInstance(launchScope);
                Object objI = composer.rememberedValue();
                MarkerObject empty = ComposerConstants.EMPTY;
                // The click action is rebuilt only when state, dismiss action or scope changes, or
                // when nothing is remembered yet.
                if (zH || objI == empty) {
                    objI = new SheetClickAction(state, dismissAction, launchScope);
                    composer.updateRememberedValue(objI);
                }
                NoArgFunction clickAction = (NoArgFunction) objI;
                UiModifier clickModifier = ClickModifiers.clickable(ModifierRoot.INSTANCE, clickAction);
                final boolean z = this.dismissible;
                // The strings are inputs too, so a change in the resource text rebuilds the
                // semantics action.
                boolean zG = composer.changedBoolean(z) | composer.changed(state) | composer.changed(strG2) | composer.changed(dismissAction) | composer.changed(strG3) | composer.changedInstance(launchScope) | composer.changed(strG);
                Object objI2 = composer.rememberedValue();
                if (zG || objI2 == empty) {
                    SheetSemanticsAction semanticsAction = new SheetSemanticsAction(z, state, strG2, strG3, strG, dismissAction, launchScope);
                    composer.updateRememberedValue(semanticsAction);
                    objI2 = semanticsAction;
                }
                DragHandleBox.layout(SemanticsModifiers.semantics(clickModifier, true, (OneArgFunction) objI2), handle, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-441815104);
                composer.end(false);
            }
            Integer changedFlags = 6;
            this.windowInsets.invoke(ColumnScopeImpl.INSTANCE, composer, changedFlags);
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
