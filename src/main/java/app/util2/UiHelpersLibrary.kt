/*
 * Top-level helpers with no common type: suspend loops over the change lists of y0 events,
 * packed-Long text ranges built by packTextRange and read back by coerceRange and
 * getSelectionSpan, multimap helpers over r.I_2 that store one value per key or an r.J_2 set,
 * Bundle building, recursive deletion over a t7 file system, ID validation that returns an
 * AdError, and composable hosts that keep objects in composer slots. Shared state is limited to
 * the three mutable top-level fields; cachedArrowDropDown is filled on the first read of
 * ArrowDropDownIcon. addToMultiMap, removeFromMultiMap and removeValueFromAll rely on the same map
 * layout, so values written by one are read correctly by the others.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdError
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.enums.EnumEntries
import app.invoice.models.BankInfoItem
import components.DateConfirmAction
import components.DateDismissAction
import components.SlideOffset
import app.ui.navigation.SnackbarContent
import datepicker.DatePickerDialogRestart
import dialogs.AmountInputContent
import dialogs.AmountInputDialogRestart
import dialogs.BankInfoDialogRestart
import dialogs.ConfirmContent
import dialogs.ConfirmDialogRestart
import dialogs.CountryPickerDialogRestart
import dialogs.CurrencyAmountContent
import dialogs.CurrencyAmountDialogRestart
import dialogs.DatePickerContent
import dialogs.DismissAction
import dialogs.EditBankInfoContent
import dialogs.EditBankInfoDialogRestart
import dialogs.FormatListContent
import dialogs.InputDialogRestart
import dialogs.PickerListContent
import dialogs.SnackbarRestart
import dialogs.TextInputContent
import dialogs.ToggleConfirmContent
import dialogs.ToggleConfirmDialogRestart
import options.AmountType
import options.Country
import options.CurrencyOption
import options.FormatOption

@JvmField
var cachedPopupState: i7.q_2? = null

const val ZERO_VALUE = 0

/**
 * Cache for ArrowDropDownIcon: null until the first read of that property builds the vector and
 * stores it here.
 */
@JvmField
var cachedArrowDropDown: s0.f_2? = null

@JvmField
var backgroundThread: Thread? = null

// Counts consecutive clicks and starts a mouse selection with the matching adjustment.
suspend fun dispatchPointerEvents(scope: y0.F_2, observer: x2.j, clicksCounter: D.c0_2, downEvent: y0.h_2) {
    // clicksCounter carries state between calls, with d holding the previous first change and b
    // the running count, so successive presses must be passed the same counter object.
    val previousClick = clicksCounter.d as y0.q_2?
    val currentClick = (downEvent.a as List<*>)[0] as y0.q_2
    // The count grows only when a previous change exists, the difference of the b timestamps is
    // below configuration.a(), and the l0.b_2 value computed from the two positions is below slop;
    // any failed test resets it to 1. Example: a first press gives 1, a quick nearby second gives
    // 2, and a slow third gives 1 again.
    if (previousClick != null) {
        val elapsed = currentClick.b - previousClick.b
        val configuration = clicksCounter.c as F0.k1_2
        if (elapsed < configuration.a()) {
            // Slop is multiplied by x.C_2.a when y0.o_2.e reports kind 2 for the previous change;
            // otherwise configuration.f() is used as is.
            val slop = if (y0.o_2.e(previousClick.i, 2)) configuration.f() * x.C_2.a else configuration.f()
            if (l0.b_2.c(l0.b_2.f(previousClick.c, currentClick.c)) < slop) {
                clicksCounter.b++
            } else {
                clicksCounter.b = 1
            }
        } else {
            clicksCounter.b = 1
        }
    } else {
        clicksCounter.b = 1
    }
    clicksCounter.d = currentClick
    val downChange = (downEvent.a as List<*>)[0] as y0.q_2
    val clicks = clicksCounter.b
    // One click maps to M.p_2.d, two to M.p_2.e, and three or more to M.p_2.f, so a fourth quick
    // press keeps the three-click adjustment.
    val adjustment = if (clicks != 1) (if (clicks != 2) M.p_2.f else M.p_2.e) else M.p_2.d
    val downPosition = downChange.c
    val manager = observer.b as M.P_2
    // Starting needs manager.h() to hold, the text from manager.j() to be non-empty and
    // manager.d?.d() to be non-null; otherwise the function returns right after updating the
    // counter. A start records the down position in manager.l and sets manager.q to -1 before
    // observer.v is called.
    val started = if (manager.h() && manager.j().a.b.length != 0 && manager.d?.d() != null) {
        manager.i?.a(k0.l_2(1, 3))
        manager.l = downPosition
        manager.q = -1
        manager.f(true)
        observer.v(manager.j(), manager.l, true, adjustment)
        true
    } else {
        false
    }
    if (!started) {
        return
    }
    // x.C_2.c runs the A.l0_2 callback with downChange.a; when it returns true, every change in
    // the scope's current event that passes y0.o_2.b has a() called on it.
    val shouldConsumeUp = x.C_2.c(scope, downChange.a, A.l0_2(21, observer, adjustment))
    if (shouldConsumeUp as Boolean) {
        val changes = scope.f.t.a as List<*>
        for (i in 0 until changes.size) {
            val change = changes[i] as y0.q_2
            if (y0.o_2.b(change)) {
                change.a()
            }
        }
    }
}

fun rangeEquals(os: Array<Any?>, start: Int, count: Int, list: List<Any?>): Boolean {
    // A length mismatch returns false before any element is read, so os is only indexed from start
    // to start + size - 1; elements are compared with equals, not identity.
    val size = list.size
    if (count != size) {
        return false
    }
    for (i in 0 until size) {
        if (os[start + i] != list[i]) {
            return false
        }
    }
    return true
}

fun arrayToString(os: Array<Any?>, start: Int, count: Int, self: n6.f_2): String {
    // The capacity is only a starting estimate and the builder grows as needed. Example: count 2
    // with elements 1 and 2 gives "[1, 2]", and count 0 gives "[]".
    val sb = StringBuilder(count * 3 + 2)
    sb.append("[")
    for (i in 0 until count) {
        if (i > 0) {
            sb.append(", ")
        }
        val e = os[start + i]
        // The identity check keeps an element that is the collection itself from being appended
        // through its own toString, which would otherwise recurse without end.
        if (e === self) {
            sb.append("(this Collection)")
        } else {
            sb.append(e)
        }
    }
    return sb.append("]").toString()
}

suspend fun dragUntilCancelled(scope: y0.F_2, observer: I.m0_2, downEvent: y0.h_2) {
    // Only CancellationException is caught, so onCancel runs before it is rethrown; rethrowing
    // keeps coroutine cancellation propagating to the caller.
    try {
        val down = (downEvent.a as List<*>).first() as y0.q_2
        // When x.C_2.b returns null the function returns without calling any observer method.
        val slopChange = x.C_2.b(scope, down.a) as y0.q_2? ?: return
        val position = slopChange.c
        val configuration = scope.e()
        val slop = if (y0.o_2.e(down.i, 2)) configuration.f() * x.C_2.a else configuration.f()
        // The drag continues only when the l0.b_2 value from the down and returned positions is
        // below slop; at or above it the function returns quietly, again with no observer call.
        if (!(l0.b_2.c(l0.b_2.f(down.c, position)) < slop)) {
            return
        }
        observer.a(position)
        val completed = x.C_2.c(scope, slopChange.a, I.g0_2(observer, 1))
        // On true, changes passing y0.o_2.b have a() called and onStop follows; on false only
        // onCancel runs, so a normal return past this point ends in exactly one of the two.
        if (completed as Boolean) {
            val changes = scope.f.t.a as List<*>
            for (i in 0 until changes.size) {
                val change = changes[i] as y0.q_2
                if (y0.o_2.b(change)) {
                    change.a()
                }
            }
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

val ArrowDropDownIcon: s0.f_2
    get() {
        // The first read builds the icon and stores it in cachedArrowDropDown; later reads return
        // that same instance without rebuilding.
        val cached = cachedArrowDropDown
        if (cached != null) {
            return cached
        }
        val builder = s0.e_2("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = m0.I_2(m0.p_2.b)
        val path = ArrayList<Any?>(32)
        // Path elements are added in the order shown, then attached with the fill to the builder
        // before builder.b() produces the icon that is cached.
        path.add(s0.n_2(7.0f, 10.0f))
        path.add(s0.u_2(5.0f, 5.0f))
        path.add(s0.u_2(5.0f, -5.0f))
        path.add(s0.j.c)
        s0.e_2.a(builder, path, fill)
        val icon = builder.b()
        cachedArrowDropDown = icon
        return icon
    }

// Stores a single value per key and switches to a set once a key holds several values.
fun addToMultiMap(map: r.I_2, key: Any?, value: Any?) {
    // A negative index from map.f means the key is absent, and its bitwise inverse is the
    // insertion slot: for example -4 gives slot 3.
    val index = map.f(key)
    val isNew = index < 0
    val existing = if (isNew) null else map.c[index]
    var newValue = value
    // An existing r.J_2 receives the value and stays the stored object; a different single value
    // is replaced by a new r.J_2 holding both; the identical instance leaves the entry unchanged,
    // so adding the same object twice stores it once.
    if (existing != null) {
        if (existing is r.J_2) {
            existing.a(value)
            newValue = existing
        } else if (existing !== value) {
            val set = r.J_2()
            set.a(existing)
            set.a(value)
            newValue = set
        } else {
            newValue = existing
        }
    }
    if (isNew) {
        val slot = index.inv()
        map.b[slot] = key
        map.c[slot] = newValue
    } else {
        map.c[index] = newValue
    }
}

fun rememberAnimationSpeed(composition: d3.a_2?, composer: T.o_2, changed: Int): h3.h_2 {
    composer.Y(683659508)
    if (java.lang.Float.isInfinite(1.0f) || java.lang.Float.isNaN(1.0f)) {
        val message = "Speed must be a finite number. It is " + 1.0f + "."
        throw IllegalArgumentException(message)
    }
    composer.Y(2024497114)
    composer.Y(-610207850)
    // The h3.h_2 object is created only when composer.M() returns T.k_2.a and is then passed to
    // composer.i0; the same guard protects the T.b_2.u(true) state below.
    var animatable = composer.M()
    val empty = T.k_2.a
    if (animatable === empty) {
        animatable = h3.h_2()
        composer.i0(animatable)
    }
    val result = animatable as h3.h_2
    composer.q(false)
    composer.q(false)
    composer.Y(-180606964)
    var wasPlaying = composer.M()
    if (wasPlaying === empty) {
        wasPlaying = T.b_2.u(true)
        composer.i0(wasPlaying)
    }
    val wasPlayingState = wasPlaying as T.X_2
    composer.q(false)
    composer.Y(-180606834)
    // The five keys are the composition, true, null, speed and Int.MAX_VALUE; they are passed to
    // T.b_2.h together with the h3.a_2 block built from the same values.
    val keys = arrayOfNulls<Any>(5)
    keys[0] = composition
    val context = composer.l(LocalContext) as Context
    // Speed is the reciprocal of the system animator duration scale, read with a default of 1.0f:
    // a scale of 0.5 gives 2.0, and a scale of 2 gives 0.5.
    val speed = 1.0f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
    composer.q(false)
    keys[1] = true
    keys[2] = null
    keys[3] = speed
    keys[4] = Int.MAX_VALUE
    T.b_2.h(keys, h3.a_2(true, true, result, composition, false, speed, wasPlayingState, null), composer)
    composer.q(false)
    return result
}

suspend fun awaitPointersFinal(scope: y0.F_2) {
    // Starts from the event already in scope.f.t.a instead of waiting first, so it returns at once
    // when no change there has d set; otherwise it reads Final pass events until none has d set.
    var changes = scope.f.t.a as List<*>
    while (true) {
        var anyPressed = false
        for (i in 0 until changes.size) {
            if ((changes[i] as y0.q_2).d) {
                anyPressed = true
                break
            }
        }
        if (!anyPressed) {
            return
        }
        val event = scope.b(y0.i_2.Final) as y0.h_2
        changes = event.a as List<*>
    }
}

suspend fun runInputScope(pointerScope: y0.t_2, block: suspend (Any?) -> Unit) {
    // The caller's coroutine context is captured and passed with block into the x.U_2 wrapper;
    // pointerScope must be a y0.H_2 or the cast throws ClassCastException.
    val context = coroutineContext
    (pointerScope as y0.H_2).F0(x.U_2(context, block, null))
}

fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
    // Capacity equals the pair count; a repeated key overwrites the earlier value, since each put
    // replaces the mapping for that key.
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        // Branch order matters: Bundle is tested before CharSequence and Parcelable so nested
        // bundles use putBundle, and boxed primitives are matched before the later Serializable
        // branch they also satisfy.
        when (value) {
            // A null value is stored as a null String entry, whatever type the caller had in mind.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // The array branch is chosen from the runtime component type, not from the
                // elements: an Array<Any?> holding only strings has component Object and is
                // rejected with IllegalArgumentException.
                val component = value.javaClass.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(component) -> {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is checked before CharSequence because String is itself a
                    // CharSequence and this order sends it to putStringArray.
                    String::class.java.isAssignableFrom(component) -> {
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(component) -> {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(component) -> {
                        // Arrays whose component is Serializable are stored whole as one
                        // Serializable value.
                        bundle.putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val canonicalName = component.canonicalName
                        throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            else -> {
                // Any other type, such as a plain object that is neither Parcelable nor
                // Serializable, throws IllegalArgumentException naming its class and the key.
                val canonicalName = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
            }
        }
    }
    return bundle
}

fun checkScrollConstraints(constraints: Long, orientation: x.V_2) {
    // Vertical uses b1.a_2.g(constraints) and every other orientation uses b1.a_2.h; either one
    // equal to Int.MAX_VALUE throws, otherwise the function returns with no effect.
    if (orientation == x.V_2.Vertical) {
        if (b1.a_2.g(constraints) == Int.MAX_VALUE) {
            throw IllegalStateException(
                "Vertically scrollable component was measured with an infinity maximum height " +
                    "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                    "like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a " +
                    "header before the list of items please add a header as a separate item() before " +
                    "the main items() inside the LazyColumn scope. There are could be other reasons " +
                    "for this to happen: your ComposeView was added into a LinearLayout with some " +
                    "weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a " +
                    "custom layout. Please try to remove the source of infinite constraints in the " +
                    "hierarchy above the scrolling container."
            )
        }
    } else if (b1.a_2.h(constraints) == Int.MAX_VALUE) {
        throw IllegalStateException(
            "Horizontally scrollable component was measured with an infinity maximum width " +
                "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                "like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a " +
                "header before the list of items please add a header as a separate item() before " +
                "the main items() inside the LazyRow scope. There are could be other reasons " +
                "for this to happen: your ComposeView was added into a LinearLayout with some " +
                "weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a " +
                "custom layout. Please try to remove the source of infinite constraints in the " +
                "hierarchy above the scrolling container."
        )
    }
}

fun coerceRange(max: Int, range: Long): Long {
    // Start sits in the upper 32 bits and end in the lower 32, as packTextRange writes them, and
    // each is clamped into 0..max. Example: max 5, start 2, end 9 returns a new packed (2, 5); a
    // range already inside the bounds is returned unchanged.
    val start = (range shr 32).toInt()
    val clampedStart = if (start < 0) 0 else start
    val newStart = if (clampedStart > max) max else clampedStart

    val end = (0xFFFFFFFFL and range).toInt()
    val clampedEnd = if (end < 0) 0 else end
    val newEnd = if (clampedEnd > max) max else clampedEnd

    if (newStart != start || newEnd != end) {
        return packTextRange(newStart, newEnd)
    }
    return range
}

fun createScatterMap(): r.I_2 = r.I_2()

fun dpToPx(context: Context, dp: Float): Int {
    // A null resources object gives 0 instead of throwing.
    val resources: Resources = context.resources ?: return 0
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. Adding 0.5 before truncation rounds halves up for
    // positive results: 10dp at density 2.625 is 26.25, plus 0.5 is 26.75, which truncates to 26.
    return (TypedValue.applyDimension(1, dp, resources.displayMetrics) + 0.5f).toInt()
}

fun closeSafely(fileSystem: t7.o_2, path: t7.B_2) {
    // Nothing is opened when fileSystem.e(path) is true; RuntimeException from close is rethrown
    // before the broader catch, so only checked exceptions are dropped.
    if (!fileSystem.e(path)) {
        val closeable: Closeable = fileSystem.j(path, false)
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
            // Failures while closing are ignored.
        }
    }
}

fun instantiateViewModel(c: Class<*>): ViewModel {
    try {
        // A missing no-argument constructor, an abstract class or an inaccessible constructor is
        // wrapped in RuntimeException naming the class. An exception thrown by the constructor
        // itself arrives as InvocationTargetException and passes through uncaught, and a class
        // that is not a ViewModel fails the cast.
        return c.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $c", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $c", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $c", e)
    }
}

fun deleteRecursively(fileSystem: t7.o_2, path: t7.B_2) {
    // A FileNotFoundException from the listing ends the call quietly, so a path that is already
    // gone is not an error.
    val children = try {
        fileSystem.f(path) as List<t7.B_2>
    } catch (e: FileNotFoundException) {
        return
    }
    var firstException: IOException? = null
    for (child in children) {
        try {
            // Children for which fileSystem.g(child).c holds are emptied recursively before
            // fileSystem.c(child) runs on them; path itself is never passed to fileSystem.c, only
            // its descendants.
            if (fileSystem.g(child).c) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.c(child)
        } catch (e: IOException) {
            // Only the first IOException is kept, so the loop still tries every remaining child
            // before that first failure is thrown.
            if (firstException == null) firstException = e
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

fun lastEntry(graph: Z1.C_2): Z1.z_2 {
    // generateSequence follows Z1.b_2.l from graph until it yields null, and the loop keeps only
    // the final element. Example: graph, then a, then b, then null returns b.
    val iterator = generateSequence(graph as Any?, Z1.b_2.l as (Any) -> Any?).iterator()
    if (!iterator.hasNext()) {
        throw NoSuchElementException("Sequence is empty.")
    }
    var result = iterator.next()
    while (iterator.hasNext()) {
        result = iterator.next()
    }
    return result as Z1.z_2
}

fun toIdentifier(spec: H2.m_2): H2.h_2 = H2.h_2(spec.a_5, spec.t)

fun unwrapComponent(c: Class<*>, o: Any): Any? {
    // Holders are unwrapped through o.c() while they are j6.b_2; the first j6.a_2 reached is cast
    // to c, and Class.cast throws ClassCastException if it is not an instance. Anything else
    // throws IllegalStateException naming both accepted types.
    if (o is j6.a_2) {
        return c.cast(o)
    }
    if (o !is j6.b_2) {
        throw IllegalStateException(
            "Given component holder " + o.javaClass.toString() + " does not implement " +
                j6.a_2::class.java.toString() + " or " + j6.b_2::class.java.toString()
        )
    }
    return unwrapComponent(c, o.c())
}

@Throws(ExecutionException::class)
fun getUninterruptibly(future: q5.c_2): Any? {
    // Precondition: the future must already be done, otherwise IllegalStateException. get() is
    // retried after each InterruptedException, and the interrupt flag is set again on the current
    // thread before returning or throwing, so callers still see the interruption;
    // ExecutionException passes through.
    if (!future.isDone) {
        throw IllegalStateException(a.a_2.b0("Future was expected to be done: %s", future))
    }
    var interrupted = false
    while (true) {
        val result: Any?
        try {
            result = future.get()
        } catch (e: InterruptedException) {
            interrupted = true
            continue
        } catch (t: Throwable) {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw t
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        return result
    }
}

// Returns the line under the position, or -1 when the position lies outside the text bounds.
fun hitTestIndex(paragraph: P0.p_2, position: Long, viewConfiguration: F0.k1_2?): Int {
    // Without a view configuration the slop is 0, so only positions strictly inside the four
    // limits tested below match; a positive slop widens each limit by that amount.
    val slop = if (viewConfiguration != null) viewConfiguration.g() else 0.0f
    val line = paragraph.c(l0.b_2.e(position))
    if (!(l0.b_2.e(position) < paragraph.d(line) - slop) &&
        !(l0.b_2.e(position) > paragraph.b(line) + slop) &&
        !(l0.b_2.d(position) < -slop) &&
        !(l0.b_2.d(position) > paragraph.d + slop)
    ) {
        return line
    }
    return -1
}

fun getSelectionRange(state: I.a0_2, rect: l0.c_2, granularity: Int): Long {
    val proxy = state.d()
    val paragraph = if (proxy != null) proxy.a.b else null
    val coordinates = state.c()
    // When either the paragraph or the coordinates are missing, P0.L_2.b is returned instead of a
    // lookup result.
    return if (paragraph != null && coordinates != null) {
        paragraph.f(rect.h(coordinates.J(0L)), granularity, P0.H_2.b)
    } else {
        P0.L_2.b
    }
}

fun areAllInputsOfKind(event: y0.h_2): Boolean {
    // An empty change list returns true, since no change fails the y0.o_2.e test with kind 2.
    val changes = event.a as List<*>
    for (i in 0 until changes.size) {
        if (!y0.o_2.e((changes[i] as y0.q_2).i, 2)) {
            return false
        }
    }
    return true
}

fun isPunctuation(codePoint: Int): Boolean {
    // The seven accepted values are the Character.getType punctuation categories: connector, dash,
    // start, end, other, initial quote and final quote; symbols such as currency signs are not
    // included.
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun hasUniformCorners(rect: l0.d_2): Boolean {
    val radius = rect.e
    // The upper and lower 32-bit halves of e must be equal, and e must equal f, g and h; values
    // from createCornerRadius pass the last three tests because it writes one packed value to all
    // four slots.
    return radius ushr 32 == (0xffffffffL and radius) && radius == rect.f && radius == rect.g && radius == rect.h
}

/**
 * 160 is the no-break space, for which Character.isWhitespace returns false.
 */
fun isWhitespaceOrNbsp(c: Int): Boolean = Character.isWhitespace(c) || c == 160

fun isPrintableChar(c: Int): Boolean {
    // The result is true only for whitespace or the no-break space that is not a line separator
    // (13), paragraph separator (14) or code point 10: a space or tab returns true, while 'a' and
    // a newline return false.
    if (!isWhitespaceOrNbsp(c)) {
        return false
    }
    val type = Character.getType(c)
    return type != 14 && type != 13 && c != 10
}

fun sendNullableBoolean(builder: b7.z_2, key: String, value: Boolean?) {
    // null is sent as b7.v_2; any other value is wrapped in b7.s_2 with false and null before
    // being added under key.
    builder.c(if (value == null) b7.v_2 else b7.s_2(value, false, null), key)
}

fun sendStringResult(builder: b7.z_2, key: String, value: String?) {
    builder.c(b7.n_2.b(value), key)
}

fun removeFromMultiMap(map: r.I_2, key: Any?, value: Any?): Boolean {
    // Returns false when the key is absent. A stored r.J_2 loses the value through j, and the key
    // is removed once g() holds after a removal; a single stored value is matched with equals,
    // unlike the identity check in addToMultiMap.
    val existing = map.g(key) ?: return false
    if (existing is r.J_2) {
        val removed = existing.j(value)
        if (removed && existing.g()) {
            map.j(key)
        }
        return removed
    }
    if (existing == value) {
        map.j(key)
        return true
    }
    return false
}

// Walks the occupied slots of the map's metadata words and drops the value from every entry.
fun removeValueFromAll(map: r.I_2, value: Any?) {
    val metadata = map.a
    // Metadata is read one Long at a time with eight one-byte slot entries per word; lastIndex is
    // size - 2, so the last Long of the array is never scanned.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var word = metadata[i]
            // The test is false only when every byte has its top bit set and the bit below it
            // clear, and such words are skipped whole; otherwise each byte below 128 marks a slot
            // whose entry is examined at index i * 8 + j.
            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // count is 8 for words before lastIndex and 7 for the word at lastIndex: i -
                // lastIndex is 0 there, its inverse is -1, and -1 ushr 31 is 1. A scanned word
                // with count 7 ends the walk.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    if ((0xffL and word) < 128L) {
                        val index = (i shl 3) + j
                        val entry = map.c[index]
                        // A set drops the value and its key is removed when g() then holds; a
                        // single entry is removed only when it is the identical object.
                        val shouldRemove = if (entry is r.J_2) {
                            entry.j(value)
                            entry.g()
                        } else {
                            entry === value
                        }
                        if (shouldRemove) {
                            map.k(index)
                        }
                    }
                    // Shifting by 8 brings the next slot's byte into the low position for the next
                    // j.
                    word = word shr 8
                }
                if (count != 8) {
                    return
                }
            }
            if (i == lastIndex) {
                return
            }
            i++
        }
    }
}

fun clearRange(os: Array<Any?>, start: Int, end: Int) {
    // Nulls os from start up to end - 1; when end is at or below start nothing changes.
    var index = start
    while (index < end) {
        os[index] = null
        index++
    }
}

fun DialogNavHost(dialogNavigator: a2.n_2, composer: T.o_2, changed: Int) {
    composer.Z(294589392)
    // dirty adds 4 when composer.h reports dialogNavigator as changed and 2 otherwise; the body is
    // skipped through composer.S() only when dirty and 3 equals 2 and composer.C() holds.
    val dirty = changed or (if (composer.h(dialogNavigator)) 4 else 2)
    if ((dirty and 3) != 2 || !composer.C()) {
        val stateHolder = H2.e_2.L(composer)
        val backStackState = T.b_2.m(dialogNavigator.b().e, composer)
        val backStack = backStackState.value as List<*>
        val inInspection = composer.l(F0.L0_2.a) as Boolean
        val backStackChanged = composer.h(backStack)
        var visible = composer.M()
        val empty = T.k_2.a
        // The visible list is rebuilt only when the back stack changed or the slot is new; it
        // keeps entries whose entry.h.c is at or past STARTED, or every entry when the F0.L0_2.a
        // flag is true.
        if (backStackChanged || visible === empty) {
            val visibleList = d0.q_2()
            visible = visibleList
            val started = ArrayList<Any?>()
            for (item in backStack) {
                val entry = item as Z1.m_2
                if (inInspection || entry.h.c.compareTo(androidx.lifecycle.t_2.STARTED) >= 0) {
                    started.add(item)
                }
            }
            visibleList.addAll(started)
            composer.i0(visible)
        }
        val visibleEntries = visible as d0.q_2
        // Observers are bound over the whole back stack, not just the visible entries, with the
        // visible list passed along.
        bindLifecycleObservers(visibleEntries, backStackState.value as List<*>, composer, 0)
        val transitionState = T.b_2.m(dialogNavigator.b().f, composer)
        var disposing = composer.M()
        if (disposing === empty) {
            // dialogsToDispose lives in its own slot created once and is shared by every entry's
            // content block and by the effect keyed on the transition set.
            disposing = d0.q_2()
            composer.i0(disposing)
        }
        val dialogsToDispose = disposing as d0.q_2
        composer.X(1361037007)
        val iterator = visibleEntries.listIterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Z1.m_2
            val destination = entry.b as a2.m_2
            // A value of 4 in the navigator's bit group forces a new dismiss lambda for every
            // entry, in addition to composer.j(entry).
            val navigatorChanged = (dirty and 0xe) == 4
            val invalid = composer.j(entry) or navigatorChanged
            var dismiss = composer.M()
            if (invalid || dismiss === empty) {
                dismiss = C.k_2(28, dialogNavigator, entry)
                composer.i0(dismiss)
            }
            val content = b0.i_2.d(
                1129586364, C.o_2(entry, dialogNavigator, stateHolder, dialogsToDispose, destination, 2), composer
            )
            // Each visible entry is handed its dismiss lambda, its destination's j and a content
            // block built from the entry, navigator, state holder, dispose list and destination.
            I1.b_2.c(dismiss as () -> Unit, destination.j, content, composer, 384, 0)
        }
        composer.q(false)
        val transitioning = transitionState.value as Set<*>
        val effectInvalid = composer.h(transitionState) or ((dirty and 0xe) == 4)
        var effect = composer.M()
        if (effectInvalid || effect === empty) {
            effect = a2.k_2(transitionState, dialogNavigator, dialogsToDispose, null)
            composer.i0(effect)
        }
        // T.b_2.g gets the transition set and dialogsToDispose as keys with the cached a2.k_2
        // block, which is rebuilt when transitionState or the navigator bit changes.
        T.b_2.g(transitioning, dialogsToDispose, effect as Function2<Any?, Any?, Any?>, composer)
    } else {
        composer.S()
    }
    val scope = composer.u()
    if (scope != null) {
        // The A.r0_2 block stored on the scope carries the original changed value and
        // dialogNavigator, so the function can be called again with the same arguments.
        scope.d = A.r0_2(changed, 18, dialogNavigator)
    }
}

fun withGraphicsLayer(elevation: Float): f0.s_2 {
    val modifier = f0.p_2.a
    // An elevation of exactly 0 returns f0.p_2.a itself with no layer; any other value, negative
    // ones included, goes through the layer call as its fifth number.
    return if (elevation != 0.0f) {
        androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, elevation, null, false, 130815)
    } else {
        modifier
    }
}

fun applyFontStyle(flags: Int, font: Any?, spec: T0.D_2, weight: T0.y_2, style: Int): Any? {
    // Anything that is not a Typeface is returned as given.
    if (font !is Typeface) {
        return font
    }
    // The weight changes only when flag bit 1 is set, the spec weight differs from weight, weight
    // is at or above T0.y_2.d and spec.b is below it; a request below that threshold never changes
    // the weight.
    val weightChanged = if ((flags and 1) != 0 && spec.b != weight) {
        val threshold = T0.y_2.d
        weight.a(threshold) >= 0 && spec.b.a.compareTo(threshold.a) < 0
    } else {
        false
    }
    // The style changes only when flag bit 2 is set and T0.u_2.a(style, 0) is false; when neither
    // changes, the original font object is returned.
    val styleChanged = (flags and 2) != 0 && !T0.u_2.a(style, 0)
    if (!styleChanged && !weightChanged) {
        return font
    }
    val newWeight = if (weightChanged) weight.a else spec.b.a
    val italic = if (styleChanged) T0.u_2.a(style, 1) else T0.u_2.a(0, 1)
    // Typeface.create with a weight and an italic flag needs API 28 or later.
    return Typeface.create(font, newWeight, italic)
}

fun validateAdUnitIds(adUnitId: String?, placementId: String?): AdError? {
    // TextUtils.isEmpty treats null and empty alike, and the ad unit ID is checked before the
    // placement ID, so when both are missing only the ad unit error with code 101 is returned.
    if (TextUtils.isEmpty(adUnitId)) {
        val error = a.a_2.P(
            101,
            "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI."
        )
        error.toString()
        return error
    }
    if (TextUtils.isEmpty(placementId)) {
        val error = a.a_2.P(
            101,
            "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI."
        )
        error.toString()
        return error
    }
    return null
}

fun validateBiddingRequest(adUnitId: String?, placementId: String?, biddingSignal: String?): AdError? {
    // ID errors take precedence; the signal is tested only when both IDs are present, a missing
    // signal yields code 103, and null means every check passed.
    val idError = validateAdUnitIds(adUnitId, placementId)
    if (idError != null) {
        return idError
    }
    if (TextUtils.isEmpty(biddingSignal)) {
        val error = a.a_2.P(
            103,
            "Missing or invalid Mintegral bidding signal in this ad request."
        )
        error.toString()
        return error
    }
    return null
}

fun ProvideDialogTheme(content: b0.d_2, composer: T.o_2, changed: Int) {
    composer.Z(674185128)
    // composer.S() runs when changed and 3 is 2 and composer.C() holds; otherwise the holder is
    // built and provided.
    if ((changed and 3) == 2 && composer.C()) {
        composer.S()
    } else {
        val inputs = arrayOfNulls<Any>(1)
        val registryLocal = c0.k_2.a
        val parentRegistry = composer.l(registryLocal) as c0.i_2
        inputs[0] = parentRegistry
        // The holder comes from C6.a_2.H with parentRegistry as its only input and the K.u_2
        // saver; its init block is rebuilt when composer.j reports the parent registry as changed.
        val saver = K.u_2(9, D.Z_2.a, D.Y_2(parentRegistry, 1))
        val registryChanged = composer.j(parentRegistry)
        var init = composer.M()
        if (registryChanged || init === T.k_2.a) {
            init = C0.a0_2(parentRegistry, 1)
            composer.i0(init)
        }
        val holder = C6.a_2.H(inputs, saver, init as () -> Any?, composer, 0, 4) as D.a0_2
        // content runs inside a block that receives the holder, while registryLocal.a(holder) is
        // provided around it.
        T.b_2.a(registryLocal.a(holder), b0.i_2.d(1863926504, C0.D_2(4, holder, content), composer), composer, 56)
    }
    val scope = composer.u()
    if (scope != null) {
        // D.b0_2 captures content and changed so the scope can call the function again.
        scope.d = D.b0_2(content, changed)
    }
}

fun HorizontalLazyLayout(
    modifier: f0.s_2,
    state: E.e_2,
    padding: A.X_2,
    behavior: y.k_2,
    scrollEnabled: Boolean,
    spacing: Float,
    sizeSpec: E.l_2,
    connection: E.a_2,
    alignment: f0.j,
    snapSpec: y.q_2,
    content: b0.d_2,
    composer: T.o_2,
    changed: Int,
    changed1: Int,
) {
    // Orientation and cross alignment are fixed values here, not parameters, so this layout is
    // always horizontal.
    val orientation = x.V_2.Horizontal
    val crossAlignment = f0.d_2.n
    composer.Z(538371694)
    // Each parameter takes one bit group of dirty or dirty1; a group already set in changed is
    // kept, otherwise a composer check fills it with the higher value on change and the lower one
    // otherwise. The literal false and 0 are checked the same way, which keeps the groups in line.
    var dirty = if ((changed and 6) == 0) (if (composer.h(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(padding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(orientation)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(behavior)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.i(scrollEnabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.f(0)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.e(spacing)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(sizeSpec)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.j(connection)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.j(null)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.h(crossAlignment)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.h(alignment)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.h(snapSpec)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.j(content)) 131072 else 65536)
    }
    // The body is skipped through composer.S() only when the masked dirty and dirty1 match the
    // given values and composer.C() holds.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.C()) {
        composer.S()
    } else {
        val stateBits = dirty and 0x70
        // stateChanged holds when the state group equals 32; it forces both count lambdas, the
        // fling holder and the bounds holder below to be rebuilt.
        val stateChanged = stateBits == 32
        var countLambda = composer.M()
        val empty = T.k_2.a
        if (stateChanged || countLambda === empty) {
            countLambda = E.g_2(state, 1)
            composer.i0(countLambda)
        }
        val itemCount = countLambda as () -> Any?
        val shifted = dirty shr 3
        val stateDirty = shifted and 0xe
        val shifted1 = dirty1 shr 12
        // providerDirty gathers the state, content and key groups into one value so the provider
        // check below can test them together.
        val providerDirty = stateDirty or (shifted1 and 0x70) or ((dirty1 shl 3) and 0x380)
        val latestContent = T.b_2.x(content, composer)
        val latestKey = T.b_2.x(null, composer)
        val providerInvalid = (((providerDirty and 0xe) xor 6) > 4 && composer.h(state) || (providerDirty and 6) == 4) or
            composer.h(latestContent) or composer.h(latestKey) or composer.h(itemCount)
        var provider = composer.M()
        if (providerInvalid || provider === empty) {
            val policy = T.S_2.d
            // The provider is built from two states under policy T.S_2.d: intervals from the
            // latest content, key and item count, then a second state combining intervals with
            // state.
            val intervals = T.b_2.q(B.m_2(latestContent, latestKey, itemCount, 1), policy)
            val providerState = T.b_2.q(C.k_2(2, intervals, state), policy)
            provider = B.k_2(0, 2, T.R0_2::class.java, providerState, "value", "getValue()Ljava/lang/Object;")
            composer.i0(provider)
        }
        val itemProvider = provider as H6.h_2
        var scopeHolder = composer.M()
        // The coroutine scope wrapper is created on the first composition only and never rebuilt,
        // so the measure policy and scroll modifier share one scope.
        if (scopeHolder === empty) {
            val newScope = T.b_2.n(composer)
            val wrapper = T.x_2(newScope)
            composer.i0(wrapper)
            scopeHolder = wrapper
        }
        val coroutineScope = (scopeHolder as T.x_2).a
        var countLambda2 = composer.M()
        if (stateChanged || countLambda2 === empty) {
            countLambda2 = E.g_2(state, 0)
            composer.i0(countLambda2)
        }
        val itemCount2 = countLambda2 as () -> Any?
        val reverseBits = dirty and 0x1c00
        val shifted6 = dirty shr 6
        val shifted18 = dirty1 shl 18
        // policyDirty moves groups from dirty and dirty1 into new positions; each term below tests
        // one group and, when that group is not settled, asks the composer about the matching
        // argument.
        val policyDirty = (0xfff0 and dirty) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
            (shifted6 and 0x1c00000) or (shifted18 and 0xe000000) or (shifted18 and 0x70000000)
        val layoutInvalid = (((policyDirty and 0x70) xor 0x30) > 32 && composer.h(state) || (policyDirty and 0x30) == 32) or
            (((policyDirty and 0x380) xor 0x180) > 256 && composer.h(padding) || (policyDirty and 0x180) == 256) or
            (((policyDirty and 0x1c00) xor 0xc00) > 2048 && composer.i(false) || (policyDirty and 0xc00) == 2048) or
            (((0xe000 and policyDirty) xor 0x6000) > 16384 && composer.h(orientation) || (policyDirty and 0x6000) == 16384)
        // The measure policy is rebuilt when any argument it is built from changes, or when the
        // item count lambda or the coroutine scope changes.
        val policyInvalid =
            (((0xe000000 and policyDirty) xor 0x6000000) > 67108864 && composer.h(crossAlignment) || (policyDirty and 0x6000000) == 67108864) or
                layoutInvalid or
                (((0x70000000 and policyDirty) xor 0x30000000) > 536870912 && composer.h(alignment) || (policyDirty and 0x30000000) == 536870912) or
                (((policyDirty and 0x380000) xor 0x180000) > 1048576 && composer.e(spacing) || (policyDirty and 0x180000) == 1048576) or
                (((0x1c00000 and policyDirty) xor 0xc00000) > 8388608 && composer.h(sizeSpec) || (policyDirty and 0xc00000) == 8388608) or
                (((shifted1 and 0xe) xor 6) > 4 && composer.h(snapSpec) || (shifted1 and 6) == 4) or
                composer.h(itemCount2) or
                (((policyDirty and 0x70000) xor 0x30000) > 131072 && composer.f(0) || (policyDirty and 0x30000) == 131072) or
                composer.h(coroutineScope)
        var policyHolder = composer.M()
        if (policyInvalid || policyHolder === empty) {
            val measurePolicy = E.y_2(state, padding, spacing, sizeSpec, itemProvider, itemCount2, alignment, snapSpec, coroutineScope)
            composer.i0(measurePolicy)
            policyHolder = measurePolicy
        }
        val measurePolicy = policyHolder as Function2<Any?, Any?, Any?>
        val semanticsInvalid = ((stateDirty xor 6) > 4 && composer.h(state) || (shifted and 6) == 4) or composer.i(false)
        var semanticsHolder = composer.M()
        if (semanticsInvalid || semanticsHolder === empty) {
            semanticsHolder = B.d_2(state, false, 1)
            composer.i0(semanticsHolder)
        }
        val semanticsState = semanticsHolder as D.T_2
        // The fling holder follows only state and behavior; behavior's group equals 131072 when it
        // changed.
        val flingInvalid = stateChanged or ((dirty and 0x70000) == 131072)
        var flingHolder = composer.M()
        if (flingInvalid || flingHolder === empty) {
            flingHolder = E.O(behavior, state)
            composer.i0(flingHolder)
        }
        val flingState = flingHolder as E.O
        val bringIntoView = composer.l(x.g_2.a) as x.d_2
        // The bounds holder follows state and the x.d_2 read from x.g_2.a.
        val boundsInvalid = stateChanged or composer.h(bringIntoView)
        var boundsHolder = composer.M()
        if (boundsInvalid || boundsHolder === empty) {
            boundsHolder = E.n_2(state, bringIntoView)
            composer.i0(boundsHolder)
        }
        val beyondBounds = boundsHolder as E.n_2
        val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
            modifier.f(state.x_3).f(state.v_3), itemProvider, semanticsState, orientation, scrollEnabled
        )
        val base = f0.p_2.a
        // With scrollEnabled false the M0.m_2 modifier is left out and only f0.p_2.a is appended.
        val scrolledModifier = if (scrollEnabled) {
            layoutModifier.f(M0.m_2.a(base, false, E.s_2(0, state, coroutineScope, false)))
        } else {
            layoutModifier.f(base)
        }
        val keyDirty = stateDirty or ((dirty shr 18) and 0x70)
        val keyInvalid = (((keyDirty and 0xe) xor 6) > 4 && composer.h(state) || (keyDirty and 6) == 4) or
            !(((((keyDirty and 0x70) xor 0x30) <= 32) || !composer.f(0)) && (keyDirty and 0x30) != 32)
        var keyHolder = composer.M()
        if (keyInvalid || keyHolder === empty) {
            keyHolder = E.m_2(state)
            composer.i0(keyHolder)
        }
        val keyState = keyHolder as E.m_2
        val layoutDirection = composer.l(F0.w0_2.n) as b1.m_2
        // V2.g_2.f receives the item provider, a modifier chain built from the layout, key state,
        // scroll and y0.A_2 pieces plus the nested-scroll connection, then state.t and the measure
        // policy.
        V2.g_2.f(
            itemProvider,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                q4.a_2.j0(
                    w0.c_2.i0(
                        scrolledModifier, keyState, state.u, layoutDirection, orientation, scrollEnabled, composer,
                        0x200 or reverseBits or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)
                    ),
                    state, orientation, scrollEnabled, flingState, state.q, beyondBounds, composer, 0
                ).f(y0.A_2.a(base, state, E.j(state, null))),
                connection, null
            ),
            state.t, measurePolicy, composer, 0
        )
    }
    val scope = composer.u()
    if (scope != null) {
        // E.f_2 captures every parameter and both changed values so the scope can call the
        // function again.
        scope.d = E.f_2(
            modifier, state, padding, behavior, scrollEnabled, spacing, sizeSpec, connection, alignment, snapSpec,
            content, changed, changed1
        )
    }
}

fun bindLifecycleObservers(visibleEntries: d0.q_2, entries: Collection<*>, composer: T.o_2, changed: Int) {
    composer.Z(1537894851)
    // Skips to composer.S() when both argument groups are unchanged and composer.C() holds.
    if ((((if (composer.j(visibleEntries)) 4 else 2) or changed or (if (composer.j(entries)) 32 else 16)) and 0x13) == 18 &&
        composer.C()
    ) {
        composer.S()
    } else {
        val inInspection = composer.l(F0.L0_2.a) as Boolean
        // One effect per entry, passed with that entry's entry.h to T.b_2.c; it is rebuilt when
        // the inspection flag, the visible list or the entry changes.
        for (entry in entries as Collection<Z1.m_2>) {
            val lifecycle = entry.h
            val invalid = composer.i(inInspection) or composer.j(visibleEntries) or composer.j(entry)
            var effect = composer.M()
            if (invalid || effect === T.k_2.a) {
                effect = E.s_2(entry, visibleEntries, inInspection)
                composer.i0(effect)
            }
            T.b_2.c(lifecycle, effect as (Any?) -> Any?, composer)
        }
    }
    val scope = composer.u()
    if (scope != null) {
        // C0.D_2 captures both lists and changed so the scope can call the function again.
        scope.d = C0.D_2(visibleEntries, changed, 16, entries)
    }
}

// Builds a rounded rectangle whose four corners share the same packed radius.
fun createCornerRadius(left: Float, top: Float, right: Float, bottom: Float, radius: Long): l0.d_2 {
    // radius holds two floats as raw bits, X in the upper 32 and Y in the lower; both are unpacked
    // and repacked in the same order, and that one value goes to all four corner slots. Example: X
    // 4.0f and Y 2.0f give 0x4080000040000000 for each slot.
    val radiusX = java.lang.Float.intBitsToFloat((radius shr 32).toInt())
    val radiusY = java.lang.Float.intBitsToFloat((radius and 0xffffffffL).toInt())
    val packed = (java.lang.Float.floatToRawIntBits(radiusX).toLong() shl 32) or
        (0xffffffffL and java.lang.Float.floatToRawIntBits(radiusY).toLong())
    return l0.d_2(left, top, right, bottom, packed, packed, packed, packed)
}

fun DialogViewHost(
    modifier: f0.s_2,
    firstSize: Float,
    secondSize: Float,
    color: Long,
    fraction: Float,
    onUpdate: (Any?) -> Unit,
    firstOption: B7.b_2,
    secondOption: B7.b_2,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    // These locals start from the parameters, keep them on the skip path, are overwritten with
    // fixed values on the composing path, and are what the restart block receives.
    var currentFirstSize = firstSize
    var currentSecondSize = secondSize
    var currentColor = color
    var currentFraction = fraction
    composer.Z(-1368356038)
    // Only modifier, primaryAction and secondaryAction are checked with composer.h; the remaining
    // bits come from changed and a constant.
    val dirty = changed or (if (composer.h(modifier)) 4 else 2) or 0x6c36db0 or
        (if (composer.h(primaryAction)) 536870912 else 268435456)
    val dirty1 = if (composer.h(secondaryAction)) 4 else 2
    val currentFirstOption: B7.b_2
    val currentSecondOption: B7.b_2
    if ((0x5b6db6db and dirty) == 306783378 && (dirty1 and 0xb) == 2 && composer.C()) {
        composer.S()
        currentFirstOption = firstOption
        currentSecondOption = secondOption
    } else {
        // On this path the given sizes, color, options and fraction are replaced with 3f, 7f,
        // m0.p_2.b, B7.b_2.b, B7.b_2.c and 0.9f, so B7.c_2 always receives 0.9f.
        currentFirstSize = 3f
        currentSecondSize = 7f
        currentColor = m0.p_2.b
        val keys = arrayOfNulls<Any>(4)
        currentFirstOption = B7.b_2.b
        keys[0] = currentFirstOption
        currentSecondOption = B7.b_2.c
        keys[1] = currentSecondOption
        keys[2] = primaryAction
        keys[3] = secondaryAction
        composer.Y(-568225417)
        var factoryInvalid = false
        // The view factory is rebuilt when any of its four keys changes; the update block below
        // likewise follows six keys, onUpdate among them.
        for (i in 0 until 4) {
            factoryInvalid = factoryInvalid or composer.h(keys[i])
        }
        var factory = composer.M()
        val empty = T.k_2.a
        if (factoryInvalid || factory === empty) {
            factory = A.l0_2(1, primaryAction, secondaryAction)
            composer.i0(factory)
        }
        composer.q(false)
        val viewFactory = factory as (Any?) -> Any?
        val updateKeys = arrayOfNulls<Any>(6)
        updateKeys[0] = b1.f_2(currentFirstSize)
        updateKeys[1] = b1.f_2(currentSecondSize)
        updateKeys[2] = m0.p_2(currentColor)
        updateKeys[3] = 0.9f
        updateKeys[4] = false
        updateKeys[5] = onUpdate
        composer.Y(-568225417)
        var updateInvalid = false
        for (i in 0 until 6) {
            updateInvalid = updateInvalid or composer.h(updateKeys[i])
        }
        var update = composer.M()
        if (updateInvalid || update === empty) {
            update = B7.c_2(currentFirstSize, currentSecondSize, currentColor, 0.9f, onUpdate)
            composer.i0(update)
        }
        composer.q(false)
        // Only the modifier's group, shifted into place, is passed on as the changed value.
        androidx.compose.ui.viewinterop.a_2.b(viewFactory, modifier, update as (Any?) -> Any?, composer, (dirty shl 3) and 0x70)
        currentFraction = 0.9f
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = B7.d_2(
            modifier, currentFirstSize, currentSecondSize, currentColor, currentFraction, onUpdate,
            currentFirstOption, currentSecondOption, primaryAction, secondaryAction, changed
        )
    }
}

fun packTextRange(start: Int, end: Int): Long {
    // Negative inputs are reported through V0.a_2.a; start then goes in the upper 32 bits and end
    // in the lower, so (3, 7) packs to 0x0000000300000007.
    if (start < 0 || end < 0) {
        V0.a_2.a("start and end cannot be negative. [start: $start, end: $end]")
    }
    return (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
}

/**
 * Expects an int marker: nonzero means an object follows and is read with creator, zero means null
 * and nothing more is read.
 */
fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
    if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

// Waits on the main pass until every pointer of the event has been released.
suspend fun awaitMainPointerUp(scope: y0.F_2): y0.h_2 {
    // Every read uses the Main pass, and the first event is awaited before any test, so the
    // function never returns without reading at least one new event.
    var event = scope.b(y0.i_2.Main) as y0.h_2
    while (true) {
        val changes = event.a as List<*>
        var allUp = true
        for (i in 0 until changes.size) {
            if (!y0.o_2.a(changes[i] as y0.q_2)) {
                allUp = false
                break
            }
        }
        if (allUp) {
            return event
        }
        event = scope.b(y0.i_2.Main) as y0.h_2
    }
}

fun getSelectionSpan(state: I.a0_2, startRect: l0.c_2, endRect: l0.c_2, granularity: Int): Long {
    // A P0.L_2.b result from either lookup is returned at once, and the endRect lookup is skipped
    // when the first one fails.
    val startRange = getSelectionRange(state, startRect, granularity)
    if (P0.L_2.b(startRange)) {
        return P0.L_2.b
    }
    val endRange = getSelectionRange(state, endRect, granularity)
    if (P0.L_2.b(endRange)) {
        return P0.L_2.b
    }
    // The result runs from the upper half of startRange to the lower half of endRange; min and max
    // each compare a value with itself, so a start after the end reaches packTextRange unchanged.
    val start = (startRange shr 32).toInt()
    val min = Math.min(start, start)
    val end = (endRange and 0xffffffffL).toInt()
    return packTextRange(min, Math.max(end, end))
}

fun isWordBoundary(layout: P0.J_2, offset: Int): Boolean {
    // Inside a line the offset is compared with the one before it through layout.a; at either end
    // of the line, given by layout.h(line) or layout.d(line, false), layout.i(offset) is compared
    // with layout.a(offset) instead, so offset - 1 is never read at a line start.
    val line = layout.e(offset)
    return if (offset != layout.h(line) && offset != layout.d(line, false)) {
        layout.a(offset) != layout.a(offset - 1)
    } else {
        layout.i(offset) != layout.a(offset)
    }
}
