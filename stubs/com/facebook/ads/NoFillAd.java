// Part of the Facebook Audience Network stand-in (an ad service, not rebuilt here): no ad server is
// reachable, so every load ends in onError with NO_FILL, posted to the main looper. The listener is
// read when that runs.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd implements Ad {

    AdListener adListener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NoFillAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
