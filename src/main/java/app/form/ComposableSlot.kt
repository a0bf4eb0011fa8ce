/*
 * Builds four different three-argument content functions from one class. Each constructor stores
 * its arguments in the same nine untyped fields and fixes variant, and invoke switches on variant
 * and casts those fields back to the types that constructor accepted. Variant 0 draws a padded
 * column with a heading, three text fields and a row of two buttons. Variant 1 draws one colored
 * button, and variants 2 and 3 each draw an icon button through b3_2.e. Click and change handlers
 * in variants 0, 2 and 3 are reused across calls: a new one is built only when composer.M()
 * returns the T.k_2.a marker or a dependency check reports true, and it is then handed to i0.
 */
package app.form

import Q.b3_2
import app.actions.ScreenAction
import app.buttons.Buttons
import app.components.FormComponents
import app.data.SaveTarget
import app.jalvovan.JalvoVanSingletons
import app.language.LanguageSingletons
import app.settings.SettingsSaveAction
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import com.lorririo.invoicemaker.ui.screens.language.LanguageVm
import java.util.Locale

/**
 * Instances never change after construction: every field is set once in a constructor and only
 * read in invoke. So a field's runtime type depends entirely on which constructor built the
 * object.
 */
class ComposableSlot : Function3<Any?, Any?, Any?, Any?> {

    // Selects which of the merged content lambdas invoke runs.
    val variant: Int
    /**
     * This is the only field typed as a function in every constructor. Each branch passes it into
     * the action that branch builds, and in variants 0, 2 and 3 it is also one of the inputs that
     * decide whether that action is rebuilt.
     */
    val onSelect: Function1<*, *>
    /**
     * Holds a LanguageVm in variant 3 and a GetStartedVm in variant 1. In variant 0 it is the
     * second field's Boolean error state, and in variant 2 it is a state whose String value is
     * compared with secondaryState's.
     */
    val secondFieldEnabled: Any
    /**
     * Holds a String in variant 3 and a kotlin.jvm.internal.u_2 in variant 1. In variant 0 it is
     * the third field's String state, and in variant 2 it is a k0.i_2.
     */
    val tertiaryState: Any
    /**
     * Typed as T.X_2 by every constructor. Invoke reads its value as a String in variants 0 and 2,
     * and passes the state object itself to ScreenAction in variants 1 and 3.
     */
    val firstFieldState: T.X_2<*>
    /**
     * Holds a Function0 in variants 0, 1 and 3 and a c.l_2 in variant 2. In variant 0 it is
     * wrapped by ForwardingAction to serve as the secondary button's click.
     */
    val onSave: Any
    /**
     * Always a T.X_2, but its value is read differently by variant. In variant 0 it is the first
     * field's Boolean error flag, and in variant 2 it is a String compared with firstFieldState's
     * value.
     */
    val firstFieldEnabled: T.X_2<*>
    /**
     * Holds the MainActivity in variant 3 and a Function0 in variant 1. In variant 0 it is the
     * third field's Boolean error state, and in variant 2 it is a JalvoVanVm.
     */
    val tertiaryEnabled: Any
    /**
     * Holds a T.X_2 in variants 0, 2 and 3, but the MainActivity in variant 1.
     */
    val secondaryState: Any
    /**
     * Holds an M6.w_2 in variant 3, a Function0 in variant 1, a SaveTarget in variant 0 and a
     * Function1 in variant 2. Invoke casts it back to the matching type.
     */
    val action: Any

    /**
     * Builds variant 3. The four constructors start with different parameter types (Function0,
     * Function1, T.X_2 and k0.i_2), so Kotlin picks the overload from the arguments alone.
     */
    constructor(
        onSave: Function0<*>,
        onSelect: Function1<*, *>,
        action: M6.w_2,
        firstFieldState: T.X_2<*>,
        firstFieldEnabled: T.X_2<*>,
        secondaryState: T.X_2<*>,
        tertiaryEnabled: MainActivity,
        secondFieldEnabled: LanguageVm,
        tertiaryState: String,
    ) {
        variant = 3
        this.onSelect = onSelect
        this.secondFieldEnabled = secondFieldEnabled
        this.tertiaryState = tertiaryState
        this.firstFieldState = firstFieldState
        this.onSave = onSave
        this.firstFieldEnabled = firstFieldEnabled
        this.tertiaryEnabled = tertiaryEnabled
        this.secondaryState = secondaryState
        this.action = action
    }

    /**
     * Builds variant 1. Here the MainActivity is stored in secondaryState, whereas variant 3
     * stores it in tertiaryEnabled.
     */
    constructor(
        onSelect: Function1<*, *>,
        secondaryState: MainActivity,
        secondFieldEnabled: GetStartedVm,
        tertiaryState: kotlin.jvm.internal.u_2<*>,
        firstFieldState: T.X_2<*>,
        onSave: Function0<*>,
        tertiaryEnabled: Function0<*>,
        action: Function0<*>,
        firstFieldEnabled: T.X_2<*>,
    ) {
        variant = 1
        this.onSelect = onSelect
        this.secondaryState = secondaryState
        this.secondFieldEnabled = secondFieldEnabled
        this.tertiaryState = tertiaryState
        this.firstFieldState = firstFieldState
        this.onSave = onSave
        this.tertiaryEnabled = tertiaryEnabled
        this.action = action
        this.firstFieldEnabled = firstFieldEnabled
    }

    /**
     * Builds variant 0. Each text field takes a value state followed by its error-flag state, in
     * the order first, second, third.
     */
    constructor(
        firstFieldState: T.X_2<*>,
        firstFieldEnabled: T.X_2<*>,
        secondaryState: T.X_2<*>,
        secondFieldEnabled: T.X_2<*>,
        tertiaryState: T.X_2<*>,
        tertiaryEnabled: T.X_2<*>,
        onSave: Function0<*>,
        action: SaveTarget,
        onSelect: Function1<*, *>,
    ) {
        variant = 0
        this.firstFieldState = firstFieldState
        this.firstFieldEnabled = firstFieldEnabled
        this.secondaryState = secondaryState
        this.secondFieldEnabled = secondFieldEnabled
        this.tertiaryState = tertiaryState
        this.tertiaryEnabled = tertiaryEnabled
        this.onSave = onSave
        this.action = action
        this.onSelect = onSelect
    }

    /**
     * Builds variant 2. The first five parameters become inputs of SettingsSaveAction. The last
     * four are two value/comparison state pairs that are checked before anything is drawn.
     */
    constructor(
        tertiaryState: k0.i_2,
        tertiaryEnabled: JalvoVanVm,
        onSave: c.l_2,
        onSelect: Function1<*, *>,
        action: Function1<*, *>,
        firstFieldState: T.X_2<*>,
        firstFieldEnabled: T.X_2<*>,
        secondaryState: T.X_2<*>,
        secondFieldEnabled: T.X_2<*>,
    ) {
        variant = 2
        this.tertiaryState = tertiaryState
        this.tertiaryEnabled = tertiaryEnabled
        this.onSave = onSave
        this.onSelect = onSelect
        this.action = action
        this.firstFieldState = firstFieldState
        this.firstFieldEnabled = firstFieldEnabled
        this.secondaryState = secondaryState
        this.secondFieldEnabled = secondFieldEnabled
    }

    /**
     * Every branch ignores p1 and casts p2 to T.o_2. Every branch except variant 1 also casts p3
     * to Number, so arguments of other types throw ClassCastException. Each branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as T.o_2
                val changed = (p3 as Number).toInt()
                // Only bits 0x01 and 0x10 of the mask are tested. The S() path is taken when 0x10
                // is set, 0x01 is clear and C() returns true. For example, changed = 0x12 gives
                // 0x12 and 0x11 = 16, while 0x13 gives 0x11 and always takes the drawing path.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val modifier = f0.p_2.a
                    // The same 16f is used both for the column's padding through a_2.i and for the
                    // spacing passed to A.w_2.a. The row below reuses it for its own spacing.
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, spacing)
                    val horizontalAlignment = f0.d_2.n
                    val columnPolicy = A.w_2.a(A.m_2.g(spacing), horizontalAlignment, composer, 54)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = f0.a_2.d(composer, paddedModifier)
                    val nodeFactory = E0.i_2.b
                    // The steps from b0, through m or l0 depending on O, to the T.b_2.y setters
                    // are repeated for the row below in the same order, using rowPolicy, rowLocals
                    // and the row's own modifier.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = E0.i_2.e
                    T.b_2.y(setPolicy, composer, columnPolicy)
                    val setLocals = E0.i_2.d
                    T.b_2.y(setLocals, composer, columnLocals)
                    val setHash = E0.i_2.f
                    // r is called when O is true or when M() returns something other than
                    // columnHash. The row below repeats this check with rowHash.
                    if (composer.O || composer.M() != columnHash) {
                        l.E_2.r(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = E0.i_2.c
                    T.b_2.y(setModifier, composer, columnModifier)
                    // The heading is followed by a spacer built from c_2.i with 10f, separating it
                    // from the first field.
                    FormComponents.HeadingText(null, z2.t_2.e1(2131755040, composer), 0, 0L, null, composer, 0, 61)
                    A.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, 10f))

                    val firstModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    val firstState = firstFieldState
                    val firstValue = firstState.value as String
                    val firstError = firstFieldEnabled
                    val firstErrorValue = firstError.value as Boolean
                    val firstLabel = z2.t_2.e1(2131755075, composer)
                    val firstPlaceholder = z2.t_2.e1(2131755074, composer)
                    // The handler is rebuilt only when M() yields the T.k_2.a marker, not when
                    // firstState or firstError change. It therefore keeps the state objects
                    // captured when it was first built. FieldChangeHandler gets index 0 here, and
                    // 1 and 2 for the other two fields.
                    composer.X(848987857)
                    var firstRemembered = composer.M()
                    val empty = T.k_2.a
                    if (firstRemembered == empty) {
                        firstRemembered = FieldChangeHandler(firstState, firstError, 0)
                        composer.i0(firstRemembered)
                    }
                    val firstOnChange = firstRemembered as Function1<*, *>
                    composer.q(false)
                    // The three FormTextField calls pass identical arguments apart from value,
                    // change handler, modifier, placeholder, error flag and label. To keep the
                    // fields alike, any change to one field's options must be repeated in all
                    // three calls.
                    FormComponents.FormTextField(
                        firstValue, firstOnChange, firstModifier, firstPlaceholder, 0L, 0L, 0.0f, false, 0, 0, 50,
                        false, false, null, null, false, null, 1, 0, firstErrorValue, firstLabel, false, null,
                        composer, 432, 100663344, 0, 13367280
                    )

                    val secondModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    // The second and third fields must cast their states out of the untyped
                    // fields. The first field's states are already declared as T.X_2.
                    val secondState = secondaryState as T.X_2<*>
                    val secondValue = secondState.value as String
                    val secondError = secondFieldEnabled as T.X_2<*>
                    val secondErrorValue = secondError.value as Boolean
                    val secondLabel = z2.t_2.e1(2131755036, composer)
                    val secondPlaceholder = z2.t_2.e1(2131755035, composer)
                    composer.X(849008183)
                    var secondRemembered = composer.M()
                    if (secondRemembered == empty) {
                        secondRemembered = FieldChangeHandler(secondState, secondError, 1)
                        composer.i0(secondRemembered)
                    }
                    val secondOnChange = secondRemembered as Function1<*, *>
                    composer.q(false)
                    FormComponents.FormTextField(
                        secondValue, secondOnChange, secondModifier, secondPlaceholder, 0L, 0L, 0.0f, false, 0, 0, 50,
                        false, false, null, null, false, null, 1, 0, secondErrorValue, secondLabel, false, null,
                        composer, 432, 100663344, 0, 13367280
                    )

                    val thirdModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    val thirdState = tertiaryState as T.X_2<*>
                    val thirdValue = thirdState.value as String
                    val thirdError = tertiaryEnabled as T.X_2<*>
                    val thirdErrorValue = thirdError.value as Boolean
                    val thirdLabel = z2.t_2.e1(2131755038, composer)
                    val thirdPlaceholder = z2.t_2.e1(2131755037, composer)
                    composer.X(849028987)
                    var thirdRemembered = composer.M()
                    if (thirdRemembered == empty) {
                        thirdRemembered = FieldChangeHandler(thirdState, thirdError, 2)
                        composer.i0(thirdRemembered)
                    }
                    val thirdOnChange = thirdRemembered as Function1<*, *>
                    composer.q(false)
                    FormComponents.FormTextField(
                        thirdValue, thirdOnChange, thirdModifier, thirdPlaceholder, 0L, 0L, 0.0f, false, 0, 0, 50,
                        false, false, null, null, false, null, 1, 0, thirdErrorValue, thirdLabel, false, null,
                        composer, 432, 100663344, 0, 13367280
                    )

                    val rowModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    // The row takes f0.d_2.j and the same 16f spacing. Its steps mirror the
                    // column's, reusing nodeFactory and the setters obtained there.
                    val rowPolicy = A.b0_2.a(A.m_2.g(spacing), f0.d_2.j, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val materializedRowModifier = f0.a_2.d(composer, rowModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    T.b_2.y(setPolicy, composer, rowPolicy)
                    T.b_2.y(setLocals, composer, rowLocals)
                    if (composer.O || composer.M() != rowHash) {
                        l.E_2.r(rowHash, composer, rowHash, setHash)
                    }
                    T.b_2.y(setModifier, composer, materializedRowModifier)
                    val rowScope = A.e0_2.a_5
                    val secondaryButtonModifier = A.e0_2.a(rowScope, modifier, 0.4f)
                    val secondaryButtonText = z2.t_2.e1(2131755104, composer)
                    // A new ForwardingAction is built when h reports that onSave changed or when
                    // nothing is remembered yet. It receives 14 as its second argument.
                    composer.X(-1141433629)
                    val secondaryCallback = onSave as Function0<*>
                    val callbackChanged = composer.h(secondaryCallback)
                    var secondaryRemembered = composer.M()
                    if (callbackChanged || secondaryRemembered == empty) {
                        secondaryRemembered = ForwardingAction(secondaryCallback, 14)
                        composer.i0(secondaryRemembered)
                    }
                    val secondaryClick = secondaryRemembered as Function0<*>
                    composer.q(false)
                    Buttons.SecondaryButton(
                        secondaryButtonModifier, secondaryButtonText, 0L, 0L, 0L, 0L, false, secondaryClick,
                        composer, 0
                    )

                    // Both buttons get their modifier from A.e0_2.a with rowScope and the same
                    // 0.4f.
                    val primaryButtonModifier = A.e0_2.a(rowScope, modifier, 0.4f)
                    val primaryButtonText = z2.t_2.e1(2131755451, composer)
                    val accentColor = FormComponents.colorFromResource(2131034157, composer)
                    composer.X(-1141420917)
                    val saveTarget = action as SaveTarget
                    val targetChanged = composer.j(saveTarget)
                    val selectHandler = onSelect
                    // The Boolean or is not short-circuiting, so both j and h are called even when
                    // the first already returns true. If either reports a change, or nothing is
                    // remembered yet, the save handler is rebuilt. The new handler captures the
                    // SaveTarget, onSelect and all six field states.
                    val saveInvalid = targetChanged or composer.h(selectHandler)
                    var saveRemembered = composer.M()
                    if (saveInvalid || saveRemembered == empty) {
                        saveRemembered = SaveFormAction(
                            saveTarget, selectHandler, firstState, firstError, secondState, secondError,
                            thirdState, thirdError
                        )
                        composer.i0(saveRemembered)
                    }
                    val saveClick = saveRemembered as Function0<*>
                    composer.q(false)
                    Buttons.PrimaryButton(
                        primaryButtonModifier, primaryButtonText, accentColor, 0L, 0L, 0L, false, saveClick,
                        composer, 0, 504
                    )
                    // These two q(true) calls follow the row's content and match the two b0 calls
                    // made before the column and the row.
                    composer.q(true)
                    composer.q(true)
                }
                return Unit
            }

            // Variant 1 makes no skip check and never reads p3. It also builds a new ScreenAction
            // on every call instead of reusing a remembered one.
            1 -> {
                val composer = p2 as T.o_2
                val modifier = androidx.compose.foundation.layout.c_2.g(f0.p_2.a, 0.9f)
                val accentColor = FormComponents.colorFromResource(2131034157, composer)
                val secondaryColor = FormComponents.colorFromResource(2131034148, composer)
                // Locale.ROOT makes the uppercasing independent of the device locale, so rules
                // such as the Turkish dotted and dotless i do not change the label.
                val text = z2.t_2.e1(2131755216, composer).uppercase(Locale.ROOT)
                val activity = secondaryState as MainActivity
                val ref = tertiaryState as kotlin.jvm.internal.u_2<*>
                val firstCallback = onSave as Function0<*>
                val secondCallback = tertiaryEnabled as Function0<*>
                val selectHandler = onSelect
                val viewModel = secondFieldEnabled as GetStartedVm
                val firstState = firstFieldState
                val thirdCallback = action as Function0<*>
                val secondState = firstFieldEnabled
                // The button modifier uses 0.9f with c_2.g, where the form fields use 1.0f.
                // secondaryColor is passed before accentColor.
                Buttons.ColoredButton(
                    modifier, text, secondaryColor, accentColor, 0L, 0L, false,
                    ScreenAction(
                        selectHandler, activity, viewModel, ref, firstState, firstCallback, secondCallback,
                        thirdCallback, secondState
                    ),
                    composer, 6, 112
                )
                return Unit
            }

            2 -> {
                val composer = p2 as T.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val first = firstFieldState
                    // Nothing is drawn when both pairs are unchanged. The first pair counts as
                    // unchanged when its value is empty or equals firstFieldEnabled's, and the
                    // second when its value is blank or equals secondFieldEnabled's. For example,
                    // first = "" with second = "a" and its counterpart "a" returns early. First =
                    // "x" with counterpart "y" draws the button. First = "  " counts as changed,
                    // but second = "  " counts as unchanged.
                    if ((first.value as String).isEmpty() ||
                        (firstFieldEnabled.value as String) == (first.value as String)
                    ) {
                        val second = secondaryState as T.X_2<*>
                        if ((second.value as String).isBlank() ||
                            ((secondFieldEnabled as T.X_2<*>).value as String) == (second.value as String)
                        ) {
                            return Unit
                        }
                    }
                    // The early return above happens before X is called, so no handler lookup
                    // takes place on a pass that draws nothing.
                    composer.X(-1373590778)
                    val partialInvalid = composer.j(tertiaryState as k0.i_2) or
                        composer.j(tertiaryEnabled as JalvoVanVm)
                    val saveHandle = onSave as c.l_2
                    // Five dependencies feed invalid through non-short-circuiting or, so every j
                    // and h call runs. Any true result, or a missing remembered value, produces a
                    // new SettingsSaveAction.
                    val invalid = partialInvalid or composer.j(saveHandle) or composer.h(onSelect) or
                        composer.h(action as Function1<*, *>)
                    var remembered = composer.M()
                    if (invalid || remembered == T.k_2.a) {
                        val selectHandler = onSelect
                        val secondHandler = action as Function1<*, *>
                        val tertiaryHandle = tertiaryState as k0.i_2
                        val viewModel = tertiaryEnabled as JalvoVanVm
                        val firstState = firstFieldState
                        val secondState = secondaryState as T.X_2<*>
                        remembered = SettingsSaveAction(
                            tertiaryHandle, viewModel, saveHandle, selectHandler, secondHandler, firstState,
                            secondState
                        )
                        composer.i0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.q(false)
                    // The icon comes from JalvoVanSingletons, and the click is passed to b3_2.e
                    // without wrapping.
                    b3_2.e(onClick, null, false, null, JalvoVanSingletons.actionIcon, composer, 196608, 30)
                }
                return Unit
            }

            else -> {
                // Any variant value other than 0, 1 or 2 lands here. Only the variant-3
                // constructor sets such a value.
                val composer = p2 as T.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // All nine fields are dependencies here, each checked with h or j. Any true
                    // result, or nothing remembered yet, replaces the ScreenAction.
                    composer.X(577172831)
                    val selectChanged = composer.h(onSelect)
                    val viewModel = secondFieldEnabled as LanguageVm
                    val invalid1 = selectChanged or composer.j(viewModel)
                    val code = tertiaryState as String
                    val invalid2 = invalid1 or composer.h(code)
                    val firstState = firstFieldState
                    val invalid3 = invalid2 or composer.h(firstState) or composer.h(onSave as Function0<*>)
                    val secondState = firstFieldEnabled
                    val invalid4 = invalid3 or composer.h(secondState)
                    val activity = tertiaryEnabled as MainActivity
                    val invalid = invalid4 or composer.j(activity) or composer.h(secondaryState as T.X_2<*>) or
                        composer.j(action as M6.w_2)
                    var remembered = composer.M()
                    if (invalid || remembered == T.k_2.a) {
                        val selectHandler = onSelect
                        val callback = onSave as Function0<*>
                        val thirdState = secondaryState as T.X_2<*>
                        val scope = action as M6.w_2
                        // ScreenAction's argument order differs from the call in variant 1: the
                        // callback comes first here, while variant 1 starts with onSelect and the
                        // activity.
                        remembered = ScreenAction(
                            callback, selectHandler, scope, firstState, secondState, thirdState, activity,
                            viewModel, code
                        )
                        composer.i0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.q(false)
                    // Unlike variant 2, the remembered click passes through I1.b_2.L with the
                    // composer before it reaches b3_2.e. The icon comes from LanguageSingletons.
                    b3_2.e(
                        I1.b_2.L(onClick, composer), null, false, null, LanguageSingletons.actionIcon, composer,
                        196608, 30
                    )
                }
                return Unit
            }
        }
    }
}
