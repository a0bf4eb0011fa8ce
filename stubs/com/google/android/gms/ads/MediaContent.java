// Stand-in for Google Mobile Ads' MediaContent, which no public registry serves: a native ad's media,
// here with no image or video in it.
package com.google.android.gms.ads;

public final class MediaContent {
}
