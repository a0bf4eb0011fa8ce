/*
 * Handles form input in one callback whose job depends on kind. Kind 0 copies a picked image into
 * the app's files directory and flags an empty result. Kind 1 stores an email, starts an existence
 * check and flags a bad format. Kind 2 accepts text of at most five characters. Kind 4 builds a
 * lazy list. The fields are reinterpreted through casts per kind, so a handler only works with the
 * argument types its kind's branch expects.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Patterns
import androidx.compose.foundation.lazy.LazyListScope
import app.form.ListItemKeyLambda
import app.invoice.estimate.EstimateItemsContent
import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

// ──────────────────────────────── 表单输入回调，按 [kind] 区分用途 ────────────────────────────────
@Suppress("UNCHECKED_CAST")
class FormEventHandler : (Any?) -> Unit {

    /**
     * Kinds 0, 1, 2 and 4 have branches; any other value makes invoke do nothing.
     */
    val kind: Int
    val context: Any?
    val avatarState: Any?
    val pathState: MutableState<Any?>

    /**
     * Fixes kind 2: context is the callback that receives accepted text, and avatarState is a list
     * whose emptiness decides the flag.
     */
    constructor(context: (String) -> Unit, avatarState: List<*>, pathState: MutableState<Any?>) {
        kind = 2
        this.context = context
        this.avatarState = avatarState
        this.pathState = pathState
    }

    constructor(pathState: MutableState<Any?>, context: Any?, avatarState: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.pathState = pathState
        this.context = context
        this.avatarState = avatarState
    }

    /**
     * Same fields as the previous constructor with the first two parameters swapped.
     */
    constructor(context: Any?, pathState: MutableState<Any?>, avatarState: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.context = context
        this.pathState = pathState
        this.avatarState = avatarState
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // 选中的图片
                val uri = p1 as Uri?
                if (uri != null) {
                    val ctx = context as Context
                    // —— 复制到内部存储 ----------------------------------------------------------
                    val resolver: ContentResolver = ctx.contentResolver
                    // A null cursor, an empty cursor or a missing DISPLAY_NAME column all fall
                    // back to a generated name of the form "image_<current millis>.jpg".
                    val fileName: String = resolver.query(uri, null, null, null, null)?.use { cur ->
                        val col = cur.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (cur.moveToFirst() && col != -1) cur.getString(col) else null
                    } ?: "image_${System.currentTimeMillis()}.jpg"

                    // 只取文件名部分，防止路径穿越
                    val dstFile = File(ctx.filesDir, File(fileName).name)
                    val dstPath = try {
                        resolver.openInputStream(uri)?.use { input ->
                            FileOutputStream(dstFile).use { output -> input.copyTo(output) }
                        }
                        dstFile.absolutePath // 本地拷贝成功
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null          // 拷贝失败则返回空
                    }

                    // A failed copy stores "", so the blank flag becomes true; a successful copy
                    // stores the absolute path and the flag becomes false.
                    pathState.value   = dstPath.orEmpty()
                    (avatarState as MutableState<Any?>).value = (pathState.value as String).isBlank()
                }
            }
            1 -> {
                // 邮箱输入：保存并校验
                val s = p1 as String
                pathState.value = s
                val viewModel = context as CreateClientVm
                // The existence check runs asynchronously and does not feed the flag set below,
                // which reflects only the format.
                viewModel.viewModelScope.launch {
                    viewModel.checkEmailExists(s)
                }
                val invalid = s.isBlank() || !s.isBlank() && !Patterns.EMAIL_ADDRESS.matcher(s).matches()
                (avatarState as MutableState<Any?>).value = invalid
            }
            2 -> {
                // 最多接受 5 个字符
                val s = p1 as String
                // Longer input is dropped entirely, so a sixth typed character leaves both the
                // callback and the flag unchanged.
                if (s.length <= 5) {
                    (context as (String) -> Unit).invoke(s)
                    // The flag is true only when the text is non-empty and the list in avatarState
                    // has at least one element.
                    pathState.value = s.length > 0 && !(avatarState as List<*>).isEmpty()
                }
            }
            4 -> {
                // LazyColumn 列表内容
                val scope = p1 as LazyListScope
                val items = pathState.value as List<Any?>
                // Rows come from the list in pathState, and each is rendered by
                // EstimateItemsContent with context cast to a String.
                scope.items(
                    items.size, null, ListItemKeyLambda(items, 8),
                ) { EstimateItemsContent(items, context as String, avatarState as MutableState<Any?>, 2)(this, it) }
            }
        }
    }
}
