// Copies of library internals that stood in this file beside the app's composables (Compose
// text selection and lazy-layout pinning, coil, Guava, androidx.core/webkit/navigation, the
// Mintegral adapter, Hilt Contexts ...), moved here unchanged. The real dependencies provide them;
// this file stays out of the build.
package a

import android.adservices.topics.GetTopicsResponse
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.serialization.generateHashCode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import com.google.android.gms.ads.AdError
import enums.InvoiceStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import model.Business
import model.Estimate
import model.Invoice
import model.Product
import routes.BusinessRoute
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import M.L_2
import P0.J_2

/**
 * Applies a clip to this modifier chain, so drawing done by later modifiers and content is cut to
 * the outline of shape.
 */
fun Modifier.clipToShape(shape: Shape): Modifier =
    this.clip(shape)

/**
 * Clips to the plain layout bounds, so content drawn outside the rectangle is hidden without
 * rounding any corners.
 */
fun Modifier.clipToNoShape(): Modifier =
    this.clip(RectangleShape)

/**
 * Works on a nullable receiver, so a stream that was never opened can be passed without a check.
 */
fun Closeable?.closeQuietly() {
    try {
        // Only IOException is swallowed here; any other exception thrown by close still propagates
        // to the caller.
        this?.close()
    } catch (e: IOException) {
        // Ignore
    }
}

/**
 * Returns the receiver unless it is below the minimum, e.g. 2f.coerceAtLeastFloat(5f) gives 5f.
 */
fun Float.coerceAtLeastFloat(minimumValue: Float): Float =
    if (this < minimumValue) minimumValue else this

fun Long.coerceAtLeastLong(minimumValue: Long): Long =
    if (this < minimumValue) minimumValue else this

/**
 * Mirror of the lower bound: 9f.coerceAtMostFloat(5f) gives 5f, while 3f stays 3f.
 */
fun Float.coerceAtMostFloat(maximumValue: Float): Float =
    if (this > maximumValue) maximumValue else this

fun Long.coerceAtMostLong(maximumValue: Long): Long =
    if (this > maximumValue) maximumValue else this

/**
 * Clamps into the closed range [minimumValue, maximumValue]; equal bounds are allowed and always
 * return that bound.
 */
fun Double.coerceInRange(minimumValue: Double, maximumValue: Double): Double {
    // A reversed range is rejected before any comparison, so a call such as coerceInRange(3.0,
    // 1.0) throws even when the value is already inside one of the bounds.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    // Both comparisons are false for NaN, so a NaN receiver falls through and is returned
    // unchanged rather than clamped.
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Float.coerceInRange(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Example: 5.coerceInRange(0, 3) returns 3, -2.coerceInRange(0, 3) returns 0, and 2 stays 2.
 */
fun Int.coerceInRange(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Long.coerceInRange(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Copies every plain and encrypted topic from the platform response into fresh lists, keeping the
 * response's order; a response with no topics yields two empty lists.
 */
fun getTopicsResult(response: GetTopicsResponse): h2.c_2 {
    val topics = ArrayList<h2.d_2>()
    for (topic in response.topics) {
        // The three values are passed positionally in the order taxonomy version, model version,
        // topic id, so the constructor's parameter order must match.
        topics.add(h2.d_2(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
    }
    val encryptedTopics = ArrayList<h2.a_2>()
    for (encryptedTopic in response.encryptedTopics) {
        encryptedTopics.add(
            h2.a_2(
                encryptedTopic.keyIdentifier,
                encryptedTopic.encryptedTopic,
                encryptedTopic.encapsulatedKey
            )
        )
    }
    return h2.c_2(topics, encryptedTopics)
}

fun drawableToBitmap(
    drawable: Drawable,
    bitmapConfig: Bitmap.Config?,
    size: a3.g_2,
    scale: a3.f_2,
    allowInexactSize: Boolean
): Bitmap {
    // Fast path: return the underlying bitmap if possible.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // HARDWARE bitmaps cannot be drawn into through a Canvas, so a null or HARDWARE request
        // falls back to ARGB_8888 here and again when the new bitmap is created.
        val requiredConfig = if (bitmapConfig != null && bitmapConfig != Bitmap.Config.HARDWARE) {
            bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }
        if (bitmap.config == requiredConfig) {
            // When the caller accepts an inexact size, a bitmap with the right config is returned
            // without comparing dimensions at all.
            if (allowInexactSize) return bitmap
            val dstSize = computeDstSize(bitmap.width, bitmap.height, size, scale, a3.g_2.c)
            // The source bitmap is reused only when the computed multiplier is exactly 1.0; any
            // scaling, up or down, forces the slow path below.
            if (computeSizeMultiplier(
                    bitmap.width,
                    bitmap.height,
                    (dstSize shr 32).toInt(),
                    (dstSize and 0xffffffffL).toInt(),
                    scale
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }

    // Slow path: render the drawable to a bitmap.
    val mutableDrawable = drawable.mutate()
    // A drawable with no intrinsic size (width or height of zero or less, as for a color drawable)
    // is rendered at 512 pixels in that dimension.
    var srcWidth = drawableWidth(mutableDrawable)
    if (srcWidth <= 0) srcWidth = 512
    var srcHeight = 512
    val measuredHeight = drawableHeight(mutableDrawable)
    if (measuredHeight > 0) srcHeight = measuredHeight

    // Packed destination size: width in the high 32 bits, height in the low 32 bits.
    val dstSize = computeDstSize(srcWidth, srcHeight, size, scale, a3.g_2.c)
    val scaleFactor = computeSizeMultiplier(
        srcWidth,
        srcHeight,
        (dstSize shr 32).toInt(),
        (dstSize and 0xffffffffL).toInt(),
        scale
    )
    // Example: a 100x50 source with a multiplier of 2.0 yields a 200x100 bitmap; roundToInt keeps
    // fractional results such as 66.5 at 67.
    val dstWidth = (srcWidth * scaleFactor).roundToInt()
    val dstHeight = (scaleFactor * srcHeight).roundToInt()
    val bitmap = Bitmap.createBitmap(
        dstWidth,
        dstHeight,
        if (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else bitmapConfig
    )

    // The edges are copied into locals first because the returned Rect may be the drawable's own
    // object, which the setBounds call below would overwrite.
    val oldBounds = mutableDrawable.bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    // Render the drawable onto the bitmap.
    mutableDrawable.setBounds(0, 0, dstWidth, dstHeight)
    mutableDrawable.draw(Canvas(bitmap))
    // Restoring the previous bounds leaves the drawable laid out as it was for any other user of
    // this mutated instance.
    mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bitmap
}

/**
 * An IntArray is widened element by element into a new LongArray, a LongArray is returned as the
 * same instance, and any other Serializable gives null.
 */
fun Serializable.toLongArray(): LongArray? =
    when (this) {
        is IntArray -> LongArray(this.size) { this[it].toLong() }
        is LongArray -> this
        else -> null
    }

/**
 * Returns true only after the whole resource has been copied; the target file is truncated first,
 * so a failed copy can leave it partly written.
 */
fun copyRawResourceToFile(file: File, resources: Resources, @RawRes resId: Int): Boolean {
    val inputStream = resources.openRawResource(resId)
    try {
        // Disk writes are temporarily permitted under StrictMode for this thread; the previous
        // policy is put back in the finally block whether the copy succeeds or fails.
        val policy = StrictMode.allowThreadDiskWrites()
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            while (true) {
                // read returns -1 only at end of stream; a read of fewer than 1024 bytes writes
                // just that many, so no stale buffer bytes reach the file.
                val read = inputStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            return true
        } catch (e: IOException) {
            return false
        } finally {
            outputStream.closeQuietly()
            StrictMode.setThreadPolicy(policy)
        }
    } finally {
        // The outer finally closes the resource stream even when opening the output file throws.
        inputStream.closeQuietly()
    }
}

/**
 * Builds an AdError whose domain string marks the mediation adapter as the source of the error.
 */
fun createMintegralAdError(code: Int, message: String): AdError =
    AdError(code, message, "com.google.ads.mediation.mintegral")

/**
 * Same shape as the adapter error, but with the SDK's package as the domain.
 */
fun createMbridgeAdError(code: Int, message: String): AdError =
    AdError(code, message, "com.mbridge.msdk")

fun isEmptyCode(code: Int): Boolean =
    code == 0

fun isSameCode(first: Int, second: Int): Boolean =
    first == second

/**
 * Walks the baseContext chain of nested ContextWrapper objects until an Application is found; a
 * Context that is not a wrapper, or a chain that ends without one, throws IllegalStateException.
 */
fun Context.unwrapApplication(): Application {
    if (this is Application) return this
    var current: Context? = this
    while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) return current
    }
    throw IllegalStateException("Could not find an Application in the given context: $this")
}

/**
 * Values up to 0xFFFFFF are returned as their decimal number without a lookup; larger ids are
 * resolved to a resource name, falling back to the number when the id is not found.
 */
fun Context.getResourceNameOrId(@AnyRes resId: Int): String =
    if (resId <= 0xFFFFFF) {
        resId.toString()
    } else {
        try {
            resources.getResourceName(resId)
        } catch (e: Resources.NotFoundException) {
            resId.toString()
        }
    }

/**
 * Yields this destination first, then each parent in turn, and ends when a destination has no
 * parent.
 */
fun NavDestination.destinationHierarchy(): Sequence<NavDestination> =
    generateSequence(this) { it.parent }

/**
 * Returns null both when the key is missing and when the stored value is not of the expected
 * class, on either side of the API level check.
 */
fun Bundle.getParcelableCompat(key: String): Any? {
    // From API 34 the typed getParcelable overload is used; older releases read the value untyped
    // and filter it with isInstance.
    return if (Build.VERSION.SDK_INT >= 34) {
        getParcelable(key, f.a_2::class.java)
    } else {
        @Suppress("DEPRECATION")
        val parcelable: Parcelable? = getParcelable(key)
        if (f.a_2::class.java.isInstance(parcelable)) parcelable else null
    }
}

/**
 * Returns a newly created, empty file in the cache directory, or null if there is no cache
 * directory or no free name was found.
 */
fun Context.createTempFontFile(): File? {
    val cacheDir = this.cacheDir ?: return null
    // Including the process and thread ids in the name keeps concurrent callers from competing for
    // the same candidate files.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"

    // Up to 100 suffixes are tried, e.g. ".font1234-5678-0" then "-1"; createNewFile returns false
    // for a name that already exists, so the loop moves on.
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (_: IOException) {
            // Continue
        }
    }
    return null
}

/**
 * Takes the five bits starting at shift: 0x123.extractBits(4) shifts to 0x12 and masks with 0x1F,
 * giving 18.
 */
fun Int.extractBits(shift: Int): Int = this.shr(shift) and 0x1F

fun String.isFeatureEnabled(): Boolean {
    x2.m_2.a
    // Several entries may share the same name, so all matches are gathered before any support
    // check runs.
    val matchingFeatures = HashSet<x2.f_2>()
    for (feature in Collections.unmodifiableSet(x2.c_2.c)) {
        if ((feature as x2.c_2).a == this) {
            matchingFeatures.add(feature)
        }
    }
    if (matchingFeatures.isEmpty()) {
        // A name matching no known entry is treated as a programming error and throws instead of
        // returning false.
        throw RuntimeException("Unknown feature $this")
    }
    for (feature in matchingFeatures) {
        val apiFeature = feature as x2.c_2
        // Supported either by the framework or by the installed WebView.
        if (apiFeature.a() || apiFeature.b()) {
            // The first matching entry that reports support makes the result true; false is
            // returned only when every match reports no support.
            return true
        }
    }
    return false
}

/**
 * Replaces each %s in order with the next argument; a null becomes "null", and extra arguments are
 * appended in brackets, so lenientFormat("x %s", 1, 2) returns "x 1 [2]".
 */
fun lenientFormat(
    format: String,
    vararg args: Any?
): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>

    // Convert objects to strings in-place.
    for (i in values.indices) {
        val arg = values[i]
        // Each argument is converted once, before formatting, so a throwing toString yields a
        // marker string instead of an exception.
        values[i] = if (arg == null) "null" else lenientToString(arg)
    }

    val builder = StringBuilder(format.length + values.size * 16)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val placeholderStart = format.indexOf("%s", templateStart)
        // When placeholders run out, the loop stops and the remaining arguments go to the
        // bracketed tail; with fewer arguments than placeholders, the extra %s stay in the output
        // as written.
        if (placeholderStart == -1) {
            break
        }
        builder.append(format, templateStart, placeholderStart)
        builder.append(values[i++])
        // Skips the two characters of the %s just replaced, so the next search starts after it.
        templateStart = placeholderStart + 2
    }
    builder.append(format, templateStart, format.length)

    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Falls back to the class name and identity hash in hex, logs the failure as a warning, and
 * returns a marker naming the exception type.
 */
private fun lenientToString(o: Any): String = try {
    o.toString()
} catch (e: Exception) {
    val objectToString = "${o.javaClass.name}@" +
            Integer.toHexString(System.identityHashCode(o))
    Logger.getLogger("com.google.common.base.Strings")
        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
    "<$objectToString threw ${e.javaClass.name}>"
}

/**
 * Maps the whole file read-only; the descriptor and stream are closed by use, while the mapping
 * stays valid after its channel closes.
 */
fun Context.mapUriToBuffer(uri: Uri): MappedByteBuffer? {
    return try {
        contentResolver.openFileDescriptor(uri, "r", null)?.use { fileDescriptor ->
            FileInputStream(fileDescriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        // An IOException, like a null descriptor from the resolver, results in null rather than a
        // thrown error.
        null
    }
}

/**
 * Evaluates a one-dimensional cubic Bezier in Bernstein form; with t = 0.5 and p0..p3 = 0, 0, 1, 1
 * the terms are 0, 0, 0.375 and 0.125, giving 0.5.
 */
fun cubicBezier(
    t: Float,
    p0: Float,
    p1: Float,
    p2: Float,
    p3: Float,
): Double {
    val tD = t.toDouble()
    val oneMinusT = 1.0 - tD

    return p2 * 3.0 * oneMinusT * tD * tD +
            (p1 * 3.0 * oneMinusT * oneMinusT * tD + p0 * oneMinusT * oneMinusT * oneMinusT) +
            (p3 * t * t * t).toDouble()
}

fun setFontLineHeight(
    textView: TextView,
    lineHeight: Int,
) {
    // A negative height is rejected with IllegalArgumentException before the text view is touched.
    if (lineHeight < 0) throw IllegalArgumentException()
    val metricsInt = textView.paint.getFontMetricsInt(null)
    if (lineHeight != metricsInt) {
        // Adds the difference as extra spacing with a multiplier of 1: font metrics of 20 and a
        // requested 24 add 4 pixels per line, and a smaller request gives negative spacing.
        textView.setLineSpacing((lineHeight - metricsInt).toFloat(), 1f)
    }
}

/**
 * Keeps first and last and takes the sign of the step from the receiver, so (10 downTo
 * 1).withStep(3) steps by -3 and yields 10, 7, 4, 1.
 */
fun IntProgression.withStep(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

@SuppressLint("PrivateResource")
@StyleRes
fun getAnimationResourceId(
    context: Context,
    @AttrRes animationAttrId: Int
): Int {
    val attrs = intArrayOf(animationAttrId)
    // Reads the one requested attribute from the platform activity animation style; the TypedArray
    // is recycled right after the read.
    val array = context.obtainStyledAttributes(
        android.R.style.Animation_Activity,
        attrs
    )
    // -1 is returned when the style does not define the attribute.
    @StyleRes val animationResId = array.getResourceId(0, -1)
    array.recycle()
    return animationResId
}

fun toModeString(): String {
    return if (isEmptyCode(0)) {
        "Blocking"
    } else if (isEmptyCode(1)) {
        "Optional"
    } else if (isEmptyCode(2)) {
        "Async"
    } else {
        "Invalid(value=0)"
    }
}

/**
 * Accepts decimal digits with an optional leading '+'; an empty string, a lone '+', any other sign
 * such as '-', a non-digit or a value that overflows UInt all give null.
 */
fun String.parseUIntOrNull(): UInt? {
    val length = this.length
    if (length == 0) return null

    var result = 0u
    val firstChar = this[0]
    var start: Int
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }

    // Starts at UInt.MAX_VALUE / 36 and is widened to UInt.MAX_VALUE / 10 on first overflow.
    var limitBeforeMul = 119304647u
    while (start < length) {
        // Character.digit also accepts non-ASCII Unicode decimal digits, so such characters parse
        // as their digit values.
        val digit = Character.digit(this[start].code, 10)
        if (digit < 0) return null
        // After the limit has been widened once, exceeding it means another multiplication by ten
        // would overflow UInt, so parsing fails.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 119304647u) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = digit.toUInt() + beforeAdding
        // Catches wraparound on the final add: for "4294967296" the value before the last digit is
        // 429496729, times ten is 4294967290, and adding 6 wraps to 0, which is smaller, so null
        // is returned.
        if (result < beforeAdding) return null
        start++
    }
    return result
}

/**
 * Same rules as the UInt parser over the ULong range; a leading '+' is allowed and a leading '-'
 * gives null.
 */
fun String.parseULongOrNull(): ULong? {
    val length = this.length
    if (length == 0) return null

    var start = 0
    val firstChar = this[0]
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    }

    val radix = 10uL
    var result = 0uL
    // Starts at ULong.MAX_VALUE / 36 and is widened to ULong.MAX_VALUE / 10 on first overflow.
    var limitBeforeMul = 512409557603043100uL
    while (start < length) {
        val digit = Character.digit(this[start].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 512409557603043100uL) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * radix
        result = digit.toUInt().toULong() + beforeAdding
        // Example: "18446744073709551616" reaches 18446744073709551610 before the last add, and
        // adding 6 wraps to 0, so null is returned.
        if (result < beforeAdding) return null
        start++
    }
    return result
}

/**
 * Converts an end-exclusive bound into an IntRange, e.g. toIntRange(2, 5) is 2..4.
 */
fun toIntRange(start: Int, endExclusive: Int): IntRange {
    // At Int.MIN_VALUE subtracting one would wrap to Int.MAX_VALUE, so the empty range is returned
    // instead.
    if (endExclusive <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(start, endExclusive - 1)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun LazyLayoutPinnableItem(
    key: Any?,
    index: Int,
    pinnedItemList: D.N,
    content: @Composable () -> Unit
) {
    // Remembered on both key and list, so a new holder is created when either one changes, while
    // the index is refreshed on every composition.
    val pinnableItem = remember(key, pinnedItemList) { D.M_2(key, pinnedItemList) }
    pinnableItem.c.i(index)
    val parentPinnableContainer = LocalPinnableContainer.current as D.M_2?
    // Re-pin through the new parent without recording state reads.
    Snapshot.withoutReadObservation {
        // The parent is compared by identity, and the held state is swapped only when the parent
        // composition local actually changes.
        if (parentPinnableContainer !== pinnableItem.f.value) {
            pinnableItem.f.value = parentPinnableContainer
            if (pinnableItem.d.h() > 0) {
                (pinnableItem.e.value as D.M_2?)?.b()
                parentPinnableContainer?.a()
                pinnableItem.e.value = parentPinnableContainer
            }
        }
    }
    DisposableEffect(
        pinnableItem,
        B.A_2(pinnableItem, 3) as DisposableEffectScope.() -> DisposableEffectResult
    )
    // Content sees this holder as LocalPinnableContainer, so nested items treat it as their
    // parent.
    CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
}

fun createParagraphLayout(
    text: String,
    style: P0.M_2,
    constraints: Long,
    density: b1.c_2,
    fontFamilyResolver: T0.n_2,
    maxLines: Int,
    overflow: Int,
): P0.a_2 {
    // The same empty list is passed for both list parameters, so the paragraph carries no extra
    // styles.
    val emptyStyles = emptyList<Nothing>()
    return P0.a_2(
        X0.c_2(
            text,
            style,
            emptyStyles,
            emptyStyles,
            fontFamilyResolver,
            density
        ),
        maxLines,
        overflow,
        constraints
    )
}

/**
 * Unpacks float bit patterns from the high and low 32 bits; offset (10f, 20f) and size (30f, 40f)
 * give left 10, top 20, right 40, bottom 60.
 */
fun rectFromOffsetAndSize(offset: Long, size: Long): l0.c_2 {
    val left = Float.fromBits((offset shr 32).toInt())
    val top = Float.fromBits((offset and 0xffffffffL).toInt())
    val right = Float.fromBits((size shr 32).toInt()) + left
    val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
    return l0.c_2(left, top, right, bottom)
}

fun adjustToBoundaries(
    layout: L_2,
    boundaryFunction: M.j,
): M.o_2 {
    // Both anchors are computed with the same crossed flag, which is also stored in the result.
    val isCrossed = layout.c() == 1
    val info = layout.d as M.m_2
    return M.o_2(
        anchorOnBoundary(info, isCrossed, true, boundaryFunction),
        anchorOnBoundary(info, isCrossed, false, boundaryFunction),
        isCrossed
    )
}

@Suppress("UNCHECKED_CAST")
fun updateSelectionBoundary(
    layout: L_2,
    info: M.m_2,
    previousSelectionAnchor: M.n_2,
): M.n_2 {
    // The previous anchor is returned unchanged when the current raw offset equals the previous
    // one.
    var result = previousSelectionAnchor
    val isStartHandle = layout.b
    val rawEndOffset = info.c
    val rawStartOffset = info.b
    val currentRawOffset = if (isStartHandle) rawStartOffset else rawEndOffset
    // Both lazies use NONE: each is computed at most once, only on branches that need it, and only
    // from this thread.
    val currentRawLine = lazy(
        LazyThreadSafetyMode.NONE,
        M.r_2(currentRawOffset, 0, info) as () -> Int
    )
    val otherRawOffset = if (isStartHandle) rawEndOffset else rawStartOffset
    val anchorSnappedToWordBoundary = lazy(
        LazyThreadSafetyMode.NONE,
        M.q_2(info, currentRawOffset, otherRawOffset, layout, currentRawLine) as () -> M.n_2
    )
    // Any previous anchor whose c field is not 1 goes straight to the word-snapped anchor.
    if (1L != previousSelectionAnchor.c) {
        result = anchorSnappedToWordBoundary.value
    } else {
        val previousRawOffset = info.d
        if (currentRawOffset != previousRawOffset) {
            val textLayoutResult = info.e as J_2
            val previousRawLine = textLayoutResult.e(previousRawOffset)
            // Moving onto another line also snaps to the word boundary, whatever the direction.
            if (currentRawLine.value != previousRawLine) {
                result = anchorSnappedToWordBoundary.value
            } else {
                val previousOffset = previousSelectionAnchor.b
                val previousWordBoundary = textLayoutResult.k(previousOffset)
                val isCrossed = rawStartOffset > rawEndOffset
                // The xor flips direction for the end handle or a crossed selection; e.g. the
                // start handle of an uncrossed selection moving from 10 to 7 counts as expanding.
                val isExpanding = if (isStartHandle xor isCrossed) {
                    currentRawOffset < previousRawOffset
                } else {
                    currentRawOffset > previousRawOffset
                }
                // A previous raw offset of -1 is handled like an expanding move.
                result = if (previousRawOffset == -1 || (currentRawOffset != previousRawOffset && isExpanding)) {
                    // If the previous anchor sat inside a word, not on either end of its boundary
                    // range, the handle follows the raw offset; otherwise it snaps to the word.
                    if (previousOffset != (previousWordBoundary shr 32).toInt() &&
                        previousOffset != (previousWordBoundary and 0xffffffffL).toInt()
                    ) {
                        info.a(currentRawOffset)
                    } else {
                        anchorSnappedToWordBoundary.value
                    }
                } else {
                    // Shrinking moves always follow the raw offset without word snapping.
                    info.a(currentRawOffset)
                }
            }
        }
    }
    return result
}

fun anchorOnBoundary(
    info: M.m_2,
    isCrossed: Boolean,
    isStart: Boolean,
    boundaryFunction: M.j,
): M.n_2 {
    // The boundary function is given the raw start offset for the start anchor and the raw end
    // offset for the end anchor.
    val range = boundaryFunction.a(info, if (isStart) info.b else info.c)
    // Takes the high 32 bits of the packed range when exactly one of isCrossed and isStart holds,
    // otherwise the low 32 bits.
    val offset = if (isCrossed xor isStart) {
        range shr 32
    } else {
        range and 0xffffffffL
    }
    return info.a(offset.toInt())
}

fun anchorWithOffset(
    anchor: M.n_2,
    info: M.m_2,
    offset: Int,
): M.n_2 {
    // Keeps the third field of the given anchor and replaces only the offset and the value derived
    // from it.
    val direction = (info.e as J_2).a(offset)
    return M.n_2(direction, offset, anchor.c)
}
