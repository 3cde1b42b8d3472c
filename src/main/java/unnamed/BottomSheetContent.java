/*
 * Builds the body of a bottom sheet during a composer pass: a column layout node whose modifier
 * stacks window insets, elevation and sheet-state handling, then an optional drag handle, then the
 * caller's content. When the change flags show nothing to redo, the whole group is skipped. The
 * drag handle gets a click action and a semantics action. Each is cached in the composer and
 * rebuilt only when an input it captures changes, so the handle never acts on an outdated state,
 * dismiss callback or scope. The content lambda runs last, inside the same column node, before
 * that node is closed.
 */
package unnamed;

import com.gartelor.sleepnoise.R;

public final class BottomSheetContent implements TwoArgFunction {
    /**
     * Called with the composer to get the insets provider, which is applied first to the sheet
     * modifier.
     */
    public final TwoArgFunction windowInsets;
    public final float elevation;
    public final SheetState sheetState;
    public final TwoArgFunction dragHandle;
    public final NoArgFunction onDismiss;
    public final ServiceScope scope;
    public final boolean dismissible;
    /**
     * Receives the column scope, the composer and a change-flag value, and is invoked after the
     * drag handle.
     */
    public final Lambda3 content;

    public BottomSheetContent(TwoArgFunction windowInsets, float elevation, SheetState sheetState, TwoArgFunction dragHandle, NoArgFunction onDismiss, ServiceScope scope, boolean dismissible, Lambda3 content) {
        this.windowInsets = windowInsets;
        this.elevation = elevation;
        this.sheetState = sheetState;
        this.dragHandle = dragHandle;
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.dismissible = dismissible;
        this.content = content;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        UiComposer composer = (UiComposer) input;
        int changed = (Integer) extra;
        // The body runs only when the composer reports that the flags require it; otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier baseModifier = ModifierRoot.INSTANCE;
            // Modifier order matters: insets are applied to the root, elevation is chained after
            // them, and sheet-state handling after that.
            UiModifier elevatedModifier = Modifiers.then(InsetsModifiers.withInsets(baseModifier, (InsetsProvider) this.windowInsets.invoke(composer, 0)), new ElevationElement(this.elevation));
            final SheetState state = this.sheetState;
            UiModifier sheetModifier = Modifiers.then(elevatedModifier, new SheetStateElement(state, 2));
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.COLUMN_ARRANGEMENT, LayoutConstants.COLUMN_ALIGNMENT, composer, 0);
            // The composer's compound key, hashed to an int, is stored on the node below as its
            // composite key.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, sheetModifier);
            // A layout node is created only while the composer is inserting. On later passes the
            // existing node is reused, and the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposeHelpers.set(LayoutConstants.SET_LOCALS, composer, locals);
            ComposeHelpers.set(LayoutConstants.SET_COMPOSITE_KEY, composer, keyHash);
            ComposeHelpers.initNode(composer);
            ComposeHelpers.set(LayoutConstants.SET_MODIFIER, composer, materializedModifier);
            TwoArgFunction handle = this.dragHandle;
            if (handle != null) {
                composer.startReplaceGroup(-444181086);
                String collapseDescription = ComposeSupport.stringResource(R.string.m3c_bottom_sheet_collapse_description, composer);
                String dismissDescription = ComposeSupport.stringResource(R.string.m3c_bottom_sheet_dismiss_description, composer);
                String expandDescription = ComposeSupport.stringResource(R.string.m3c_bottom_sheet_expand_description, composer);
                // These are the inputs the click action captures. The stored action is rebuilt if
                // any of them changed or nothing is stored yet, so it never holds an old state,
                // callback or scope.
                boolean stateChanged = composer.changed(state);
                final NoArgFunction dismissAction = this.onDismiss;
                boolean dismissChanged = stateChanged | composer.changed(dismissAction);
                final ServiceScope launchScope = this.scope;
                boolean clickInputsChanged = dismissChanged | composer.changedInstance(launchScope);
                Object rememberedClick = composer.rememberedValue();
                MarkerObject empty = ComposerConstants.EMPTY;
                if (clickInputsChanged || rememberedClick == empty) {
                    rememberedClick = new SheetClickAction(state, dismissAction, launchScope);
                    composer.updateRememberedValue(rememberedClick);
                }
                NoArgFunction clickAction = (NoArgFunction) rememberedClick;
                UiModifier clickModifier = ClickModifiers.clickable(ModifierRoot.INSTANCE, clickAction);
                final boolean dismissible = this.dismissible;
                // Bitwise | makes every changed check run, instead of stopping at the first true
                // one as || would.
                boolean semanticsInputsChanged = composer.changedBoolean(dismissible) | composer.changed(state) | composer.changed(dismissDescription) | composer.changed(dismissAction) | composer.changed(expandDescription) | composer.changedInstance(launchScope) | composer.changed(collapseDescription);
                Object rememberedSemantics = composer.rememberedValue();
                if (semanticsInputsChanged || rememberedSemantics == empty) {
                    SheetSemanticsAction semanticsAction = new SheetSemanticsAction(dismissible, state, dismissDescription, expandDescription, collapseDescription, dismissAction, launchScope);
                    composer.updateRememberedValue(semanticsAction);
                    rememberedSemantics = semanticsAction;
                }
                // The handle receives the clickable modifier with the remembered semantics action
                // layered over it.
                DragHandleBox.layout(SemanticsModifiers.semantics(clickModifier, true, (OneArgFunction) rememberedSemantics), handle, composer, 0);
                composer.end(false);
            } else {
                // When no handle is supplied, an empty group with its own key takes the place of
                // the handle branch.
                composer.startReplaceGroup(-441815104);
                composer.end(false);
            }
            Integer changedFlags = 6;
            // Content is invoked inside the column node opened above, so it is laid out after the
            // drag handle.
            this.content.invoke(ColumnScopeImpl.INSTANCE, composer, changedFlags);
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
