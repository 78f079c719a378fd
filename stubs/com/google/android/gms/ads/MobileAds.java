// Stand-in for Google Mobile Ads' MobileAds (an ad service, not served or rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** No ad server is reachable, so there is nothing to set up. */
    public static void initialize(Context context) {
    }
}
