// The kinds of ScreenContentLambda (app/form/ScreenContentLambda.kt) other than 0 (the bounded date
// picker), 1 (the shipping card) and 2 (the tax card), moved here unchanged from that R8-merged class: decompiled-form content over invented
// library names (runtime.UiComposer, material.*, layout.*, node.* ...) that cannot compile against
// the real Compose. Each moves back into ScreenContentLambda's `when (caseIndex)` and is mended
// there once a job draws it.
package app.form

import bankparts.BankInfoContent
import bindings.BoundCall
import buttons.Buttons
import callbacks.FourValueAction
import callbacks.ThreeValueAction
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm
import common.ComposeKit
import effects.Effects
import entrylist.EntryListSingletons
import entrylist.EntryMenuAction
import helpers.NodeKeys
import itemlist.ItemListSingletons
import itemlist.ItemMenuAction
import layout.ColumnPolicies
import layout.RestoreAction
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Spacers
import layout.Spacings
import lookup.CodeLookup
import material.DatePickerModel
import material.DatePickers
import material.InputDefaults
import material.MaterialUtils
import material.MenuItems
import material.PickerDefaults
import material.PickerStateFactory
import material.PickerStateSaving
import model.EntryRecord
import model.ItemRecord
import model.RowRecord
import node.NodeSetters
import picker.ListPickAction
import rowlist.RowListSingletons
import rowlist.RowMenuAction
import runtime.ComposeCalls
import runtime.ComposerMarkers
import runtime.MutableValue
import runtime.UiComposer
import saveable.Saveables
import selection.SelectionColors
import templateparts.TemplateContent
import templates.TemplateEntry
import toggles.StateToggle
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers
import widgets.Widgets
import java.time.LocalDate

            /**
             * Kind 3 draws two optional parts: an editable title while the Boolean in secondValue
             * is true, and a button built on StateToggle while the list in thirdValue has entries.
             * Example of the skip test: flags 16 give 16 and 0x11 = 16, so a skipping composer
             * jumps to the group end; flags 17 give 17 and flags 0 give 0, so the body is drawn
             * even when isSkipping() is true.
             */
            3 -> {
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This group wraps only the optional title editor. The end(false) after the if
                    // closes it, so start and end stay paired whether or not the editor is drawn.
                    composer.startGroup(424507069)
                    val editingState = secondValue as MutableValue<*>
                    // The cast is not nullable, so a null or non-Boolean value in editingState
                    // throws here instead of hiding the title.
                    if (editingState.value as Boolean) {
                        val titleState = stateHolder as MutableValue<*>
                        val title = titleState.value as String?
                        composer.startGroup(424510559)
                        // `or` evaluates both operands, so both changed(titleState) and
                        // changedInstance(vm) are checked on every pass, even when the first one
                        // already reports a change.
                        val titleChanged = composer.changed(titleState)
                        val vm = firstValue as BankInfoVm?
                        val titleInvalid = titleChanged or composer.changedInstance(vm)
                        // rememberedValue gives back the object stored on an earlier pass, or the
                        // empty marker on the first pass. A fresh BoundCall is built and stored
                        // when a change is reported or the marker is seen. Otherwise the stored
                        // one is reused, so the lambda identity stays stable across passes.
                        var titleAction = composer.rememberedValue()
                        if (titleInvalid || titleAction === empty) {
                            titleAction = BoundCall(2, vm, titleState)
                            composer.updateRememberedValue(titleAction)
                        }
                        val onTitleChange = titleAction as Function1<*, *>?
                        composer.end(false)
                        composer.startGroup(424515601)
                        // The done handler captures vm, editingState and titleState, so a change
                        // reported for any one of the three rebuilds ThreeValueAction; vm alone is
                        // compared with changedInstance.
                        val doneInvalid = composer.changed(editingState) or composer.changed(titleState) or
                            composer.changedInstance(vm)
                        var doneAction = composer.rememberedValue()
                        if (doneInvalid || doneAction === empty) {
                            doneAction = ThreeValueAction(vm, editingState, titleState, 6)
                            composer.updateRememberedValue(doneAction)
                        }
                        val onDone = doneAction as Function0<*>?
                        composer.end(false)
                        // The title passed here may be null, because titleState's value is cast to
                        // a nullable String; both handlers are the remembered instances from the
                        // two groups above.
                        Widgets.editableTitle(null, title, onTitleChange, onDone, composer, 0)
                    }
                    composer.end(false)
                    // The toggle button is shown only when the list is non-empty. Its drawing does
                    // not depend on the editing flag, so it stays visible while the title editor
                    // comes and goes; a null state or non-List value throws on these casts.
                    if (!((thirdValue as MutableValue<*>).value as List<*>).isEmpty()) {
                        composer.startGroup(424523926)
                        val editingChanged = composer.changed(editingState)
                        var toggleAction = composer.rememberedValue()
                        if (editingChanged || toggleAction === empty) {
                            // StateToggle captures only editingState, so that is the only input
                            // compared before reuse.
                            toggleAction = StateToggle(editingState, 4)
                            composer.updateRememberedValue(toggleAction)
                        }
                        val onToggle = toggleAction as Function0<*>?
                        composer.end(false)
                        MaterialUtils.iconButton(onToggle, null, false, null, BankInfoContent.actionIcon, composer, 196608, 30)
                    }
                }
            }

            /**
             * Kinds 4, 5 and 7 share one shape: two menu items over the same record and expanded
             * state, differing only in the callback (firstValue for the first item, thirdValue for
             * the second) and the trailing 0 or 1 given to the action class.
             */
            4 -> {
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val firstLabel = ItemListSingletons.firstOptionLabel
                    composer.startGroup(-1292706877)
                    val onFirstOption = firstValue as Function1<*, *>?
                    val firstChanged = composer.changed(onFirstOption)
                    val item = secondValue as ItemRecord?
                    val firstInvalid = firstChanged or composer.changedInstance(item)
                    var firstAction = composer.rememberedValue()
                    // Whether either handler is rebuilt is decided by its callback and the record
                    // only. expandedState is passed in when the handler is built, but it is not
                    // among the compared inputs.
                    val expandedState = stateHolder as MutableValue<*>?
                    if (firstInvalid || firstAction === empty) {
                        // The stored handler is returned on later passes as long as neither
                        // onFirstOption nor item reports a change.
                        firstAction = ItemMenuAction(onFirstOption, item, expandedState, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirstClick = firstAction as Function0<*>?
                    composer.end(false)
                    // Both menu items pass the same trailing 6 and 508; only the label and the
                    // remembered handler differ between them.
                    MenuItems.menuItem(firstLabel, onFirstClick, null, null, false, null, null, composer, 6, 508)
                    val secondLabel = ItemListSingletons.secondOptionLabel
                    composer.startGroup(-1292696091)
                    val onSecondOption = thirdValue as Function1<*, *>?
                    val secondInvalid = composer.changed(onSecondOption) or composer.changedInstance(item)
                    var secondAction = composer.rememberedValue()
                    if (secondInvalid || secondAction === empty) {
                        secondAction = ItemMenuAction(onSecondOption, item, expandedState, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onSecondClick = secondAction as Function0<*>?
                    composer.end(false)
                    MenuItems.menuItem(secondLabel, onSecondClick, null, null, false, null, null, composer, 6, 508)
                }
            }

            /**
             * Kind 5 repeats kind 4 step for step, with EntryRecord, EntryMenuAction and the
             * labels from EntryListSingletons.
             */
            5 -> {
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val firstLabel = EntryListSingletons.firstOptionLabel
                    composer.startGroup(-1198173329)
                    val onFirstOption = firstValue as Function1<*, *>?
                    val firstChanged = composer.changed(onFirstOption)
                    val entry = secondValue as EntryRecord?
                    val firstInvalid = firstChanged or composer.changedInstance(entry)
                    var firstAction = composer.rememberedValue()
                    val expandedState = stateHolder as MutableValue<*>?
                    if (firstInvalid || firstAction === empty) {
                        firstAction = EntryMenuAction(onFirstOption, entry, expandedState, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirstClick = firstAction as Function0<*>?
                    composer.end(false)
                    MenuItems.menuItem(firstLabel, onFirstClick, null, null, false, null, null, composer, 6, 508)
                    val secondLabel = EntryListSingletons.secondOptionLabel
                    composer.startGroup(-1198161775)
                    val onSecondOption = thirdValue as Function1<*, *>?
                    val secondInvalid = composer.changed(onSecondOption) or composer.changedInstance(entry)
                    var secondAction = composer.rememberedValue()
                    if (secondInvalid || secondAction === empty) {
                        secondAction = EntryMenuAction(onSecondOption, entry, expandedState, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onSecondClick = secondAction as Function0<*>?
                    composer.end(false)
                    MenuItems.menuItem(secondLabel, onSecondClick, null, null, false, null, null, composer, 6, 508)
                }
            }

            /**
             * Kind 6 has no skip test: the label lookup, the remember block and labeledAction run
             * on every call, whatever the flags in p2 say.
             */
            6 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                // The label is read before the group starts, so the string lookup sits outside the
                // remembered-handler group.
                val label = ComposeKit.stringRes(2131755052, composer)
                composer.startGroup(-1439617349)
                val options = firstValue as List<*>?
                val optionsChanged = composer.changedInstance(options)
                val onClose = secondValue as Function0<*>?
                val closeInvalid = optionsChanged or composer.changed(onClose)
                val onPick = thirdValue as Function1<*, *>?
                val pickInvalid = closeInvalid or composer.changed(onPick)
                // selected comes straight from stateHolder as a nullable String, not from a
                // state's value, so null passes the cast and is handed on to ListPickAction.
                val selected = stateHolder as String?
                val invalid = pickInvalid or composer.changed(selected)
                // ListPickAction captures options, onClose, onPick and selected, so all four are
                // compared. options uses changedInstance; the other three use changed, and each
                // check runs because `or` does not short-circuit.
                var pickAction = composer.rememberedValue()
                if (invalid || pickAction === empty) {
                    pickAction = ListPickAction(options, onClose, onPick, selected, 3)
                    composer.updateRememberedValue(pickAction)
                }
                val onClick = pickAction as Function0<*>?
                composer.end(false)
                ComposeKit.labeledAction(432, onClick, composer, label, "", false)
            }

            /**
             * Kind 7 repeats kind 4 with RowRecord, RowMenuAction and the labels from
             * RowListSingletons.
             */
            7 -> {
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val firstLabel = RowListSingletons.firstOptionLabel
                    composer.startGroup(223118179)
                    val onFirstOption = firstValue as Function1<*, *>?
                    val firstChanged = composer.changed(onFirstOption)
                    val row = secondValue as RowRecord?
                    val firstInvalid = firstChanged or composer.changedInstance(row)
                    var firstAction = composer.rememberedValue()
                    val expandedState = stateHolder as MutableValue<*>?
                    if (firstInvalid || firstAction === empty) {
                        firstAction = RowMenuAction(onFirstOption, row, expandedState, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirstClick = firstAction as Function0<*>?
                    composer.end(false)
                    MenuItems.menuItem(firstLabel, onFirstClick, null, null, false, null, null, composer, 6, 508)
                    val secondLabel = RowListSingletons.secondOptionLabel
                    composer.startGroup(223129733)
                    val onSecondOption = thirdValue as Function1<*, *>?
                    val secondInvalid = composer.changed(onSecondOption) or composer.changedInstance(row)
                    var secondAction = composer.rememberedValue()
                    if (secondInvalid || secondAction === empty) {
                        secondAction = RowMenuAction(onSecondOption, row, expandedState, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onSecondClick = secondAction as Function0<*>?
                    composer.end(false)
                    MenuItems.menuItem(secondLabel, onSecondClick, null, null, false, null, null, composer, 6, 508)
                }
            }

            else -> {
                // Any caseIndex not matched by an earlier branch lands here and draws a single
                // button for the template held in stateHolder.
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A null stateHolder throws on this non-nullable cast, while a null template
                    // inside it skips the button and opens no group.
                    val template = (stateHolder as MutableValue<*>).value as TemplateEntry?
                    if (template != null) {
                        // This group is started and ended only inside the non-null branch, so a
                        // pass without a template writes no group at all.
                        composer.startGroup(934677016)
                        val templateChanged = composer.changed(template)
                        val onSelect = firstValue as Function1<*, *>?
                        val selectInvalid = templateChanged or composer.changed(onSelect)
                        val vm = secondValue as TemplateVm?
                        val vmInvalid = selectInvalid or composer.changedInstance(vm)
                        val onDone = thirdValue as Function0<*>?
                        val invalid = vmInvalid or composer.changed(onDone)
                        var templateAction = composer.rememberedValue()
                        // FourValueAction is rebuilt when a change is reported for template,
                        // onSelect, vm (by instance) or onDone, and it always gets the same
                        // trailing 9. With none of them changed, the stored handler is reused.
                        if (invalid || templateAction === empty) {
                            templateAction = FourValueAction(template, onSelect, vm, onDone, 9)
                            composer.updateRememberedValue(templateAction)
                        }
                        val onClick = templateAction as Function0<*>?
                        composer.end(false)
                        // Unlike kind 3's toggle, which goes to iconButton directly, this handler
                        // is first passed through Effects.rememberAction; both buttons use the
                        // same trailing 196608 and 30.
                        MaterialUtils.iconButton(
                            Effects.rememberAction(onClick, composer), null, false, null, TemplateContent.actionIcon,
                            composer, 196608, 30,
                        )
                    }
                }
            }
