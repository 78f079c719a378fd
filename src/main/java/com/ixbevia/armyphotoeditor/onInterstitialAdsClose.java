/*
 * Callback run when an interstitial closes; GalleryRvAdapter opens ShareActivity from it.
 */
package com.ixbevia.armyphotoeditor;

public interface onInterstitialAdsClose {
    void onClick();
}
