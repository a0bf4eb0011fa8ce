package app.signature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.graphics.Path as ComposePath

/** What a signature screen holds of its pad; the pad's Clear action empties [signaturePad]. */
class SignaturePadState {
    val signaturePad = SignaturePad()
}

/**
 * The strokes drawn on a signature pad, in pad pixels, and the pad's size. It exports them as a
 * bitmap of the pad's size, on a transparent background.
 */
class SignaturePad {
    val strokes = mutableStateListOf<List<Offset>>()
    private val current = mutableStateOf<List<Offset>>(emptyList())
    var width = 0
    var height = 0
    var penWidth = 5f
    var penColor = Color.Black

    val isEmpty: Boolean get() = strokes.isEmpty()

    fun clear() {
        strokes.clear()
        current.value = emptyList()
    }

    internal fun start(at: Offset) {
        current.value = listOf(at)
    }

    internal fun extend(to: Offset) {
        current.value = current.value + to
    }

    internal fun end() {
        if (current.value.isNotEmpty()) strokes.add(current.value)
        current.value = emptyList()
    }

    internal fun drawn(): List<List<Offset>> = strokes + listOf(current.value).filter { it.isNotEmpty() }

    /** The signature as drawn, or null while the pad is empty or not yet laid out. */
    fun getSignatureBitmap(): Bitmap? {
        if (isEmpty || width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            color = penColor.toArgb()
            style = Paint.Style.STROKE
            strokeWidth = penWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }
        val canvas = Canvas(bitmap)
        for (stroke in strokes) {
            val path = Path()
            path.moveTo(stroke[0].x, stroke[0].y)
            // A single touch leaves a dot.
            if (stroke.size == 1) path.lineTo(stroke[0].x + 0.1f, stroke[0].y)
            for (point in stroke.drop(1)) path.lineTo(point.x, point.y)
            canvas.drawPath(path, paint)
        }
        return bitmap
    }
}

/**
 * The drawing pad: a drag draws a stroke, a tap a dot, in penColor with a stroke of penMinWidth
 * to penMaxWidth (their middle); onStartSigning runs as a stroke begins, onSigned as it ends.
 */
@Composable
fun SignaturePadView(
    state: SignaturePadState,
    modifier: Modifier = Modifier,
    penMinWidth: Float = 3f,
    penMaxWidth: Float = 7f,
    penColor: Color = Color.Black,
    onStartSigning: () -> Unit = {},
    onSigned: () -> Unit = {},
) {
    val pad = state.signaturePad
    pad.penWidth = (penMinWidth + penMaxWidth) / 2
    pad.penColor = penColor
    Canvas(
        modifier
            .onSizeChanged {
                pad.width = it.width
                pad.height = it.height
            }
            .pointerInput(pad) {
                detectDragGestures(
                    onDragStart = { pad.start(it); onStartSigning() },
                    onDragEnd = { pad.end(); onSigned() },
                    onDragCancel = { pad.end() },
                ) { change, _ -> pad.extend(change.position) }
            }
            .pointerInput(pad) {
                detectTapGestures { pad.start(it); pad.end(); onSigned() }
            },
    ) {
        for (stroke in pad.drawn()) {
            val path = ComposePath()
            path.moveTo(stroke[0].x, stroke[0].y)
            if (stroke.size == 1) path.lineTo(stroke[0].x + 0.1f, stroke[0].y)
            for (point in stroke.drop(1)) path.lineTo(point.x, point.y)
            drawPath(path, penColor, style = Stroke(pad.penWidth, cap = StrokeCap.Round, join = StrokeJoin.Round))
        }
    }
}
