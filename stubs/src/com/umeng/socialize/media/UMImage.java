// Stand-in for Umeng share (com.umeng.socialize, not on Maven Central): an image to share (by URL).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String mUrl;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
