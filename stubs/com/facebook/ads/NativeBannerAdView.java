// Stand-in for the Facebook Audience Network NativeBannerAdView (an ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_100
    }

    /** Stands in for the rendered banner: an empty view of no content. */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }
}
