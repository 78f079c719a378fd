// Stand-in for the maker's house-ad library (com.adsmanager.prelaxadsp, not served): the back-press
// house ad, shown as a D08InterstitialAds dialog whose close calls the listener.
package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

import android.app.Activity;

public class BackPressInterstitialAds {

    private final Activity activity;
    private final setOnBackPressListener listener;

    public BackPressInterstitialAds(Activity activity, setOnBackPressListener listener, String design) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onBackPressed() {
        final D08InterstitialAds dialog = new D08InterstitialAds(activity);
        dialog.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                listener.onClick();
            }
        });
        dialog.show();
    }
}
