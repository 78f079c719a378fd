// Stand-in for the maker's house-ad library (com.adsmanager.prelaxadsp, not served).
package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

public interface setOnBackPressListener {
    void onClick();
}
