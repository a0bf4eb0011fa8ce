// Stand-in for Google Mobile Ads' MediaView, which no public registry serves: a plain FrameLayout. The
// stand-in's MediaContent holds no image or video, so setMediaContent has nothing to show; draws
// nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
    }
}
