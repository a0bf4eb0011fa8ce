/*
 * Holds one of two content kinds, picked by which secondary constructor runs, and draws it inside
 * a full-width white card with 10-dp corners. invoke builds a new ScreenContentLambda from the
 * stored fields on each call and runs it, with argument types chosen by kind.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorririo.invoicemaker.R

// Card hosting screen content
// kind 0: the value is a string and the content a Function1
// kind 1: the value is a state holder and the content a Function2
class DialogContent private constructor(
    val kind: Int,
    val state: MutableState<*>,
    val onClick: () -> Unit,
    val value: Any?,
    val content: Function<*>,
) {
    /**
     * Both secondary constructors pass onClick before value to the private one, whatever order
     * their own parameters take.
     */
    constructor(state: MutableState<*>, value: MutableState<*>, onClick: () -> Unit, content: Function2<*, *, *>) :
        this(1, state, onClick, value, content)

    constructor(value: String, state: MutableState<*>, onClick: () -> Unit, content: Function1<*, *>) :
        this(0, state, onClick, value, content)

    @Composable
    operator fun invoke() {
        Card(
            Modifier.fillMaxWidth(1.0f), RoundedCornerShape(10.dp),
            CardDefaults.cardColors(containerColor = colorResource(R.color.google_white)),
        ) {
            // Kind 0 casts value to String and content to Function1. Any other kind uses the other
            // ScreenContentLambda constructor, with a fixed 2 as its last argument.
            if (kind == 0) ScreenContentLambda(value as String, state, onClick, content as Function1<*, *>)()
            else ScreenContentLambda(state, value, onClick, content, 2)()
        }
    }
}
