package unnamed;

import com.gartelor.sleepnoise.R;

/**
 * Composable body of a bottom sheet: a column node with an optional clickable drag handle,
 * followed by the supplied column content.
 */
public final class BottomSheetContent implements Lambda2 {
    public final Lambda2 content;
    public final float elevation;
    public final SheetState sheetState;
    public final Lambda2 dragHandle;
    public final Lambda0 onDismiss;
    public final LaunchScope onStateChange;
    public final boolean dismissible;
    public final Lambda3 windowInsets;

    public BottomSheetContent(Lambda2 content, float elevation, SheetState sheetState, Lambda2 dragHandle, Lambda0 onDismiss, LaunchScope onStateChange, boolean dismissible, Lambda3 windowInsets) {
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
            UiModifier baseModifier = UiModifiers.DEFAULT;
            Integer zero = 0;
            ModifierChain elevatedModifier = Modifiers.then(KotlinSupport.withInsets(baseModifier, (InsetsProvider) this.content.invoke(composer, zero)), new ElevationElement(this.elevation));
            int boxFlags = DragHandleBox.DEFAULT_FLAGS;
            final SheetState state = this.sheetState;
            ModifierChain sheetModifier = Modifiers.then(elevatedModifier, new SheetStateElement(state, 2));
            ColumnPolicy columnPolicy = ColumnLayout.policyFor(Arrangements.TOP, UiKeys.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            ModifierChain materializedModifier = ModifierMaterializer.materialize(composer, sheetModifier);
            UiNodeFactory.Companion.getClass();
            composer.startNode();
            // A new node is created only while inserting; otherwise the existing node is reused,
            // and the setters below run on every pass.
            if (composer.inserting) {
                composer.createNode(LayoutNodeConstructors.DEFAULT);
            } else {
                composer.useNode();
            }
            MiscUtils.applySetter(UiKeys.SET_POLICY, composer, columnPolicy);
            MiscUtils.applySetter(UiKeys.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            MiscUtils.applySetter(UiKeys.SET_KEY_HASH, composer, keyHashValue);
            MiscUtils.updateKeyHash(composer);
            MiscUtils.applySetter(UiKeys.SET_MODIFIER, composer, materializedModifier);
            Lambda2 handle = this.dragHandle;
            if (handle != null) {
                // Distinct group keys for the handle and no-handle branches keep remembered slots
                // aligned when the handle appears or disappears.
                composer.startReplaceGroup(-444181086);
                String strG = StringResources.get(R.string.m3c_bottom_sheet_collapse_description, composer);
                String strG2 = StringResources.get(R.string.m3c_bottom_sheet_dismiss_description, composer);
                String strG3 = StringResources.get(R.string.m3c_bottom_sheet_expand_description, composer);
                boolean zF = composer.changed(state);
                final Lambda0 dismissAction = this.onDismiss;
                boolean zChanged = zF | composer.changed(dismissAction);
                final LaunchScope launchScope = this.onStateChange;
                boolean zH = zChanged | composer.changedInstance(launchScope);
                Object objI = composer.rememberedValue();
                EmptyValue empty = ComposerKeys.EMPTY;
                // The click action is rebuilt only when state, dismiss action or scope changes, or
                // when nothing is remembered yet.
                if (zH || objI == empty) {
                    objI = new SheetClickAction(state, dismissAction, launchScope);
                    composer.updateRememberedValue(objI);
                }
                Lambda0 clickAction = (Lambda0) objI;
                ModifierChain clickModifier = ClickModifiers.clickable(EmptyModifier.INSTANCE, clickAction);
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
                DragHandleBox.layout(SemanticsModifiers.semantics(clickModifier, true, (Lambda1) objI2), handle, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-441815104);
                composer.endGroup(false);
            }
            Integer changedFlags = 6;
            this.windowInsets.invoke(ColumnScopeImpl.INSTANCE, composer, changedFlags);
            // Closes the node opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
