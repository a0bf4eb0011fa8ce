/*
 * Gathers static helpers used by the UI layer: binary searches over paragraph lists, selection
 * slicing, packing two floats into one Long, index checks with formatted messages, a font-file
 * reader that finds emoji metadata, and serializer lookup for a reflected type. It also holds
 * composable bodies (JalvoVanScreen, LanguageItem, LanguageScreen, lazyLayout). Each one keeps
 * callbacks in composer slots, skips its body when no argument reported a change, and registers a
 * restart lambda with the same arguments at the end. The abstract instance part declares
 * byte/string and typeface hooks for subclasses to supply, with findBestInfo and
 * createFromResourcesFontFile as shared defaults.
 */
package app.coroutine

import A.e0_2
import A.w_2
import D.H_2
import D.Q_2
import F0.e1_2
import F0.w0_2
import P0.L_2
import Q.X2
import Q.Z2_2
import Q.z1_2
import Q3.V_2
import R3.I0_2
import T.X_2
import T0.D_2
import T0.x_2
import U0.y_2
import Y3.P_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.LongSparseArray
import android.view.View
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.c_2
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.lifecycle.c0_2
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import com.lorririo.invoicemaker.ui.screens.language.LanguageVm
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import l.E_2
import m.H0_2
import m0.I_2

abstract class UiHelpers {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int)

    companion object {
        // The four holders below are process-wide mutable statics; @JvmField exposes them to Java
        // as plain fields with no accessor, so any caller can read or replace them at any time.
        @JvmField
        var appContext: Context? = null

        @JvmField
        var graphicsHolder: m0.e_2? = null

        @JvmField
        var canvasHolder: m0.b_2? = null

        @JvmField
        var drawScopeHolder: o0.b_2? = null

        // Binary-searches paragraphs, each holding a span from f (inclusive) to g (exclusive) in
        // ascending order, for the one containing y. Example with spans [0,10) and [10,25) and y =
        // 12: mid 0 has g = 10 <= 12, so low becomes 1; mid 1 has 10 <= 12 < 25, so 1 is returned.
        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<*>, y: Float): Int {
            // Any y at or below zero clamps to the first paragraph without searching, so an empty
            // list is only tolerated on this path.
            if (y <= 0.0f) {
                return 0
            }
            // For positive y the list must be non-empty, because last() throws
            // NoSuchElementException on an empty list. A y equal to the last g also clamps to the
            // last index, although the search below treats g as exclusive.
            if (y >= (paragraphs.last() as P0.r_2).g) {
                return paragraphs.lastIndex
            }
            var low = 0
            var high = paragraphs.size - 1
            while (low <= high) {
                // ushr 1 halves the sum as an unsigned value, so the midpoint stays correct even
                // if low + high overflows Int.
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid] as P0.r_2
                // Positive means the paragraph lies wholly above y, negative means wholly below,
                // and zero means f <= y < g.
                val comparison = if (paragraph.f > y) {
                    1
                } else if (paragraph.g <= y) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            // Reached only when y falls in a gap between spans. The result encodes the insertion
            // point as -(low + 1); a gap just after index 2 ends with low = 3 and returns -4.
            return -(low + 1)
        }

        // Finds the first paragraph through findParagraphIndex using L_2.e(range), then walks
        // forward in list order. The walk ends at the first paragraph whose b reaches
        // L_2.d(range), or at the end of the list. findParagraphIndex's own preconditions apply to
        // the start value.
        @JvmStatic
        fun forEachLineInRange(paragraphs: ArrayList<*>, range: Long, action: (P0.r_2) -> Unit) {
            var index = findParagraphIndex(L_2.e(range), paragraphs)
            val size = paragraphs.size
            while (index < size) {
                val paragraph = paragraphs[index] as P0.r_2
                // The stop test uses b only. A paragraph that begins before L_2.d(range) is
                // visited even if it extends past it.
                if (paragraph.b >= L_2.d(range)) break
                // A paragraph whose b equals c is passed over without calling action, but it does
                // not end the walk.
                if (paragraph.b != paragraph.c) {
                    action(paragraph)
                }
                index++
            }
        }

        // Climbs from view toward the root and returns the first m2.f_2 found under the tag that
        // setViewOwner writes. The view itself is checked first, so an owner set directly on it
        // wins over any ancestor's.
        @JvmStatic
        fun findTaggedAncestor(view: View): m2.f_2? {
            var current: View? = view
            while (current != null) {
                // 2131296864 is the view tag id the owner is stored under
                val owner = current.getTag(2131296864) as? m2.f_2
                if (owner != null) return owner
                val parent = C6.a_2.C(current)
                // Whatever C6.a_2.C returns that is not a View ends the climb, and null is
                // returned if no owner was found before that.
                current = if (parent is View) parent else null
            }
            return null
        }

        // Build.VERSION_CODES.S is API 31. From that level the value comes from B1.d_2.b; on older
        // platforms the distance is always reported as 0.
        @JvmStatic
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                B1.d_2.b(edgeEffect)
            } else 0f
        }

        @JvmStatic
        fun loadDrawable(context: Context, id: Int): Drawable? {
            return H0_2.b().c(context, id)
        }

        // loadDrawable may return null for an id it cannot resolve. This variant turns that null
        // into IllegalStateException carrying the id, so callers that pass a bad id fail at the
        // call site.
        @JvmStatic
        fun requireDrawable(context: Context, id: Int): Drawable {
            val drawable = loadDrawable(context, id)
            return drawable ?: throw IllegalStateException("Invalid resource ID: $id")
        }

        // Slices value.a between L_2.e and L_2.d of the selection value.b. The result is a P0.g_2
        // built by subSequence, not a plain String.
        @JvmStatic
        fun getSelectedText(value: y_2): P0.g_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(L_2.e(selection), L_2.d(selection))
        }

        // The end is clamped to the length of value.a.b, so maxChars may exceed what is left.
        // Example: length 20, L_2.d = 15, maxChars 10 gives min(25, 20) = 20, so 5 characters are
        // returned.
        @JvmStatic
        fun getTextAfterSelection(value: y_2, maxChars: Int): P0.g_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(L_2.d(selection), Math.min(L_2.d(selection) + maxChars, value.a.b.length))
        }

        // The start is clamped at 0. Example: L_2.e = 3 with maxChars 10 gives max(0, -7) = 0, so
        // only the 3 characters before the selection come back.
        @JvmStatic
        fun getTextBeforeSelection(value: y_2, maxChars: Int): P0.g_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(Math.max(0, L_2.e(selection) - maxChars), L_2.e(selection))
        }

        // The mask 0x7fffffff7fffffff clears the top bit of each 32-bit half before comparing, so
        // the two halves' sign bits never change the answer. Only a value equal to the fixed
        // constant after masking returns false.
        @JvmStatic
        fun isSizeSpecified(value: Long): Boolean = (value and 0x7fffffff7fffffffL) != 9205357640488583168L

        // Works in two passes. The first keeps entries whose Z1.h_2 value has both b and c false.
        // The second returns the kept keys, cast to String, that satisfy predicate. Keys must be
        // Strings, or the cast in the second pass throws ClassCastException.
        @JvmStatic
        fun filterUnflaggedKeys(map: Map<*, *>, predicate: (String) -> Boolean): ArrayList<Any?> {
            // LinkedHashMap keeps the source map's iteration order, so the result lists keys in
            // the order the map yielded them. A map with no qualifying entry gives an empty list,
            // not null.
            val filtered = LinkedHashMap<Any?, Any?>()
            for ((key, value) in map) {
                val state = value as Z1.h_2?
                val first: Boolean? = state?.b
                if (!first!! && !state!!.c) {
                    filtered[key] = value
                }
            }
            val result = ArrayList<Any?>()
            for (key in filtered.keys) {
                if (predicate(key as String)) {
                    result.add(key)
                }
            }
            return result
        }

        // Returns color unchanged when alpha is NaN or at least 1. Otherwise the value from
        // m0.p_2.d(color) is multiplied by alpha and m0.p_2.b rebuilds the color with it. Example:
        // 0.8 with alpha 0.5 gives 0.4. The lower bound of alpha is not checked.
        @JvmStatic
        fun scaleAlpha(color: Long, alpha: Float): Long =
            if (!alpha.isNaN() && !(alpha >= 1.0f)) m0.p_2.b(color, m0.p_2.d(color) * alpha) else color

        // On API 31 and later the value returned by B1.d_2.c is passed through. On older platforms
        // B1.c_2.a is called and deltaDistance is returned as is, so callers always get a Float on
        // both paths.
        @JvmStatic
        fun setEdgeEffectPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                B1.d_2.c(edgeEffect, deltaDistance, displacement)
            } else {
                B1.c_2.a(edgeEffect, deltaDistance, displacement)
                deltaDistance
            }
        }

        // Walks the font's table directory to the meta table, then scans its data maps for an
        // emoji tag. It returns an L1.b_2 pointing into a duplicate of the buffer at the emoji
        // payload. Any path that does not reach an emoji data map throws IOException.
        @JvmStatic
        @Throws(IOException::class)
        fun readFontTable(buffer: MappedByteBuffer): L1.b_2 {
            // duplicate() shares the bytes but has its own position and byte order, so moving
            // through it and switching to little-endian later leave the caller's buffer untouched.
            val buf = buffer.duplicate()
            buf.order(ByteOrder.BIG_ENDIAN)

            // The directory header is 12 bytes: a 4-byte version, the 2-byte table count, and
            // three 2-byte search fields skipped below.
            buf.position(buf.position() + 4) // skip version

            // The table count is an unsigned 16-bit field; masking with 0xFFFF keeps values above
            // 32767 from turning negative.
            val numTables: Int = buf.getShort().toInt() and 0xFFFF
            // More than 100 tables is refused as bad metadata before the loop, which bounds how
            // far the directory scan can read.
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }

            buf.position(buf.position() + 6) // skip searchRange, entrySelector and rangeShift.

            var targetEntryOffset = -1L
            // Each directory record is 16 bytes: tag, checksum, offset and length. The loop stops
            // at the first record whose tag matches, so later records are never read.
            for (i in 0 until numTables) {
                val tag = buf.int // tag
                buf.position(buf.position() + 4) // skip checksum
                // Offsets are unsigned 32-bit values, so the int is widened and masked to keep
                // large offsets positive.
                val offset = buf.int.toLong() and 0xffffffffL // offset
                buf.position(buf.position() + 4) // skip length
                if (tag == 1835365473) { // "meta"
                    targetEntryOffset = offset
                    break
                }
            }

            if (targetEntryOffset != -1L) {
                // The relative move leaves the position exactly at targetEntryOffset. The offset
                // must fit in an Int, because toInt() drops higher bits.
                buf.position(buf.position() + (targetEntryOffset - buf.position()).toInt())
                // The 12 skipped bytes are version, flags and dataOffset; the next 4 bytes give
                // the number of data maps.
                buf.position(buf.position() + 12) // skip version, flags and dataOffset
                val numberOfTags = buf.int.toLong() and 0xffffffffL

                var i = 0
                // Each data map is 12 bytes: tag, data offset and data length. The length is read
                // only to advance the position.
                while (i < numberOfTags) {
                    val tag = buf.int
                    val dataOffset = buf.int.toLong() and 0xffffffffL
                    buf.int // dataLength
                    if (tag == 1164798569 || tag == 1701669481) { // "Emji" or "emji"
                        // The data offset counts from the start of the meta table, so
                        // targetEntryOffset is added to reach the absolute payload position.
                        buf.position((dataOffset + targetEntryOffset).toInt())
                        val metadata = L1.b_2()
                        // The directory fields are big-endian, but the payload is read
                        // little-endian from here on, and metadata.d keeps this little-endian
                        // view.
                        buf.order(ByteOrder.LITTLE_ENDIAN)
                        // Absolute getInt(index) reads without moving the position, so the
                        // position stays at the payload start.
                        val length = buf.getInt(buf.position())
                        val rootOffset = buf.position() + length
                        metadata.d = buf
                        metadata.a = rootOffset
                        // The int at the root position is a backward distance to a table start.
                        // Example: payload at 1000 holding 12 gives root 1012; if the int at 1012
                        // is 8, the table starts at 1004 and the short stored there goes into
                        // metadata.c.
                        val tableStart = rootOffset - buf.getInt(rootOffset)
                        metadata.b = tableStart
                        metadata.c = (metadata.d as ByteBuffer).getShort(tableStart).toInt()
                        return metadata
                    }
                    i++
                }
            }

            // Reached when there is no meta record or when none of its data maps has either emoji
            // tag. Both cases raise the same message.
            throw IOException("Cannot read metadata.")
        }

        // Resolves a serializer for a reflected type. It first tries the W6.k_2 lookups, chosen by
        // nullability and by whether the type has arguments. If those miss, it builds one from the
        // class and the argument serializers. Returns null when nothing fits, or when argument
        // serializers cannot be produced.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun serializerForType(module: c0_2, type: H6.m_2, failOnMissing: Boolean): W6.b_2<Any?>? {
            val kClass = a7.b0_2.h(type)
            val isNullable = type.a()
            // Each type argument must carry a concrete type. A star projection has none, and
            // requireNotNull then throws IllegalArgumentException.
            val typeArguments = (type.b() as Iterable<*>).map { projection ->
                val argumentType = (projection as H6.o_2).b
                requireNotNull(argumentType) {
                    "Star projections in type arguments are not allowed, but had $argumentType"
                }
            }
            // The nullable and non-null lookups are separate, so a cached hit already matches the
            // nullability and is returned without wrapping.
            val cached: W6.b_2<Any?>? = if (typeArguments.isEmpty()) {
                if (!isNullable) {
                    W6.k_2.a.m(kClass) as W6.b_2<Any?>?
                } else {
                    W6.k_2.b.m(kClass) as W6.b_2<Any?>?
                }
            } else {
                val found = if (!isNullable) {
                    W6.k_2.c.a(kClass, typeArguments)
                } else {
                    W6.k_2.d.a(kClass, typeArguments)
                }
                // With type arguments the lookup gives a Result; getOrNull turns a failed lookup
                // into a miss, and the fallback path then handles it.
                found.getOrNull() as W6.b_2<Any?>?
            }
            if (cached != null) {
                return cached
            }
            // Without arguments the fallback is I1.b_2.P(kClass), then W6.e_2(kClass) only when
            // a7.b0_2.g(kClass) holds.
            val fallback = if (typeArguments.isEmpty()) {
                I1.b_2.P(kClass) ?: if (a7.b0_2.g(kClass)) W6.e_2(kClass) else null
            } else {
                // If any argument serializer cannot be obtained, I1.b_2.R returns null and the
                // whole lookup ends with null before touching kClass.
                val argumentSerializers = I1.b_2.R(module, typeArguments, failOnMissing) ?: return null
                I1.b_2.J(kClass, argumentSerializers, L2.c_2(typeArguments, 6))
                    ?: if (a7.b0_2.g(kClass)) W6.e_2(kClass) else null
            }
            // Only serializers built by the fallback are wrapped with m7.l_2.H for nullable types;
            // cached results already have the right nullability.
            return if (fallback != null) {
                (if (isNullable) m7.l_2.H(fallback) else fallback) as W6.b_2<Any?>?
            } else null
        }

        // Writes under the same tag id that findTaggedAncestor reads, so passing null removes the
        // owner for this view. A lookup from a child then continues past this view.
        @JvmStatic
        fun setViewOwner(view: View, owner: m2.f_2?) {
            view.setTag(2131296864, owner)
        }

        // Returns the result untouched when the request has no transformations, or when the
        // drawable is not a BitmapDrawable and the Z2.i_2.g option is false. Otherwise it prepares
        // an input Bitmap for the transformation loop.
        @JvmStatic
        suspend fun applyTransformations(
            result: R2.a_2,
            request: Z2.g_2,
            options: Z2.n_2,
            eventListener: L2.h_2
        ): R2.a_2 {
            val transformations = L2.p_2.d(request, Z2.i_2.a) as List<*>
            if (transformations.isEmpty()) {
                return result
            }
            // L2.p_2.b converts result.a into a Drawable using the request's resources, so the
            // BitmapDrawable check below is made on that converted value.
            val drawable = L2.p_2.b(result.a, request.a.resources)
            val isBitmapDrawable = drawable is BitmapDrawable
            if (!isBitmapDrawable && !(L2.p_2.d(request, Z2.i_2.g) as Boolean)) {
                return result
            }
            var bitmap: Bitmap? = null
            if (isBitmapDrawable) {
                val candidate = (drawable as BitmapDrawable).bitmap
                // A bitmap with a null config is treated as ARGB_8888. It is reused as is only
                // when that config is in c3.i_2.a; otherwise it is redrawn below.
                val config = candidate.config ?: Bitmap.Config.ARGB_8888
                if (config in c3.i_2.a) {
                    bitmap = candidate
                }
            }
            // Rasterizes through a.a_2.M when no existing bitmap qualifies. It uses the options' b
            // and c fields and passes true only when options.d is INEXACT.
            val input = bitmap ?: a.a_2.M(
                drawable,
                Z2.i_2.a(options),
                options.b,
                options.c,
                options.d == a3.d_2.INEXACT
            )
            for (index in 0 until transformations.size) {
                // Applying a transformation always fails here.
                if (transformations[index] != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
            val resources = request.a.resources
            return R2.a_2(L2.p_2.c(BitmapDrawable(resources, input)), result.b, result.c, result.d)
        }

        @JvmStatic
        fun borderStroke(color: Long, width: Float): v.u_2 {
            return v.u_2(width, I_2(color))
        }

        @JvmStatic
        fun resourceFont(resId: Int): D_2 {
            return D_2(resId, T0.y_2.f, x_2())
        }

        // Composable body of a settings screen. Six viewmodel properties are read through
        // m7.l_2.u, and the body keeps two Boolean holders (showCurrencyDialog,
        // showDateFormatDialog) and two text holders. It drives two pickers through j5.b_2.e and
        // j5.b_2.f, then lays out a box with a column of rows. The rows show the currency, the
        // date format, two text fields, and four read-only values from firstPair and secondPair.
        @JvmStatic
        @Suppress("FunctionName", "UNCHECKED_CAST")
        fun JalvoVanScreen(
            viewmodel: JalvoVanVm,
            dispatchFirebaseEvent: (String) -> Unit,
            callback: ((Any?) -> Unit)?,
            composer: T.o_2,
            changed: Int
        ) {
            composer.Z(1898479090)
            // Each argument gets a bit field: 4 when composer.j reports the viewmodel changed and
            // 2 otherwise, and 32 or 16 for dispatchFirebaseEvent. The callback's field is fixed
            // by 0x180, so its own value never makes the body run.
            val dirty = changed or (if (composer.j(viewmodel)) 4 else 2) or
                    (if (composer.j(dispatchFirebaseEvent)) 32 else 16) or 0x180
            val resolvedCallback: ((Any?) -> Unit)?
            if ((dirty and 0x93) != 146 || !composer.C()) {
                val empty = T.k_2.a
                composer.X(-1563366771)
                // Slot pattern used throughout: the value read by composer.M() is reused unless it
                // is the T.k_2.a marker. Only then is a new object built and passed to
                // composer.i0, so objects survive recomposition.
                var defaultCallback = composer.M()
                if (defaultCallback === empty) {
                    defaultCallback = V_2(18)
                    composer.i0(defaultCallback)
                }
                // When the body runs, the callback comes from the remembered V_2(18) slot; the
                // callback argument is used only on the skip path. Either way, the value goes to
                // the restart lambda.
                resolvedCallback = defaultCallback as (Any?) -> Unit
                composer.q(false)
                val activity = composer.l(d.g_2.a) as c.l_2
                val focusManager = composer.l(w0_2.i) as k0.i_2
                val currencyState = m7.l_2.u(viewmodel.currency, composer)
                val dateFormatState = m7.l_2.u(viewmodel.dateFormat, composer)
                val firstSavedText = m7.l_2.u(viewmodel.firstText, composer)
                val secondSavedText = m7.l_2.u(viewmodel.secondText, composer)
                val firstPairState = m7.l_2.u(viewmodel.firstPair, composer)
                val secondPairState = m7.l_2.u(viewmodel.secondPair, composer)
                val currencyDialogInputs = arrayOf<Any?>()
                composer.X(-1563345020)
                var currencyDialogInit = composer.M()
                if (currencyDialogInit === empty) {
                    currencyDialogInit = Z3.d_2(14)
                    composer.i0(currencyDialogInit)
                }
                val currencyDialogFactory = currencyDialogInit as () -> Any?
                composer.q(false)
                // Each picker's flag comes from C6.a_2.H with an empty input array and a
                // remembered factory. The currency flag uses Z3.d_2(14) and the date flag uses
                // Z3.d_2(15).
                val showCurrencyDialog =
                    C6.a_2.H(currencyDialogInputs, null, currencyDialogFactory, composer, 3072, 6) as X_2
                val dateDialogInputs = arrayOf<Any?>()
                composer.X(-1563342620)
                var dateDialogInit = composer.M()
                if (dateDialogInit === empty) {
                    dateDialogInit = Z3.d_2(15)
                    composer.i0(dateDialogInit)
                }
                val dateDialogFactory = dateDialogInit as () -> Any?
                composer.q(false)
                val showDateFormatDialog =
                    C6.a_2.H(dateDialogInputs, null, dateDialogFactory, composer, 3072, 6) as X_2
                composer.X(-1563340278)
                // Both text holders start as empty strings and are built only when their slot
                // holds the marker. The sync effect below links them to the saved viewmodel texts.
                var firstInputHolder = composer.M()
                if (firstInputHolder === empty) {
                    firstInputHolder = T.b_2.u("")
                    composer.i0(firstInputHolder)
                }
                val firstInput = firstInputHolder as X_2
                var secondInputHolder = A.s_2.e(-1563338582, composer, false)
                if (secondInputHolder === empty) {
                    secondInputHolder = T.b_2.u("")
                    composer.i0(secondInputHolder)
                }
                val secondInput = secondInputHolder as X_2
                composer.q(false)
                m7.d_2.m(6, composer, false)
                // The top bar title comes from a string resource. The screen content is a lambda
                // that captures the focus manager, viewmodel, activity, callbacks and both text
                // pairs.
                m7.l_2.l(z2.t_2.e1(2131755242, composer), composer, 0)
                m7.l_2.j(6, composer, false)
                m7.l_2.k(
                    b0.i_2.d(
                        1017291039,
                        R3.L_2(
                            focusManager, viewmodel, activity, resolvedCallback, dispatchFirebaseEvent,
                            firstInput, firstSavedText, secondInput, secondSavedText
                        ),
                        composer
                    ),
                    composer, 6
                )
                composer.X(-1563297209)
                // Bits 4 to 6 of dirty equal 32 only when composer.j reported that
                // dispatchFirebaseEvent changed. The effects and lambdas that capture it use this
                // test to rebuild.
                val eventChanged = (dirty and 0x70) == 32
                var screenEffect = composer.M()
                if (eventChanged || screenEffect === empty) {
                    screenEffect = d4.d_2(dispatchFirebaseEvent, null)
                    composer.i0(screenEffect)
                }
                composer.q(false)
                T.b_2.f(screenEffect as (Any?, Any?) -> Any?, composer, Unit)
                val firstText = firstSavedText.value as String
                val secondText = secondSavedText.value as String
                composer.X(-1563291518)
                // The sync effect is rebuilt when either saved-text state or the viewmodel reports
                // a change, and T.b_2.g receives both current saved strings together with it.
                val textsChanged = composer.h(firstSavedText) or composer.h(secondSavedText) or composer.j(viewmodel)
                var syncEffect = composer.M()
                if (textsChanged || syncEffect === empty) {
                    syncEffect = d4.e_2(viewmodel, firstSavedText, firstInput, secondSavedText, secondInput, null)
                    composer.i0(syncEffect)
                }
                composer.q(false)
                T.b_2.g(firstText, secondText, syncEffect as (Any?, Any?) -> Any?, composer)
                val currencyDialogVisible = showCurrencyDialog.value as Boolean
                val currencies = v3.b_2.g
                // A stored code that q.a_2.m cannot resolve shows v3.b_2.USA as the picker's
                // current currency instead of failing.
                val currency = q.a_2.m(currencyState.value as String) ?: v3.b_2.USA
                composer.X(-1563278324)
                // Each picker receives four remembered lambdas, and each one is rebuilt only when
                // something it captures changes. The event-only action tracks eventChanged, the
                // toggles track the flag, and the selection handler also tracks the viewmodel.
                var currencyEventAction = composer.M()
                if (eventChanged || currencyEventAction === empty) {
                    currencyEventAction = I0_2(20, dispatchFirebaseEvent)
                    composer.i0(currencyEventAction)
                }
                composer.q(false)
                composer.X(-1563273552)
                val currencyEventToggleChanged = eventChanged or composer.h(showCurrencyDialog)
                var currencyEventToggle = composer.M()
                if (currencyEventToggleChanged || currencyEventToggle === empty) {
                    currencyEventToggle = P_2(dispatchFirebaseEvent, showCurrencyDialog, 14)
                    composer.i0(currencyEventToggle)
                }
                composer.q(false)
                composer.X(-1563283831)
                val currencyToggleChanged = composer.h(showCurrencyDialog)
                var currencyToggle = composer.M()
                if (currencyToggleChanged || currencyToggle === empty) {
                    currencyToggle = Q3.E_2(showCurrencyDialog, 25)
                    composer.i0(currencyToggle)
                }
                composer.q(false)
                composer.X(-1563267134)
                val currencySelectChanged =
                    eventChanged or composer.j(viewmodel) or composer.h(showCurrencyDialog)
                var onCurrencySelected = composer.M()
                if (currencySelectChanged || onCurrencySelected === empty) {
                    onCurrencySelected = d4.c_2(dispatchFirebaseEvent, viewmodel, showCurrencyDialog, 0)
                    composer.i0(onCurrencySelected)
                }
                composer.q(false)
                j5.b_2.e(
                    currencyDialogVisible, currencies,
                    currencyEventAction as () -> Any?, currencyEventToggle as () -> Any?,
                    currencyToggle as () -> Any?, currency, onCurrencySelected as (Any?) -> Any?,
                    composer, 0
                )
                val dateDialogVisible = showDateFormatDialog.value as Boolean
                val dateFormats = v3.c_2.e
                val dateFormatValue = dateFormatState.value as String
                // The stored string is matched against each format's a field. Any value that
                // matches none, including an empty one, falls back to DATE_FORMAT_SEVEN.
                val dateFormat = dateFormats.firstOrNull { (it as v3.c_2).a == dateFormatValue } as v3.c_2?
                    ?: v3.c_2.DATE_FORMAT_SEVEN
                composer.X(-1563246961)
                var dateEventAction = composer.M()
                if (eventChanged || dateEventAction === empty) {
                    dateEventAction = I0_2(19, dispatchFirebaseEvent)
                    composer.i0(dateEventAction)
                }
                composer.q(false)
                composer.X(-1563242091)
                val dateEventToggleChanged = eventChanged or composer.h(showDateFormatDialog)
                var dateEventToggle = composer.M()
                if (dateEventToggleChanged || dateEventToggle === empty) {
                    dateEventToggle = P_2(dispatchFirebaseEvent, showDateFormatDialog, 15)
                    composer.i0(dateEventToggle)
                }
                composer.q(false)
                composer.X(-1563253077)
                val dateToggleChanged = composer.h(showDateFormatDialog)
                var dateToggle = composer.M()
                if (dateToggleChanged || dateToggle === empty) {
                    dateToggle = Q3.E_2(showDateFormatDialog, 26)
                    composer.i0(dateToggle)
                }
                composer.q(false)
                composer.X(-1563235590)
                val dateSelectChanged = eventChanged or composer.j(viewmodel) or composer.h(showDateFormatDialog)
                var onDateFormatSelected = composer.M()
                if (dateSelectChanged || onDateFormatSelected === empty) {
                    onDateFormatSelected = d4.c_2(dispatchFirebaseEvent, viewmodel, showDateFormatDialog, 1)
                    composer.i0(onDateFormatSelected)
                }
                composer.q(false)
                j5.b_2.f(
                    dateDialogVisible, dateFormats,
                    dateEventAction as () -> Any?, dateEventToggle as () -> Any?,
                    dateToggle as () -> Any?, dateFormat, onDateFormatSelected as (Any?) -> Any?,
                    composer, 0
                )
                // Layout tree: a box filling the size holds a column centered horizontally. The
                // rows below are 90% wide and 60 tall, with a 10-corner background from one color
                // resource, and 20-unit spacers between them.
                val modifierRoot = f0.p_2.a
                val boxModifier = m7.l_2.Q(A.e_2.f(A.e_2.d(c_2.e(1.0f))), m7.l_2.O(composer))
                val boxPolicy = A.r_2.e(f0.d_2.a, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = f0.a_2.d(composer, boxModifier)
                val constructor = E0.i_2.b
                // Node sequence used for every box, column and row. composer.b0() is called, then
                // composer.m(constructor) when composer.O is set, otherwise composer.l0(). Policy,
                // locals and materialized modifier go to T.b_2.y with fixed setters. E_2.r runs
                // only when composer.O is set or composer.M() differs from the captured key hash.
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = E0.i_2.e
                T.b_2.y(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = E0.i_2.d
                T.b_2.y(setLocalMap, composer, boxLocals)
                val setKeyHash = E0.i_2.f
                if (composer.O || composer.M() != boxKeyHash) {
                    E_2.r(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = E0.i_2.c
                T.b_2.y(setModifier, composer, boxMaterialized)
                val centerHorizontally = f0.d_2.n
                val columnModifier = c_2.e(1.0f)
                val columnPolicy = w_2.a(A.m_2.c, centerHorizontally, composer, 48)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = f0.a_2.d(composer, columnModifier)
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.l0()
                }
                T.b_2.y(setMeasurePolicy, composer, columnPolicy)
                T.b_2.y(setLocalMap, composer, columnLocals)
                if (composer.O || composer.M() != columnKeyHash) {
                    E_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                T.b_2.y(setModifier, composer, columnMaterialized)
                val spacerHeight = 20f
                A.e_2.a(composer, c_2.i(modifierRoot, spacerHeight))
                val centerVertically = f0.d_2.k
                val rowWidth = c_2.g(modifierRoot, 0.9f)
                val rowHeight = 60f
                val rowSized = c_2.i(rowWidth, rowHeight)
                val cardColor = q4.a_2.O(2131034158, composer)
                val corner = 10f
                val currencyRowBase = A.s_2.c(
                    corner,
                    androidx.compose.foundation.a_2.a(rowSized, cardColor, H.e_2.c(corner)),
                    composer, 1502898349
                )
                // The currency row's click lambda captures the event callback and the dialog flag,
                // so it is rebuilt when either changes.
                val currencyRowClickChanged = composer.h(showCurrencyDialog) or eventChanged
                var onCurrencyRowClick = composer.M()
                if (currencyRowClickChanged || onCurrencyRowClick === empty) {
                    onCurrencyRowClick = P_2(dispatchFirebaseEvent, showCurrencyDialog, 16)
                    composer.i0(onCurrencyRowClick)
                }
                composer.q(false)
                val currencyRowModifier = androidx.compose.foundation.a_2.f(
                    currencyRowBase, false, null, onCurrencyRowClick as () -> Any?, 7
                )
                val arrangementStart = A.m_2.a
                val currencyRowPolicy = A.b0_2.a(arrangementStart, centerVertically, composer, 48)
                val currencyRowKeyHash = composer.P
                val currencyRowLocals = composer.n()
                val currencyRowMaterialized = f0.a_2.d(composer, currencyRowModifier)
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.l0()
                }
                T.b_2.y(setMeasurePolicy, composer, currencyRowPolicy)
                T.b_2.y(setLocalMap, composer, currencyRowLocals)
                if (composer.O || composer.M() != currencyRowKeyHash) {
                    E_2.r(currencyRowKeyHash, composer, currencyRowKeyHash, setKeyHash)
                }
                T.b_2.y(setModifier, composer, currencyRowMaterialized)
                val rowScope = e0_2.a_5
                val edgeSpace = 15f
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                q4.a_2.f(null, z2.t_2.e1(2131755151, composer), false, 0, 0, 0L, null, composer, 0, 509)
                A.e_2.a(composer, e0_2.a(rowScope, modifierRoot, 1.0f))
                // The value text passes the currency's b field to A.s_2.l, or an empty string when
                // q.a_2.m finds no currency, together with two spaces and the stored code.
                val selectedCurrency = q.a_2.m(currencyState.value as String)
                q4.a_2.f(
                    null,
                    A.s_2.l(if (selectedCurrency != null) selectedCurrency.b else "", "  ", currencyState.value as String),
                    false, 0, 0, q4.a_2.O(2131034145, composer), null, composer, 0, 381
                )
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                // Each row opened here is matched by a later composer.q(true) or composer.s():
                // this first one for the currency row, the rest for the rows that follow.
                composer.q(true)
                val dateRowBase = A.s_2.c(
                    corner,
                    androidx.compose.foundation.a_2.a(
                        c_2.i(A.s_2.d(modifierRoot, spacerHeight, composer, modifierRoot, 0.9f), rowHeight),
                        q4.a_2.O(2131034158, composer), H.e_2.c(corner)
                    ),
                    composer, 1502938066
                )
                val dateRowClickChanged = eventChanged or composer.h(showDateFormatDialog)
                var onDateRowClick = composer.M()
                if (dateRowClickChanged || onDateRowClick === empty) {
                    onDateRowClick = P_2(dispatchFirebaseEvent, showDateFormatDialog, 17)
                    composer.i0(onDateRowClick)
                }
                val dateRowClick = onDateRowClick as () -> Any?
                composer.t()
                val dateRowModifier = androidx.compose.foundation.a_2.f(dateRowBase, false, null, dateRowClick, 7)
                val dateRowPolicy = A.b0_2.a(arrangementStart, centerVertically, composer, 48)
                // From here, rows run the same node sequence through helper calls T.b_2.r,
                // composer.y(), E0.i_2.a() and U5.b_2.f instead of the direct field reads used
                // above.
                val dateRowKeyHash = T.b_2.r(composer)
                val dateRowLocals = composer.y()
                val dateRowMaterialized = f0.a_2.d(composer, dateRowModifier)
                val dateRowConstructor = E0.i_2.a()
                composer.b0()
                if (composer.B()) {
                    composer.m(dateRowConstructor)
                } else {
                    composer.l0()
                }
                val dateRowSetKeyHash = U5.b_2.f(composer, dateRowPolicy, composer, dateRowLocals)
                if (composer.B() || composer.M() != dateRowKeyHash) {
                    E_2.r(dateRowKeyHash, composer, dateRowKeyHash, dateRowSetKeyHash)
                }
                T.b_2.y(E0.i_2.d(), composer, dateRowMaterialized)
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                q4.a_2.f(null, z2.t_2.e1(2131755155, composer), false, 0, 0, 0L, null, composer, 0, 509)
                A.e_2.a(composer, e0_2.a(rowScope, modifierRoot, 1.0f))
                q4.a_2.f(
                    null, dateFormatState.value as String, false, 0, 0,
                    q4.a_2.O(2131034145, composer), null, composer, 0, 381
                )
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                composer.s()
                A.e_2.a(composer, c_2.i(modifierRoot, spacerHeight))
                // Input rows are 90% wide and modified by c_2.w(..., 3) instead of a fixed height
                // and background, unlike the display rows.
                val firstInputRowModifier = c_2.w(c_2.g(modifierRoot, 0.9f), 3)
                val firstInputRowPolicy = A.b0_2.a(arrangementStart, centerVertically, composer, 48)
                val firstInputRowKeyHash = T.b_2.r(composer)
                val firstInputRowLocals = composer.y()
                val firstInputRowMaterialized = f0.a_2.d(composer, firstInputRowModifier)
                val firstInputRowConstructor = E0.i_2.a()
                composer.b0()
                if (composer.B()) {
                    composer.m(firstInputRowConstructor)
                } else {
                    composer.l0()
                }
                val firstInputRowSetKeyHash = U5.b_2.f(composer, firstInputRowPolicy, composer, firstInputRowLocals)
                if (composer.B() || composer.M() != firstInputRowKeyHash) {
                    E_2.r(firstInputRowKeyHash, composer, firstInputRowKeyHash, firstInputRowSetKeyHash)
                }
                T.b_2.y(E0.i_2.d(), composer, firstInputRowMaterialized)
                val firstInputValue = firstInput.value as String
                val firstInputLabel = z2.t_2.e1(2131755236, composer)
                composer.X(1935658791)
                // The change handler is built once: it captures only firstInput, whose holder is
                // itself kept in a slot, so there is nothing that could make it go stale.
                var onFirstInputChange = composer.M()
                if (onFirstInputChange === empty) {
                    onFirstInputChange = R3.y_2(firstInput, 27)
                    composer.i0(onFirstInputChange)
                }
                val firstInputChange = onFirstInputChange as (Any?) -> Any?
                composer.t()
                q4.a_2.C(
                    firstInputValue, firstInputChange, null, firstInputLabel, 0L, 0L, 0.0f, false, 0, 0, 6,
                    false, false, null, null, false, null, 1, 0, false, null, false, null,
                    composer, 48, 100663344, 0, 16513012
                )
                composer.s()
                A.e_2.a(composer, c_2.i(modifierRoot, spacerHeight))
                val secondInputRowModifier = c_2.w(c_2.g(modifierRoot, 0.9f), 3)
                val secondInputRowPolicy = A.b0_2.a(arrangementStart, centerVertically, composer, 48)
                val secondInputRowKeyHash = T.b_2.r(composer)
                val secondInputRowLocals = composer.y()
                val secondInputRowMaterialized = f0.a_2.d(composer, secondInputRowModifier)
                val secondInputRowConstructor = E0.i_2.a()
                composer.b0()
                if (composer.B()) {
                    composer.m(secondInputRowConstructor)
                } else {
                    composer.l0()
                }
                val secondInputRowSetKeyHash =
                    U5.b_2.f(composer, secondInputRowPolicy, composer, secondInputRowLocals)
                if (composer.B() || composer.M() != secondInputRowKeyHash) {
                    E_2.r(secondInputRowKeyHash, composer, secondInputRowKeyHash, secondInputRowSetKeyHash)
                }
                T.b_2.y(E0.i_2.d(), composer, secondInputRowMaterialized)
                val secondInputValue = secondInput.value as String
                val secondInputLabel = z2.t_2.e1(2131755203, composer)
                composer.X(1935684391)
                var onSecondInputChange = composer.M()
                if (onSecondInputChange === empty) {
                    onSecondInputChange = R3.y_2(secondInput, 28)
                    composer.i0(onSecondInputChange)
                }
                val secondInputChange = onSecondInputChange as (Any?) -> Any?
                composer.t()
                q4.a_2.C(
                    secondInputValue, secondInputChange, null, secondInputLabel, 0L, 0L, 0.0f, false, 0, 0, 6,
                    false, false, null, null, false, null, 1, 0, false, null, false, null,
                    composer, 48, 100663344, 0, 16513012
                )
                composer.s()
                A.e_2.a(composer, c_2.i(modifierRoot, spacerHeight))
                // Section heading from a string resource, placed above the four read-only rows
                // that show firstPair and secondPair.
                q4.a_2.q(c_2.g(modifierRoot, 0.9f), z2.t_2.e1(2131755420, composer), 5, 0L, null, composer, 6, 52)
                val firstPairFirstRowModifier = a.a_2.A(
                    androidx.compose.foundation.a_2.a(
                        c_2.i(A.s_2.d(modifierRoot, spacerHeight, composer, modifierRoot, 0.9f), rowHeight),
                        q4.a_2.O(2131034158, composer), H.e_2.c(corner)
                    ),
                    H.e_2.c(corner)
                )
                val firstPairFirstRowPolicy = A.b0_2.a(arrangementStart, centerVertically, composer, 48)
                val firstPairFirstRowKeyHash = T.b_2.r(composer)
                val firstPairFirstRowLocals = composer.y()
                val firstPairFirstRowMaterialized = f0.a_2.d(composer, firstPairFirstRowModifier)
                val firstPairFirstRowConstructor = E0.i_2.a()
                composer.b0()
                if (composer.B()) {
                    composer.m(firstPairFirstRowConstructor)
                } else {
                    composer.l0()
                }
                val firstPairFirstRowSetKeyHash =
                    U5.b_2.f(composer, firstPairFirstRowPolicy, composer, firstPairFirstRowLocals)
                if (composer.B() || composer.M() != firstPairFirstRowKeyHash) {
                    E_2.r(firstPairFirstRowKeyHash, composer, firstPairFirstRowKeyHash, firstPairFirstRowSetKeyHash)
                }
                T.b_2.y(E0.i_2.d(), composer, firstPairFirstRowMaterialized)
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                q4.a_2.f(null, z2.t_2.e1(2131755151, composer), false, 0, 0, 0L, null, composer, 0, 509)
                A.e_2.a(composer, e0_2.a(rowScope, modifierRoot, 1.0f))
                // firstPairState.value must be a Pair of Strings; any other shape fails these
                // casts during composition.
                q4.a_2.f(
                    null, (firstPairState.value as Pair<*, *>).first as String, false, 0, 0,
                    q4.a_2.O(2131034145, composer), null, composer, 0, 381
                )
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                composer.s()
                A.e_2.a(composer, c_2.i(modifierRoot, spacerHeight))
                val firstPairSecondRowModifier = a.a_2.A(
                    androidx.compose.foundation.a_2.a(
                        c_2.i(c_2.g(modifierRoot, 0.9f), rowHeight),
                        q4.a_2.O(2131034158, composer), H.e_2.c(corner)
                    ),
                    H.e_2.c(corner)
                )
                val firstPairSecondRowPolicy = A.b0_2.a(arrangementStart, centerVertically, composer, 48)
                val firstPairSecondRowKeyHash = T.b_2.r(composer)
                val firstPairSecondRowLocals = composer.y()
                val firstPairSecondRowMaterialized = f0.a_2.d(composer, firstPairSecondRowModifier)
                val firstPairSecondRowConstructor = E0.i_2.a()
                composer.b0()
                if (composer.B()) {
                    composer.m(firstPairSecondRowConstructor)
                } else {
                    composer.l0()
                }
                val firstPairSecondRowSetKeyHash =
                    U5.b_2.f(composer, firstPairSecondRowPolicy, composer, firstPairSecondRowLocals)
                if (composer.B() || composer.M() != firstPairSecondRowKeyHash) {
                    E_2.r(firstPairSecondRowKeyHash, composer, firstPairSecondRowKeyHash, firstPairSecondRowSetKeyHash)
                }
                T.b_2.y(E0.i_2.d(), composer, firstPairSecondRowMaterialized)
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                q4.a_2.f(null, z2.t_2.e1(2131755155, composer), false, 0, 0, 0L, null, composer, 0, 509)
                A.e_2.a(composer, e0_2.a(rowScope, modifierRoot, 1.0f))
                q4.a_2.f(
                    null, (firstPairState.value as Pair<*, *>).second as String, false, 0, 0,
                    q4.a_2.O(2131034145, composer), null, composer, 0, 381
                )
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                composer.s()
                A.e_2.a(composer, c_2.i(modifierRoot, spacerHeight))
                val secondPairFirstRowModifier = a.a_2.A(
                    androidx.compose.foundation.a_2.a(
                        c_2.i(c_2.g(modifierRoot, 0.9f), rowHeight),
                        q4.a_2.O(2131034158, composer), H.e_2.c(corner)
                    ),
                    H.e_2.c(corner)
                )
                val secondPairFirstRowPolicy = A.b0_2.a(arrangementStart, centerVertically, composer, 48)
                val secondPairFirstRowKeyHash = T.b_2.r(composer)
                val secondPairFirstRowLocals = composer.y()
                val secondPairFirstRowMaterialized = f0.a_2.d(composer, secondPairFirstRowModifier)
                val secondPairFirstRowConstructor = E0.i_2.a()
                composer.b0()
                if (composer.B()) {
                    composer.m(secondPairFirstRowConstructor)
                } else {
                    composer.l0()
                }
                val secondPairFirstRowSetKeyHash =
                    U5.b_2.f(composer, secondPairFirstRowPolicy, composer, secondPairFirstRowLocals)
                if (composer.B() || composer.M() != secondPairFirstRowKeyHash) {
                    E_2.r(secondPairFirstRowKeyHash, composer, secondPairFirstRowKeyHash, secondPairFirstRowSetKeyHash)
                }
                T.b_2.y(E0.i_2.d(), composer, secondPairFirstRowMaterialized)
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                q4.a_2.f(null, z2.t_2.e1(2131755233, composer), false, 0, 0, 0L, null, composer, 0, 509)
                A.e_2.a(composer, e0_2.a(rowScope, modifierRoot, 1.0f))
                q4.a_2.f(
                    null, (secondPairState.value as Pair<*, *>).first as String, false, 0, 0,
                    q4.a_2.O(2131034145, composer), null, composer, 0, 381
                )
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                composer.s()
                A.e_2.a(composer, c_2.i(modifierRoot, spacerHeight))
                val secondPairSecondRowModifier = a.a_2.A(
                    androidx.compose.foundation.a_2.a(
                        c_2.i(c_2.g(modifierRoot, 0.9f), rowHeight),
                        q4.a_2.O(2131034158, composer), H.e_2.c(corner)
                    ),
                    H.e_2.c(corner)
                )
                val secondPairSecondRowPolicy = A.b0_2.a(arrangementStart, centerVertically, composer, 48)
                val secondPairSecondRowKeyHash = T.b_2.r(composer)
                val secondPairSecondRowLocals = composer.y()
                val secondPairSecondRowMaterialized = f0.a_2.d(composer, secondPairSecondRowModifier)
                val secondPairSecondRowConstructor = E0.i_2.a()
                composer.b0()
                if (composer.B()) {
                    composer.m(secondPairSecondRowConstructor)
                } else {
                    composer.l0()
                }
                val secondPairSecondRowSetKeyHash =
                    U5.b_2.f(composer, secondPairSecondRowPolicy, composer, secondPairSecondRowLocals)
                if (composer.B() || composer.M() != secondPairSecondRowKeyHash) {
                    E_2.r(secondPairSecondRowKeyHash, composer, secondPairSecondRowKeyHash, secondPairSecondRowSetKeyHash)
                }
                T.b_2.y(E0.i_2.d(), composer, secondPairSecondRowMaterialized)
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                q4.a_2.f(null, z2.t_2.e1(2131755200, composer), false, 0, 0, 0L, null, composer, 0, 509)
                A.e_2.a(composer, e0_2.a(rowScope, modifierRoot, 1.0f))
                q4.a_2.f(
                    null, (secondPairState.value as Pair<*, *>).second as String, false, 0, 0,
                    q4.a_2.O(2131034145, composer), null, composer, 0, 381
                )
                A.e_2.a(composer, c_2.u(modifierRoot, edgeSpace))
                composer.s()
                A.e_2.a(composer, c_2.i(modifierRoot, spacerHeight))
                // The last two composer.s() calls pair with the column and the box opened before
                // the rows, in reverse order of opening.
                composer.s()
                composer.s()
            } else {
                // Skip path: nothing is drawn, and the callback argument is kept as given for the
                // restart lambda.
                composer.S()
                resolvedCallback = callback
            }
            // When composer.u() gives a scope, a restart lambda is registered. It carries the
            // original changed value, not dirty, so the next run recomputes the change bits.
            val scope = composer.u()
            if (scope != null) {
                scope.f(Q3.f_2(viewmodel, dispatchFirebaseEvent, resolvedCallback, changed, 7))
            }
        }

        // Draws one language card: a full-width clickable row, 60 tall with 10-corner background.
        // It holds a 40-size icon from item.a, the name item.b, a weighted spacer and a selection
        // control. Clicking calls onLanguageSelected through a remembered L2.e_2 lambda that
        // captures the item.
        @JvmStatic
        @Suppress("FunctionName", "UNCHECKED_CAST")
        fun LanguageItem(
            item: v3.f_2,
            selectedCode: String?,
            onLanguageSelected: (Any?) -> Unit,
            composer: T.o_2,
            changed: Int
        ) {
            composer.Z(-425046957)
            // Bits: 4 or 2 for item, 32 or 16 for selectedCode, 256 or 128 for the callback.
            // Example: nothing changed and changed = 0 gives 146, and 146 and 0x93 = 146, so the
            // body is skipped when composer.C() holds.
            val dirty = changed or (if (composer.h(item)) 4 else 2) or (if (composer.h(selectedCode)) 32 else 16) or
                    (if (composer.j(onLanguageSelected)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.C()) {
                composer.S()
            } else {
                val modifierRoot = f0.p_2.a
                val fullWidth = c_2.g(modifierRoot, 1.0f)
                val cardColor = q4.a_2.O(2131034158, composer)
                val gap = 10f
                val cardModifier = A.s_2.c(
                    gap,
                    c_2.i(androidx.compose.foundation.a_2.a(fullWidth, cardColor, H.e_2.c(gap)), 60f),
                    composer, 1063699220
                )
                // (dirty and 0xe) equal to 4 means item changed, and (dirty and 0x380) equal to
                // 256 means the callback changed. selectedCode is left out because the click
                // lambda does not capture it.
                val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                var onClick = composer.M()
                if (clickChanged || onClick === T.k_2.a) {
                    onClick = L2.e_2(13, onLanguageSelected, item)
                    composer.i0(onClick)
                }
                val click = onClick as () -> Any?
                composer.q(false)
                val clickableModifier = androidx.compose.foundation.a_2.f(cardModifier, false, null, click, 7)
                val centerVertically = f0.d_2.k
                val rowPolicy = A.b0_2.a(A.m_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = f0.a_2.d(composer, clickableModifier)
                val constructor = E0.i_2.b
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.l0()
                }
                T.b_2.y(E0.i_2.e, composer, rowPolicy)
                T.b_2.y(E0.i_2.d, composer, rowLocals)
                val setKeyHash = E0.i_2.f
                if (composer.O || composer.M() != rowKeyHash) {
                    E_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                T.b_2.y(E0.i_2.c, composer, rowMaterialized)
                val rowScope = e0_2.a_5
                A.e_2.a(composer, c_2.u(modifierRoot, 15f))
                // The icon is 40 units square with a 5-unit effect from m7.d_2.c0 using shape
                // H.e_2.a. The image comes from v7.b_2.g0 of item.a.
                val iconModifier = m7.d_2.c0(c_2.q(modifierRoot, 40f), 5f, H.e_2.a, 0L, 28)
                z1_2.a(v7.b_2.g0(item.a, composer), null, iconModifier, m0.p_2.g, composer, 3120, 0)
                A.e_2.a(composer, c_2.u(modifierRoot, gap))
                q4.a_2.f(null, item.b, false, 0, 0, 0L, null, composer, 0, 509)
                A.e_2.a(composer, e0_2.a(rowScope, modifierRoot, 1.0f))
                val selectedColor = q4.a_2.O(2131034148, composer)
                val unselectedColor = q4.a_2.O(2131034145, composer)
                val disabledSelectedColor = q4.a_2.O(2131034145, composer)
                val disabledUnselectedColor = q4.a_2.O(2131034145, composer)
                // The last three colors come from the same resource, so their order in the X2
                // constructor does not change the result; only the first one differs.
                val colors = X2(selectedColor, unselectedColor, disabledUnselectedColor, disabledSelectedColor)
                // The card counts as selected when q.a_2.u(selectedCode) equals this item by
                // equals(). A code that maps to no item leaves every card unselected.
                Z2_2.a(q.a_2.u(selectedCode) == item, null, false, colors, composer, 48)
                A.e_2.a(composer, c_2.u(modifierRoot, gap))
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                // Restart lambda with the original arguments and changed, stored in scope.d, set
                // only when composer.u() returns a scope.
                scope.d = Q3.f_2(item, selectedCode, onLanguageSelected, changed, 9)
            }
        }

        // Composable body of the language picker. It reads first-launch, languages, premium and
        // selected-language values from vm, keeps a coroutine scope and three ad holders in slots,
        // and lists the languages in a column. An ad section follows only when the premium,
        // visibility and remote-config checks below all pass.
        @JvmStatic
        @Suppress("FunctionName", "UNCHECKED_CAST")
        fun LanguageScreen(
            vm: LanguageVm,
            dispatchFirebaseEvent: (String) -> Unit,
            onLanguageSelected: () -> Unit,
            composer: T.o_2,
            changed: Int
        ) {
            composer.Z(-1056521458)
            val dirty = changed or (if (composer.j(vm)) 4 else 2) or (if (composer.j(dispatchFirebaseEvent)) 32 else 16) or
                    (if (composer.j(onLanguageSelected)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.C()) {
                composer.S()
            } else {
                // The coroutine scope is created through T.b_2.n once and then reused, so work
                // launched from the content keeps the same scope across recompositions.
                var scopeHolder = composer.M()
                val empty = T.k_2.a
                if (scopeHolder === empty) {
                    scopeHolder = T.b_2.n(composer)
                    composer.i0(scopeHolder)
                }
                val coroutineScope = scopeHolder as M6.w_2
                // The local read at d.g_2.a must be a MainActivity; any other host fails this cast
                // when composition starts.
                val activity = composer.l(d.g_2.a) as MainActivity
                val firstLaunchState = m7.l_2.u(vm.isFirstLaunch, composer)
                val languagesState = m7.l_2.u(vm.languages, composer)
                val premiumState = m7.l_2.u(vm.isPremium, composer)
                // Ad state starts visible (true), with no loaded ad (null) and not loaded (false).
                // Each holder is built only when its slot holds the marker.
                composer.X(-1812863665)
                var adVisibleHolder = composer.M()
                if (adVisibleHolder === empty) {
                    adVisibleHolder = T.b_2.u(true)
                    composer.i0(adVisibleHolder)
                }
                val adVisible = adVisibleHolder as X_2
                var adHolder = A.s_2.e(-1812861798, composer, false)
                if (adHolder === empty) {
                    adHolder = T.b_2.u(null)
                    composer.i0(adHolder)
                }
                val adState = adHolder as X_2
                var adLoadedHolder = A.s_2.e(-1812859600, composer, false)
                if (adLoadedHolder === empty) {
                    adLoadedHolder = T.b_2.u(false)
                    composer.i0(adLoadedHolder)
                }
                val adLoaded = adLoadedHolder as X_2
                composer.q(false)
                val selectedLanguageState = m7.l_2.u(vm.selectedLanguage, composer)
                Locale.getDefault().language
                val selectedLanguage = selectedLanguageState.value as String
                composer.X(-1812853169)
                // When composer.h reports a new selected-language string, the holder is rebuilt
                // from q.a_2.u of that string. A choice kept in the holder is then replaced by the
                // viewmodel's value.
                val languageChanged = composer.h(selectedLanguage)
                var selectedItemHolder = composer.M()
                if (languageChanged || selectedItemHolder === empty) {
                    val currentLanguage = selectedLanguageState.value as String
                    selectedItemHolder = T.b_2.u(q.a_2.u(currentLanguage))
                    composer.i0(selectedItemHolder)
                }
                val selectedItemState = selectedItemHolder as X_2
                composer.q(false)
                // With no item for the stored language, the code defaults to "en", and that is the
                // code the content lambda and the list receive.
                val selectedItem = selectedItemState.value as v3.f_2?
                val languageCode = if (selectedItem != null) selectedItem.c else "en"
                // Both branches call m7.l_2.i with the same arguments except the last flag, each
                // inside its own group key, so switching first-launch state swaps groups instead
                // of reusing one.
                if (firstLaunchState.value as Boolean) {
                    composer.X(-363621545)
                    m7.l_2.i(6, composer, false)
                    composer.q(false)
                } else {
                    composer.X(-363555112)
                    m7.l_2.i(6, composer, true)
                    composer.q(false)
                }
                m7.d_2.m(6, composer, false)
                m7.l_2.j(6, composer, false)
                m7.l_2.m(6, composer, true)
                m7.l_2.l(z2.t_2.e1(2131755248, composer), composer, 0)
                m7.l_2.k(
                    b0.i_2.d(
                        1488564033,
                        R3.L_2(
                            onLanguageSelected, dispatchFirebaseEvent, coroutineScope, selectedLanguageState,
                            firstLaunchState, premiumState, activity, vm, languageCode
                        ),
                        composer
                    ),
                    composer, 6
                )
                composer.X(-1812776189)
                // Same slot test as in JalvoVanScreen: 32 means dispatchFirebaseEvent
                // changed, and the screen effect is rebuilt.
                val eventChanged = (dirty and 0x70) == 32
                var screenEffect = composer.M()
                if (eventChanged || screenEffect === empty) {
                    screenEffect = f4.g_2(dispatchFirebaseEvent, null)
                    composer.i0(screenEffect)
                }
                composer.q(false)
                T.b_2.f(screenEffect as (Any?, Any?) -> Any?, composer, Unit)
                val columnModifier = A.e_2.f(c_2.e(1.0f))
                val columnPolicy = w_2.a(A.m_2.c, f0.d_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = f0.a_2.d(composer, columnModifier)
                val constructor = E0.i_2.b
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.l0()
                }
                T.b_2.y(E0.i_2.e, composer, columnPolicy)
                T.b_2.y(E0.i_2.d, composer, columnLocals)
                val setKeyHash = E0.i_2.f
                if (composer.O || composer.M() != columnKeyHash) {
                    E_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                T.b_2.y(E0.i_2.c, composer, columnMaterialized)
                val listModifier = androidx.compose.foundation.layout.a_2.i(A.z_2.a_5.a(true), 15f)
                composer.X(577238312)
                // The list content is rebuilt when the languages state, the derived code or the
                // selected-item holder changes. The list has 15 units of padding and a modifier
                // built with true.
                val listChanged = composer.h(languagesState) or composer.h(languageCode) or composer.h(selectedItemState)
                var listContent = composer.M()
                if (listChanged || listContent === empty) {
                    listContent = W3.c_2(languagesState, languageCode, selectedItemState, 4)
                    composer.i0(listContent)
                }
                val content = listContent as (Any?) -> Any?
                composer.q(false)
                H2.e_2.g(listModifier, null, null, null, null, null, false, content, composer, 0, 254)
                composer.X(577250810)
                // The ad block is composed only when premium is false, adVisible is true and
                // vm.remoteConfig.n is set. The close handler captures adVisible; the failure
                // handler M2.t_2(3) is built once.
                if (!(premiumState.value as Boolean) && (adVisible.value as Boolean) && vm.remoteConfig.n) {
                    composer.X(577261491)
                    var onAdClosed = composer.M()
                    if (onAdClosed === empty) {
                        onAdClosed = Q3.E_2(adVisible, 28)
                        composer.i0(onAdClosed)
                    }
                    val adClosed = onAdClosed as () -> Any?
                    var onAdFailed = A.s_2.e(577263727, composer, false)
                    if (onAdFailed === empty) {
                        onAdFailed = M2.t_2(3)
                        composer.i0(onAdFailed)
                    }
                    val adFailed = onAdFailed as () -> Any?
                    composer.q(false)
                    S3.i_2.a("ca-app-pub-0000000000000000/0000000000", adState, adLoaded, adClosed, adFailed, composer, 224694)
                }
                composer.q(false)
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = Q3.f_2(vm, dispatchFirebaseEvent, onLanguageSelected, changed, 8)
            }
        }

        // Thin composable wrapper. It tracks itemProvider through T.b_2.x so the content lambda
        // sees the latest provider, then hands prefetch state, modifier, measure policy and that
        // tracked provider to j5.b_2.p.
        @JvmStatic
        fun lazyLayout(
            itemProvider: H6.h_2,
            modifier: f0.s_2,
            prefetchState: Q_2?,
            measurePolicy: (Any?, Any?) -> Any?,
            composer: T.o_2,
            changed: Int
        ) {
            composer.Z(2002163445)
            // Four bit fields (2/4, 16/32, 128/256, 1024/2048) are checked against mask 0x493. The
            // value 1170 means no argument reported a change and bit 0 of changed is clear.
            if ((((if (composer.j(itemProvider)) 4 else 2) or changed or (if (composer.h(modifier)) 32 else 16) or
                        (if (composer.h(prefetchState)) 256 else 128) or (if (composer.j(measurePolicy)) 2048 else 1024))
                        and 0x493) == 1170 && composer.C()
            ) {
                composer.S()
            } else {
                val currentItemProvider = T.b_2.x(itemProvider, composer)
                j5.b_2.p(
                    b0.i_2.d(
                        -1488997347,
                        androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentItemProvider),
                        composer
                    ),
                    composer, 6
                )
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = H_2(itemProvider, modifier, prefetchState, measurePolicy, changed)
            }
        }

        // Puts width's raw float bits in the high 32 bits and height's in the low 32. Example:
        // 1.0f and 2.0f give 0x3F80000040000000.
        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            val high = width.toRawBits().toLong()
            // The mask is required because a negative float has its sign bit set, so toLong()
            // sign-extends it. Example: -1.0f would otherwise fill the high half with ones and
            // overwrite width.
            return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Same layout as packSize: x goes in the high half and y in the low half, with the low
        // half masked for the same sign-extension reason.
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Returns the first reason the view cannot be seen, checked in a fixed order, or null when
        // it is attached, VISIBLE and its alpha is not exactly zero. The values 8, 4 and 0 are the
        // platform's GONE, INVISIBLE and VISIBLE.
        @JvmStatic
        fun visibilityIssue(view: View): String? {
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            val visibility = view.visibility
            if (visibility == 8) {
                return "viewGone"
            }
            if (visibility == 4) {
                return "viewInvisible"
            }
            if (visibility != 0) {
                return "viewNotVisible"
            }
            // Only an alpha of exactly 0.0 counts; a tiny non-zero alpha still returns null.
            if (view.alpha == 0.0f) {
                return "viewAlphaZero"
            }
            return null
        }

        // Bit 0: no translation; bit 1: the upper 3x3 part is the identity.
        @JvmStatic
        fun getMatrixType(floatArray: FloatArray): Int {
            var type = 0
            // Arrays shorter than 16 elements return 0 without inspection, as if neither property
            // held.
            if (floatArray.size >= 16) {
                val isUpperIdentity = if (floatArray[0] == 1.0f && floatArray[1] == 0.0f && floatArray[2] == 0.0f &&
                    floatArray[4] == 0.0f && floatArray[5] == 1.0f && floatArray[6] == 0.0f &&
                    floatArray[8] == 0.0f && floatArray[9] == 0.0f && floatArray[10] == 1.0f
                ) 1 else 0
                // Bit 0 also requires element 15 to be 1. Example: the identity matrix gives 3,
                // and the same matrix translated by 5 in element 12 gives 2.
                if (floatArray[12] == 0.0f && floatArray[13] == 0.0f && floatArray[14] == 0.0f && floatArray[15] == 1.0f) {
                    type = 1
                }
                type = type or (isUpperIdentity shl 1)
            }
            return type
        }

        // A non-null transform is always used, even for a null element. Otherwise CharSequences
        // and Chars are appended directly and everything else through toString().
        @JvmStatic
        @Throws(IOException::class)
        fun appendTransformed(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                builder.append(transform(element))
            } else if (element == null || element is CharSequence) {
                // StringBuilder.append of a null CharSequence writes the four characters "null",
                // so a null element still adds text.
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString() as CharSequence)
            }
        }

        // Builds the message for a position check. A negative index gets the negative-index
        // template even when size is also negative. Otherwise a negative size throws
        // IllegalArgumentException and a non-negative one gets the greater-than-size template.
        @JvmStatic
        fun checkIndexMessage(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return a.a_2.b0("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return a.a_2.b0("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        // Valid element indexes are 0 until size, so index == size fails. Example: size 3 rejects
        // 3, which checkPositionIndex would accept.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                a.a_2.b0("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                a.a_2.b0("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Positions run from 0 to size inclusive, so an index equal to size is accepted as the
        // slot after the last element.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
            }
        }

        // The message names the first problem found: a start outside 0..size, then an end outside
        // it, then end before start. Example: start 2, end 1, size 5 gives the end-before-start
        // message.
        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size)
                throw IndexOutOfBoundsException(
                    if (start !in 0..size) checkIndexMessage(start, size, "start index")
                    else if (end !in 0..size) checkIndexMessage(end, size, "end index")
                    else a.a_2.b0("end index (%s) must not be less than start index (%s)", end, start)
                )
        }

        // Applies each translated text to the matching node's text-substitution action. Any
        // missing link is skipped with continue instead of failing: a null response, text, node
        // info, node, action or handler.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyTranslationResponses(captureManager: h0.c_2, translations: LongSparseArray<*>) {
            val translationCount = translations.size()

            for (i in 0 until translationCount) {
                // Keys are Long, but node lookup takes an Int, so toInt() keeps only the low 32
                // bits of each id.
                val virtualViewId = translations.keyAt(i)
                val translationResponse = translations.get(virtualViewId) as ViewTranslationResponse? ?: continue
                val translatedText = com.google.android.gms.internal.ads.e_2.i(translationResponse) ?: continue
                val translatedContent = translatedText.text ?: continue
                val nodeInfo = captureManager.h().b(virtualViewId.toInt()) as e1_2? ?: continue
                val node = nodeInfo.a ?: continue
                val action = node.d.a.g(M0.j.k) as M0.a_2<*>? ?: continue
                val onTextSubstitution = action.b as ((Any?) -> Any?)? ?: continue
                // The handler's return value is cast to Boolean? and then dropped; the loop goes
                // on to the next entry whatever it returns.
                onTextSubstitution(P0.g_2(translatedContent.toString())) as Boolean?
            }
        }

        // Binary-searches paragraphs by offset, treating each span from b (inclusive) to c
        // (exclusive). An offset equal to the last c maps to the last paragraph. The list must be
        // non-empty, because last() throws otherwise.
        @JvmStatic
        fun findParagraphIndex(offset: Int, paragraphs: List<*>): Int {
            val lastEnd = (paragraphs.last() as P0.r_2).c
            if (offset > (paragraphs.last() as P0.r_2).c) {
                // An offset past the last end is handed to V0.a_2.a along with that end, before
                // any search runs.
                V0.a_2.a("Index $offset should be less or equal than last line's end $lastEnd")
            }
            if (offset == lastEnd) {
                return paragraphs.lastIndex
            }
            var left = 0
            var right = paragraphs.size - 1
            var mid = 0
            while (true) {
                if (left > right) {
                    // Nothing matched, so mid becomes -(insertion point + 1); this happens when
                    // the offset falls in a gap between spans.
                    mid = -(left + 1)
                    break
                }
                mid = (left + right) ushr 1
                val paragraph = paragraphs[mid] as P0.r_2
                val comparison = if (paragraph.b > offset) {
                    1
                } else if (paragraph.c <= offset) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    left = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    break
                }
                right = mid - 1
            }
            // A negative mid from a gap is passed to V0.a_2.a with the list size, the offset and a
            // dump of all paragraphs, to make the failing input visible.
            if (mid < 0 || mid >= paragraphs.size) {
                V0.a_2.a(
                    E_2.n(mid, "Found paragraph index ", " should be in range [0, ").append(paragraphs.size)
                        .append(").\nDebug info: index=").append(offset).append(", paragraphs=[")
                        .append(d1.a_2.b(paragraphs, null, P0.h_2.c, 31)).append(']').toString()
                )
            }
            return mid
        }

        // Same search as findParagraphIndex but over fields d (inclusive) and e (exclusive), with
        // no end clamping and no reporting. It returns -(insertion point + 1) when no span
        // contains offset, and -1 for an empty list.
        @JvmStatic
        fun findParagraphIndexByOffset(offset: Int, paragraphs: ArrayList<*>): Int {
            var left = 0
            var right = paragraphs.size - 1
            while (left <= right) {
                val mid = (left + right) ushr 1
                val paragraph = paragraphs[mid] as P0.r_2
                val comparison = if (paragraph.d > offset) {
                    1
                } else if (paragraph.e <= offset) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    left = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                right = mid - 1
            }
            return -(left + 1)
        }
    }

    @Suppress("FunctionName")
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeProtoString(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    @Suppress("FunctionName")
    abstract fun createTypeface(context: Context, entry: p1.e_2, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<u1.g_2>, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // Default for subclasses that do not override it; any call on such a subclass throws
        // IllegalStateException.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        style: Int
    ): Typeface? {
        // Copies the resource into a temp file via a.a_2.O and loads the typeface from that path.
        // Returns null if no temp file can be made, the copy fails, or a RuntimeException is
        // thrown.
        val tmpFile = a.a_2.X(context) ?: return null
        try {
            if (!a.a_2.O(tmpFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The temp file is deleted on every path that got one, including success, so no copy
            // is left behind.
            tmpFile.delete()
        }
    }

    /**
     * Picks the font closest to the requested style. Style bit 0 means bold (target weight 700,
     * else 400) and bit 1 means italic. Score is twice the weight gap plus 1 for an italic
     * mismatch. Example for bold italic: (400, italic) scores 600 and (600, upright) scores 201,
     * so the second wins.
     */
    open fun findBestInfo(fonts: Array<u1.g_2>, style: Int): u1.g_2? {
        q.a_2(1)
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0
        var best: u1.g_2? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = abs(font.c - targetWeight) * 2 + (if (font.d == targetItalic) 0 else 1)
            // Strict comparison keeps the earliest font on a tie. An empty array returns null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }
}
