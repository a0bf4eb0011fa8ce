// Copies of Compose (animation, foundation text selection, lazy layout, dialog, fonts), AndroidX
// (datastore, concurrent-futures, savedstate, emoji), kotlinx.serialization, kotlinx.coroutines, okhttp and OMID
// internals, moved unchanged out of UiHelpers.kt. The real dependencies provide them; this file stays out of the build.
@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package app.ui.products

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.ExtractedText
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.*
import androidx.compose.animation.core.*
import androidx.compose.foundation.*
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.gestures.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.lazy.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.*
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.*
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.*
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.*
import androidx.compose.ui.window.*
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.OmidAdSession
import app.data.local.CurrencyEntity
import app.data.remote.CurrencyDto
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorririo.invoicemaker.ui.screens.products.ProductVm
import com.google.common.util.concurrent.ListenableFuture
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.*
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Request
import okhttp3.Response

@JvmField
var cachedImageVector: ImageVector? = null

/**
 * Finds where the item with key sits now. Example: lastKnownIndex 3 and item 3 still has that key
 * gives 3 without a lookup; if the key moved to 7, getIndex gives 7; a null key, an empty provider
 * or a key getIndex cannot find (-1) returns 3 unchanged, even if 3 is now past itemCount.
 */
fun findIndexByKey(lastKnownIndex: Int, itemProvider: LazyLayoutItemProvider, key: Any?): Int {
    if (key != null && itemProvider.itemCount != 0) {
        // The bounds check guards getKey, so a stale index past the end falls through to the
        // lookup instead of reading out of range.
        if (lastKnownIndex < itemProvider.itemCount && key == itemProvider.getKey(lastKnownIndex)) {
            return lastKnownIndex
        }
        val newIndex = itemProvider.getIndex(key)
        if (newIndex != -1) {
            return newIndex
        }
    }
    return lastKnownIndex
}

/**
 * Reaches android.text.EmojiConsistency by reflection, so it compiles against any SDK; an absent
 * class or method, a null result, a non-Set result or any element that is not an IntArray all give
 * an empty set, because every Throwable is caught.
 */
fun emojiConsistencySet(): Set<*> {
    try {
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return Collections.emptySet<Any>()
        val set = result as Set<*>
        // Only sets made of code point arrays are usable
        for (item in set) {
            // One bad element rejects the whole set rather than filtering it out.
            if (item !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.emptySet<Any>()
    }
}

/**
 * Returns the nested Bundle saved under key; a missing entry, a null value or a value of another
 * type all throw IllegalArgumentException with the key in the message.
 */
fun Bundle.requireBundle(key: String): Bundle {
    return getBundle(key)
        ?: throw IllegalArgumentException(
            "No valid saved state was found for the key '" + key +
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
        )
}

/**
 * Both overloads pack the same unit tag with the value as a float, so doubleToSp(12.0) and
 * intToSp(12) give the same Long.
 */
fun doubleToSp(value: Double): Long = packTextUnit(4294967296L, value.toFloat())

fun intToSp(value: Int): Long = packTextUnit(4294967296L, value.toFloat())

/**
 * Status codes in the first group pass the status check outright; 302 and 307 pass only if the
 * response has an Expires header, a max-age, or public or private; every other code is rejected.
 * Example: a 302 whose only header is Cache-Control: no-cache has maxAgeSeconds -1 and neither
 * flag, so it returns false.
 */
fun isCacheable(response: Response, request: Request): Boolean {
    when (response.code) {
        200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {
        }
        302, 307 -> {
            if (response.headers["Expires"] == null &&
                response.cacheControl.maxAgeSeconds == -1 &&
                !response.cacheControl.isPublic &&
                !response.cacheControl.isPrivate
            ) {
                return false
            }
        }
        else -> return false
    }
    // Even after passing the status check, no-store on either the response or the request refuses
    // caching.
    return !response.cacheControl.noStore && !request.cacheControl.noStore
}

// UTF-8 continuation bytes lie in -128..-65
fun isNotContinuationByte(byte: Byte): Boolean = byte > -65

// Dash, start, end, connector, other, initial-quote and final-quote punctuation
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * The unit tag sits in the high bits and the float's raw bits in the low 32; the mask stops a
 * negative float's sign from spreading: -1f has raw bits 0xBF800000, which toLong() would
 * sign-extend across the tag.
 */
fun packTextUnit(unitType: Long, value: Float): Long =
    unitType or (value.toRawBits().toLong() and 0xffffffffL)

/**
 * Maps a standard-library generic class to a built-in kotlinx.serialization serializer, taking
 * element, key and value serializers from serializers in order; e.g. Map<String, Int> matches
 * Map::class and gives LinkedHashMapSerializer(serializers[0], serializers[1]). serializers needs
 * as many entries as the class has type arguments, or indexing throws. Unmatched non-array classes
 * fall back to constructSerializerForGivenTypeArgs.
 */
@Suppress("UNCHECKED_CAST")
fun KClass<Any>.builtinParametrizedSerializer(
    serializers: List<KSerializer<Any?>>,
    elementClassifierIfArray: () -> KClassifier?
): KSerializer<out Any?>? {
    val serializer: KSerializer<out Any?>? = when (this) {
        // Interfaces map to a concrete class: List and Collection to ArrayList, Set to
        // LinkedHashSet, Map to LinkedHashMap; only the exact HashSet and HashMap classes get the
        // hash-based serializers.
        Collection::class, List::class, MutableList::class, ArrayList::class -> ArrayListSerializer(serializers[0])
        HashSet::class -> HashSetSerializer(serializers[0])
        Set::class, MutableSet::class, LinkedHashSet::class -> LinkedHashSetSerializer(serializers[0])
        HashMap::class -> HashMapSerializer(serializers[0], serializers[1])
        Map::class, MutableMap::class, LinkedHashMap::class -> LinkedHashMapSerializer(serializers[0], serializers[1])
        Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
        Pair::class -> PairSerializer(serializers[0], serializers[1])
        Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
        else -> if (this.java.isArray) {
            // Only the array case calls elementClassifierIfArray; its result must be a KClass, or
            // the cast throws.
            ArraySerializer(elementClassifierIfArray() as KClass<Any>, serializers[0])
        } else {
            null
        }
    }
    return serializer ?: constructSerializerForGivenTypeArgs(*serializers.toTypedArray())
}

/**
 * The delegate gets no migrations and a scope on Dispatchers.IO with a SupervisorJob, so one
 * failing child does not cancel the others; each call makes a fresh scope.
 */
fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
): PreferenceDataStoreSingletonDelegate {
    val produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() }
    val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
    return PreferenceDataStoreSingletonDelegate(name, corruptionHandler, produceMigrations, scope)
}

/**
 * A null from serializerOrNull is turned into the not-registered error instead of being returned.
 */
fun <T : Any> KClass<T>.serializer(): KSerializer<T> =
    serializerOrNull() ?: serializerNotRegistered()

/**
 * Passes true to serializerByKTypeImpl, where serializerOrNull below passes false, and a null
 * result throws the not-registered error for the type's class.
 */
fun SerializersModule.serializer(type: KType): KSerializer<Any?> =
    serializerByKTypeImpl(type, true) ?: type.kclass().serializerNotRegistered()

/**
 * The class's own compiled serializer is tried first, then the BUILTIN_SERIALIZERS table keyed by
 * class.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.serializerOrNull(): KSerializer<T>? =
    compiledSerializerImpl() ?: BUILTIN_SERIALIZERS[this] as KSerializer<T>?

fun SerializersModule.serializerOrNull(type: KType): KSerializer<Any?>? =
    serializerByKTypeImpl(type, false)

fun SerializersModule.serializersForParameters(
    typeArguments: List<KType>,
    failOnMissingTypeArgSerializer: Boolean
): List<KSerializer<Any?>>? {
    // In non-failing mode the return inside map leaves the whole function, so a single type
    // argument without a serializer makes the result null rather than a partial list: [String,
    // Unknown] gives null.
    if (!failOnMissingTypeArgSerializer) {
        return typeArguments.map { serializerOrNull(it) ?: return null }
    }
    // In failing mode the first type argument without a serializer throws from serializer(it).
    return typeArguments.map { serializer(it) }
}

// Reduces both packed float components by amount, never below zero
fun shrinkSize(size: Long, amount: Float): Long {
    // Width is read from the high 32 bits and height from the low 32. Example: width 10, height 3,
    // amount 4 gives 6 and 0, since height would be -1.
    val width = max(0.0f, Float.fromBits((size shr 32).toInt()) - amount)
    val height = max(0.0f, Float.fromBits((size and 0xffffffffL).toInt()) - amount)
    return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Reports the whole text as changed: startOffset 0, partialStartOffset -1 and partialEndOffset at
 * the text length. Selection min and max order the ends, so a backwards selection from 5 to 2
 * gives start 2 and end 5. FLAG_SINGLE_LINE is set only when the text has no newline, so empty
 * text counts as single-line.
 */
fun TextFieldValue.toExtractedText(): ExtractedText {
    val extractedText = ExtractedText()
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    extractedText.partialStartOffset = -1
    extractedText.selectionStart = selection.min
    extractedText.selectionEnd = selection.max
    extractedText.flags = if ('\n' !in text) ExtractedText.FLAG_SINGLE_LINE else 0
    return extractedText
}

/**
 * Two or more elements are copied into a new ArrayList before wrapping, so later changes to list
 * do not show through; sizes 0 and 1 use the library's empty and singleton lists, which are
 * read-only too.
 */
fun <T> toImmutableList(list: List<T>): List<T> {
    return when (list.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * Like toImmutableList; the LinkedHashMap copy keeps the source map's iteration order.
 */
fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> {
    return when (map.size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }
}

/**
 * Drives a Transition from targetState, named by label, and hands it to AnimatedTransitionContent;
 * contentKey defaults to the state itself, so each distinct state gets its own composition.
 */
@Composable
fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String,
    contentKey: (targetState: S) -> Any? = { it },
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit
) {
    val transition = updateTransition(targetState, label)
    transition.AnimatedTransitionContent(modifier, transitionSpec, contentAlignment, contentKey, content)
}

/**
 * Rounds half up to one decimal, with fixed spellings for NaN and the infinities. Example: 1.25f
 * gives shifted 12.5, truncated 12, difference 0.5, so 13 / 10 = 1.3. toInt truncates toward zero,
 * so -1.25f gives -12.5, truncated -12, difference -0.5, and the result is -1.2.
 */
fun toStringWithOneDecimal(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0.0f) "-Infinity" else "Infinity"
    }
    val decimals = max(1, 0)
    val factor = 10.0f.pow(decimals)
    val shifted = value * factor
    val truncated = shifted.toInt()
    val rounded = (if (shifted - truncated >= 0.5f) truncated + 1 else truncated) / factor
    return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
}

@Composable
fun <S> Transition<S>.AnimatedTransitionContent(
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    contentAlignment: Alignment,
    contentKey: (targetState: S) -> Any?,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit
) {
    val layoutDirection = LocalLayoutDirection.current
    // All three objects are remembered per transition: rootScope keeps alignment and the
    // transition for specs, currentlyVisible the states on screen in drawing order, contentMap one
    // composable per visible state.
    val rootScope = remember(this) { AnimatedContentTransitionScopeImpl(this, contentAlignment) }
    val currentlyVisible = remember(this) { mutableStateListOf(currentState) }
    val contentMap = remember(this) { mutableScatterMapOf<S, @Composable () -> Unit>() }
    // The settled state must always be among the visible ones; if it is missing, everything else
    // is dropped.
    if (!currentlyVisible.contains(currentState)) {
        currentlyVisible.clear()
        currentlyVisible.add(currentState)
    }
    // Once the transition is at rest, only the current state stays visible.
    if (currentState == targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
            contentMap.clear()
        }
        rootScope.contentAlignment = contentAlignment
    }
    if (currentState != targetState && !currentlyVisible.contains(targetState)) {
        // Replace an entry with the same content key, otherwise add the new target
        val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (index == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[index] = targetState
        }
    }
    // The map is rebuilt whenever either end lacks content, one lambda per visible state; each
    // lambda captures its own state, so a state on its way out keeps drawing itself.
    if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
        contentMap.clear()
        for (i in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[i]
            contentMap[stateForContent] = {
                AnimatedContentItem(
                    this@AnimatedTransitionContent,
                    stateForContent,
                    transitionSpec,
                    rootScope,
                    currentlyVisible,
                    content
                )
            }
        }
    }
    // The transform is recomputed for each new segment, so transitionSpec can depend on the
    // initial and target states.
    val contentTransform = remember(rootScope, segment) { rootScope.transitionSpec() }
    val shouldAnimateSize = remember(rootScope) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
    val rootTransition = rootScope.transition
    // Size animation turns on while a transition runs with a sizeTransform and off once it
    // settles; while it is on, content is clipped to the animated bounds.
    if (rootTransition.currentState == rootTransition.targetState) {
        shouldAnimateSize.value = false
    } else if (sizeTransform.value != null) {
        shouldAnimateSize.value = true
    }
    var sizeModifier: Modifier = Modifier
    if (shouldAnimateSize.value) {
        val sizeAnimation = rootScope.transition.createDeferredAnimation(IntSize.VectorConverter)
        sizeModifier = remember(sizeAnimation) {
            Modifier.clipToBounds().then(SizeModifierElement(rootScope, sizeAnimation, sizeTransform))
        }
    }
    val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
    Layout(
        modifier = modifier.then(sizeModifier),
        measurePolicy = measurePolicy,
        content = {
            for (i in 0 until currentlyVisible.size) {
                val stateForContent = currentlyVisible[i]
                key(contentKey(stateForContent)) {
                    contentMap[stateForContent]?.invoke()
                }
            }
        }
    )
}

@Composable
fun ComposeDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    val currentContent = rememberUpdatedState(content)
    // rememberSaveable keeps the same id when the host is recreated, giving the dialog a stable
    // identity.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // A new DialogWrapper is made only when view or density changes; content goes through
    // currentContent, so a new content lambda shows up without rebuilding the window.
    val dialog = remember(view, density) {
        DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
            val layout = dialogLayout
            layout.setParentCompositionContext(composition)
            layout.content = { currentContent.value() }
            layout.shouldCreateCompositionOnAttachedToWindow = true
            layout.createComposition()
        }
    }
    // The dialog is shown on entry, then dismissed and its composition disposed when it leaves
    // composition or is replaced, so no window outlives it.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }
    // Each applied recomposition pushes the latest dismiss callback, properties and layout
    // direction into the existing dialog.
    SideEffect {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

/**
 * Pairs the transitions with a default SizeTransform and a z-index of 0.
 */
infix fun EnterTransition.contentTransformWith(exit: ExitTransition): ContentTransform =
    ContentTransform(this, exit, 0.0f, SizeTransform())

@Composable
fun HandlePopup(
    positionProvider: OffsetProvider,
    handleReferencePoint: Alignment,
    content: @Composable () -> Unit
) {
    val popupPositionProvider = remember(handleReferencePoint, positionProvider) {
        HandlePositionProvider(handleReferencePoint, positionProvider)
    }
    // The popup is not focusable, so it takes no focus away; clipping is off, so it may reach past
    // the window bounds; there is no dismiss callback.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = null,
        properties = PopupProperties(
            focusable = false,
            securePolicy = SecureFlagPolicy.Inherit,
            clippingEnabled = false
        ),
        content = content
    )
}

/**
 * x goes in the high 32 bits and 0 in the low 32: x = 5 gives 5 shl 32 = 21474836480.
 */
fun horizontalIntOffset(x: Int): Long = (x.toLong() shl 32) or (0L and 0xffffffffL)

@Composable
fun LazyList(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    horizontalAlignment: Alignment.Horizontal? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    verticalAlignment: Alignment.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    content: LazyListScope.() -> Unit
) {
    val latestContent = rememberUpdatedState(content)
    // Built once per state: the derived states use referential equality and recompute only when
    // the content lambda reference changes; callers get a getter, so each read subscribes to those
    // states.
    val itemProviderLambda = remember(state) {
        val scope = LazyItemScopeImpl()
        val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
            LazyListIntervalContent(latestContent.value)
        }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            LazyListItemProviderImpl(state, intervalContentState.value, scope)
        }
        itemProviderState::value
    }
    val semanticState = remember(state, isVertical) { LazyListSemanticState(state, isVertical) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    // Sticky headers are off while a scroll capture is in progress.
    val stickyHeadersEnabled = !LocalScrollCaptureInProgress.current
    val measurePolicy = remember(
        state,
        contentPadding,
        false,
        isVertical,
        horizontalAlignment,
        verticalAlignment,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
        stickyHeadersEnabled
    ) {
        LazyListMeasurePolicy(
            state,
            isVertical,
            contentPadding,
            itemProviderLambda,
            verticalArrangement,
            horizontalArrangement,
            stickyHeadersEnabled,
            coroutineScope,
            graphicsContext,
            horizontalAlignment,
            verticalAlignment
        )
    }
    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
    // Remeasurement and await-layout hooks come first, then semantics built from the same item
    // provider that LazyLayout gets.
    val semanticsModifier = modifier
        .then(state.remeasurementModifier)
        .then(state.awaitLayoutModifier)
        .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled)
    val beyondBoundsState = remember(state, 0) { LazyListBeyondBoundsState(state) }
    val layoutDirection = LocalLayoutDirection.current
    LazyLayout(
        itemProvider = itemProviderLambda,
        modifier = semanticsModifier
            .lazyLayoutBeyondBoundsModifier(
                beyondBoundsState,
                state.beyondBoundsInfo,
                layoutDirection,
                orientation,
                userScrollEnabled
            )
            .then(state.itemAnimator.modifier)
            .scrollingContainer(
                state,
                orientation,
                userScrollEnabled,
                flingBehavior,
                state.internalInteractionSource,
                null
            ),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy
    )
}

@Composable
fun SelectionHandle(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: DpSize = DpSize.Unspecified,
    modifier: Modifier
) {
    // Decides which side the handle is drawn on: a start handle in left-to-right text without
    // crossing is on the left, and right-to-left text or crossed handles flip that. Example:
    // right-to-left, start handle, not crossed gives isLtrNotCrossed false and isLeft false.
    val isLtrNotCrossed = direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
        direction == ResolvedTextDirection.Rtl && handlesCrossed
    val isLeft = if (isStartHandle) isLtrNotCrossed else !isLtrNotCrossed
    // A left handle anchors its top-right corner on the point, so it hangs to the left of it.
    val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
    val semanticsModifier = modifier.semantics(mergeDescendants = false) {
        handleSemantics(offsetProvider, isStartHandle, isLeft)
    }
    val viewConfiguration = LocalViewConfiguration.current
    HandlePopup(offsetProvider, alignment) {
        HandleContent(viewConfiguration, minTouchTargetSize, isLeft, semanticsModifier, offsetProvider)
    }
}

@Composable
fun DefaultSelectionHandle(modifier: Modifier, iconVisible: () -> Boolean, isStartHandle: Boolean) {
    Spacer(
        modifier
            .size(HandleWidth, HandleHeight)
            .composed { Modifier.drawSelectionHandle(iconVisible, isStartHandle) }
    )
}

/**
 * Order matters: a session that was never started fails with the not-started message even if it is
 * also finished.
 */
fun checkStarted(adSession: OmidAdSession) {
    if (!adSession.isStarted) {
        throw IllegalStateException("AdSession is not started")
    }
    checkNotFinished(adSession)
}

/**
 * Throws IllegalArgumentException with message when value is null.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

fun checkNotNullOrEmpty(value: String?, message: String) {
    // TextUtils.isEmpty treats null and an empty string alike, so both throw.
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException(message)
    }
}

@Composable
fun DialogLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = DialogMeasurePolicy)
}

/**
 * Completes the future from deferred: normal completion sets the value, cancellation cancels the
 * future, and any other cause becomes its exception. getCompleted is reached only with a null
 * cause, after completion.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> asListenableFuture(deferred: Deferred<T>): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // The resolver's return value serves only as the future's description in toString.
        deferred
    }

/**
 * Suspends the producer until the channel closes or the coroutine is cancelled, then runs block in
 * both cases through finally.
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // A call from a child coroutine fails this check, because its Job is not the producer scope
    // itself.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        block()
    }
}

fun checkNotFinished(adSession: OmidAdSession) {
    if (adSession.isFinished) {
        throw IllegalStateException("AdSession is finished")
    }
}

fun Modifier.solidBorder(width: Dp, color: Color, shape: Shape): Modifier =
    this.then(BorderModifierNodeElement(width, SolidColor(color), shape))

/**
 * Nulls sort first: (null, "a") gives -1, ("a", null) gives 1, and the same reference or both null
 * give 0. Otherwise first.compareTo(second) runs through an unchecked cast, so unrelated types
 * throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    return (first as Comparable<Any>).compareTo(second)
}

fun createFontFamilyResolver(context: Context): FontFamilyResolverImpl {
    val platformFontLoader = AndroidFontLoader(context)
    // From API 31 the system font-weight adjustment is read from context and applied by the
    // interceptor; below that, 0 means no adjustment.
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
        FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context)
    } else {
        0
    }
    val resolveInterceptor = AndroidFontResolveInterceptor(fontWeightAdjustment)
    return FontFamilyResolverImpl(platformFontLoader, resolveInterceptor)
}

// Draws the handle shape into a shared alpha bitmap, reusing it while it is large enough
fun CacheDrawScope.createHandleImage(radius: Float): ImageBitmap {
    // Example: radius 7.5 gives ceil 8 and edge 16; a later radius 6 (edge 12) reuses that 16 by
    // 16 bitmap, while radius 9 (edge 18) replaces it, together with its canvas.
    val edge = ceil(radius).toInt() * 2
    var imageBitmap = HandleImageCache.imageBitmap
    var canvas = HandleImageCache.canvas
    var drawScope = HandleImageCache.canvasDrawScope
    if (imageBitmap == null || canvas == null || edge > imageBitmap.width || edge > imageBitmap.height) {
        imageBitmap = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
        HandleImageCache.imageBitmap = imageBitmap
        canvas = Canvas(imageBitmap)
        HandleImageCache.canvas = canvas
    }
    if (drawScope == null) {
        drawScope = CanvasDrawScope()
        HandleImageCache.canvasDrawScope = drawScope
    }
    // Drawing covers the whole cached bitmap, which may be larger than edge, so it is cleared
    // first; then a square of side radius fills the top-left corner and a circle centred at
    // (radius, radius) completes the shape with one sharp corner.
    drawScope.draw(
        this,
        layoutDirection,
        canvas,
        Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
    ) {
        drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
        drawRect(color = Color(0xFF000000), size = Size(radius, radius))
        drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
    }
    return imageBitmap
}

fun intEquals(first: Int, second: Int): Boolean = first == second
