/*
 * Composes the screen from the OptionHandler of the composer's context and runs TaskBlocks as
 * coroutines. One OptionDialog is kept in the composer's remembered slot, so the sheet's state
 * survives recomposition. Tapping the sound row opens the sheet only once a session is connected,
 * and the sheet is composed only while its state is not hidden.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Launcher {
    /** The screen: theme, volume ring, the current sound, and its sheet of options. */
    @JvmField
    val appContent = ComposableContent(0x4c41, TwoArgFunction { a, _ ->
        val c = a as UiComposer
        val holder = OptionHandler.of(c.context)
        var dialog = c.rememberedValue()
        // The first composition finds the empty marker and stores a new dialog; later passes reuse
        // that one.
        if (dialog === ComposerConstants.EMPTY) {
            dialog = OptionDialog()
            c.updateRememberedValue(dialog)
        }
        val sheet = (dialog as OptionDialog).sheet
        ComposeBodyLambda(null, null, null, 2).invoke(c, 0)
        ComposeBodyLambda(holder.ring, OneArgFunction(holder::setVolume), NoArgFunction(holder::toggle), 5).invoke(c, 0)
        // Looks up the published noise id in the catalog; an id with no match leaves the label
        // blank.
        val selected = OptionCatalog.OPTIONS.firstOrNull { it.first == (holder.value as SettingsData).selectedOption }
        ComposeHelpers.emit(c, RowMeasurePolicy(0), ClickModifiers.clickable(ModifierRoot.INSTANCE) { if (holder.session != null) sheet.set(SheetState.PARTIAL) })
        TextComposable.text(selected?.let { ComposeSupport.stringResource(it.second as Int, c) } ?: "", c)
        c.end(true)
        // Different group keys for shown and hidden keep the sheet's content apart in the slot
        // table as it opens or closes.
        c.startReplaceGroup(if (sheet.value != SheetState.HIDDEN) 1 else 0)
        if (sheet.value != SheetState.HIDDEN) {
            val handle = TwoArgFunction { h, _ ->
                ComposeHelpers.emit(h as UiComposer, null, Modifiers.then(ModifierRoot.INSTANCE, floatArrayOf(32f, 4f))).color = 0xFF79747EL
                h.end(true)
            }
            val insets = TwoArgFunction { _, _ -> InsetsProvider { v -> v.rootWindowInsets?.systemWindowInsetBottom ?: 0 } }
            val options = Lambda3 { _, b, _ -> ComposeBodyLambda(holder, dialog, holder, 0).invoke(b, 0) }
            BottomSheetContent(insets, 1f, sheet, handle, dialog, c.scope, true, options).invoke(c, 0)
        }
        c.end(false)
        UnitResult
    })

    /** Runs [block] in a coroutine of [scope]; a null context keeps the scope's own. */
    @JvmStatic
    fun launch(scope: ServiceScope, context: CoroutineContext?, block: TaskBlock, mask: Int) =
        CancellableJob(scope.launch(context ?: EmptyCoroutineContext) { block.invokeSuspend() })
}
