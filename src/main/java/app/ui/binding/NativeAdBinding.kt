/*
 * Finds each view of the native-ad layout once, at construction, so NativeAdListener and others
 * can change those views directly. inflate builds the layout and wraps its root, while bind wraps
 * an existing view, which must be a FrameLayout or the cast throws.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.lorririo.invoicemaker.R

/** The views of res/layout/native_ad.xml, as a view binding would hold them. */
class NativeAdBinding(val root: FrameLayout) {
    /**
     * requireViewById throws when an id is absent, so a layout missing any of these views fails
     * here rather than later.
     */
    val adPlaceholder: View = root.requireViewById<View>(R.id.adPlaceholder)
    val adContent: FrameLayout = root.requireViewById<FrameLayout>(R.id.adContent)
    val loadingIndicator: ProgressBar = root.requireViewById<ProgressBar>(R.id.loadingIndicator)
    val nativeAdView: NativeAdView = root.requireViewById<NativeAdView>(R.id.nativeAdView)
    val icon: ImageView = root.requireViewById<ImageView>(R.id.icon)
    val adLabel: TextView = root.requireViewById<TextView>(R.id.adLabel)
    val headline: TextView = root.requireViewById<TextView>(R.id.headline)
    val starRating: RatingBar = root.requireViewById<RatingBar>(R.id.starRating)
    val body: TextView = root.requireViewById<TextView>(R.id.body)
    val mediaView: MediaView = root.requireViewById<MediaView>(R.id.mediaView)
    val callToAction: Button = root.requireViewById<Button>(R.id.callToAction)

    companion object {
        // With attachToParent true, inflate returns parent itself, so parent must then be the
        // FrameLayout holding these views.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NativeAdBinding =
            NativeAdBinding(inflater.inflate(R.layout.native_ad, parent, attachToParent) as FrameLayout)

        @JvmStatic
        fun bind(view: View): NativeAdBinding = NativeAdBinding(view as FrameLayout)
    }
}
