package com.ixbevia.armyphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * App-wide ad settings and the state shared between screens.
 */
public class Custom {

    /** Even picks Facebook, odd picks AdMob for the next interstitial (see ANAMInterstitialAd). */
    public static int AdsCounter = 0;

    public static String facebook_Interstitial_id = "YOUR_PLACEMENT_ID";
    public static String facebook_NativeBanner_id = "YOUR_PLACEMENT_ID";
    public static String google_Interstitial_id = "ca-app-pub-3940256099942544/1033173712";

    /** The image chosen in the gallery, shown by ShareActivity. */
    public static Uri selectedImageUri;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Requests a Facebook native banner and adds it to the container once it loads. With no fill
     * the container stays empty.
     */
    public static void NativeBannerAdd(final Activity activity, final LinearLayout container) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, facebook_NativeBanner_id);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }
}
