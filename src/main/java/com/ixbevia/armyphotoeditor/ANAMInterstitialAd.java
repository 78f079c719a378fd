/*
 * Shows a full-screen ad, alternating between Facebook Audience Network and AdMob by the parity of
 * Custom.AdsCounter: even uses Facebook, odd uses AdMob. preloadANAMInterstitialAd starts a
 * request, and showANAMInterstitialAd later displays it and increments the counter. If the network
 * ad has not finished loading, a house-ad dialog from the ads database is shown instead. Closing
 * either kind of ad preloads the next one and calls the stored onInterstitialAdsClose listener.
 * All state is static, so there is one pending ad per process, and the show must follow a preload.
 * Example: counter 0 preloads Facebook, the show raises it to 1, and the close preloads AdMob.
 */
package com.ixbevia.armyphotoeditor;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.adsmanager.prelaxadsp.InterstitialAdsDesign.D08InterstitialAds;
import com.adsmanager.prelaxadsp.InterstitialAdsDesign.InterstitialAdsListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ANAMInterstitialAd {

    /**
     * The last context passed to preload or show; the loaders and the house-ad dialog build their
     * objects with it.
     */
    private static Context mContext;

    /**
     * True from the moment a request is issued until the network reports a load or an error.
     */
    public static boolean RequestFlag = false;
    /**
     * The tag from the latest preload or show; "Fail" makes the network close callbacks skip both
     * the reload and the listener.
     */
    static private String FinishTag = "";
    /**
     * Means a request has been issued, not that the ad arrived. It blocks duplicate preloads and
     * is cleared by each show.
     */
    private static boolean LoadedFlag = false;

    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    private static com.google.android.gms.ads.InterstitialAd AMInterstitial;
    private static onInterstitialAdsClose adsListener;

    static public void preloadANAMInterstitialAd(Context context, String FinishTag) {

        mContext = context;

        // This parity test must match the one in showANAMInterstitialAd. The counter only changes
        // after a show, so the preload and the show use the same network.
        if (Custom.AdsCounter % 2 == 0) {
            if (!LoadedFlag) {

                Log.e("FB Req", Custom.AdsCounter + "");

                ANAMInterstitialAd.FinishTag = FinishTag;

                LoadedFlag = true;

                RequestFlag = true;
                loadFBInterstitialAd();
            }

        } else {
            if (!LoadedFlag) {
                Log.e("AM Req", Custom.AdsCounter + "");
                ANAMInterstitialAd.FinishTag = FinishTag;
                LoadedFlag = true;
                RequestFlag = true;
                loadAMInterstitialAd();
            }
        }
    }

    static public void showANAMInterstitialAd(Context context, String FinishTag, onInterstitialAdsClose Listener) {

        mContext = context;

        // Without a prior preload this returns quietly and the listener is never called, so a
        // caller waiting on it would not continue.
        if (LoadedFlag) {
            try {
                // Stored before showing because every close path calls adsListener.
                adsListener = Listener;

                if (Custom.AdsCounter % 2 == 0) {
                    if (ANInterstitialAd.isAdLoaded()) {
                        ANAMInterstitialAd.FinishTag = FinishTag;
                        ANInterstitialAd.show();
                        // Cleared after showing so the close callback's preload can issue a fresh
                        // request.
                        LoadedFlag = false;
                    } else {
                        LoadedFlag = false;
                        ANAMInterstitialAd.FinishTag = FinishTag;
                        // The network ad is not ready yet, so the house ad stands in and carries
                        // the close flow instead.
                        OurThemeAd();
                    }

                } else {
                    if (AMInterstitial.isLoaded()) {
                        ANAMInterstitialAd.FinishTag = FinishTag;
                        AMInterstitial.show();
                        LoadedFlag = false;
                    } else {
                        LoadedFlag = false;
                        ANAMInterstitialAd.FinishTag = FinishTag;
                        OurThemeAd();
                    }
                }
                // Advanced only when a show is attempted, which flips the network that the next
                // preload picks.
                Custom.AdsCounter++;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static private void loadFBInterstitialAd() {

        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, Custom.facebook_Interstitial_id);
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading from here keeps an ad ready for the next show without the caller
                // calling preload again.
                if (!FinishTag.equals("Fail")) {
                    preloadANAMInterstitialAd(mContext, FinishTag);
                    adsListener.onClick();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");

                RequestFlag = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.e("FB", "Add Loaded");

                RequestFlag = false;

                Log.e("FB", Custom.AdsCounter + "");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The request is asynchronous; its result reaches onAdLoaded or onError.
        ANInterstitialAd.loadAd();
    }

    static private void loadAMInterstitialAd() {

        try {
            // Each preload builds a new AdMob object, so the previous ad and its listener are
            // dropped.
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(Custom.google_Interstitial_id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            AMInterstitial.loadAd(adRequest);
            // The listener is attached after loadAd is called; the SDK still delivers the later
            // load result to it.
            AMInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        preloadANAMInterstitialAd(mContext, FinishTag);
                        adsListener.onClick();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    Log.e("AM", "Add Error");

                    RequestFlag = false;
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    Log.e("AM", "Add Loaded");

                    RequestFlag = false;

                    Log.e("AM", Custom.AdsCounter + "");

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shows the library's D08 interstitial dialog when the ads database has records, and otherwise
     * calls the close listener at once so the caller's flow continues.
     */
    static private void OurThemeAd() {
        try {
            OurAppDatabaseAdapter adapter = new OurAppDatabaseAdapter(mContext);

            if (adapter.getRecordFoundOrNot() != 0) {

                final D08InterstitialAds interstitialAds = new D08InterstitialAds(mContext);
                interstitialAds.setCanceledOnTouchOutside(false);
                interstitialAds.setAnimationEnable(true);
                interstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                    @Override
                    public void onClick() {
                        interstitialAds.dismiss();
                        preloadANAMInterstitialAd(mContext, FinishTag);
                        adsListener.onClick();
                    }
                });
                interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the key-up of Back acts, so one press runs dismiss, reload and
                        // callback once, not once for down and once for up. Returning false leaves
                        // the event for the dialog's own handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            interstitialAds.dismiss();
                            preloadANAMInterstitialAd(mContext, FinishTag);
                            adsListener.onClick();
                        }

                        return false;
                    }
                });

                interstitialAds.show();
            } else {
                adsListener.onClick();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
