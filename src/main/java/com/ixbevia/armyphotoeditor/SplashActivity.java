/*
 * Runs at launch. It starts the server-data SDK, the Facebook SDK and Mobile Ads, then tries to
 * show an interstitial before opening SkipActivity. With a network, a Facebook interstitial loads
 * and shows itself. If it errors, a Google Mobile Ads interstitial is tried. If that fails to
 * load, a D08InterstitialAds dialog appears when OurAppDatabaseAdapter reports records. Each close
 * path starts SkipActivity, finishes this activity and updates the first-time flag in AppPrefs.
 * Without a network, no ad is requested.
 */
package com.ixbevia.armyphotoeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.adsmanager.prelaxadsp.InterstitialAdsDesign.D08InterstitialAds;
import com.adsmanager.prelaxadsp.InterstitialAdsDesign.InterstitialAdsListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.adsmanager.prelaxadsp.utils.SDKInitForServerData;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {
    /**
     * Public and static, so code outside this instance can reach it. It is assigned in onCreate
     * before any ad load starts, and every close handler below reads it.
     */
    public static AppPrefs appPrefs;
    /**
     * Created in loadFBInterstitialAd. Its own listener reads it to show the ad.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Created in displayAdMobInAd, so it stays null unless the Facebook ad reports an error.
     */
    private com.google.android.gms.ads.InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Passes this app's package name and a fixed id string. The object is not kept, so
        // whatever it does happens in its constructor.
        new SDKInitForServerData(SplashActivity.this,"com.ixbevia.armyphotoeditor","168");

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        // The SDKs are initialised before AppPrefs and before any ad request, so the ad code below
        // runs against initialised libraries.
        MobileAds.initialize(this);

        appPrefs = new AppPrefs(SplashActivity.this);
        try{
            if(Custom.isNetworkAvailable(SplashActivity.this)) {
            loadFBInterstitialAd();

            } else {
                // Offline path: no ad is attempted, and the flag becomes "false" whatever it held
                // before.
                startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                finish();
                appPrefs.setIsFirstTimeLoading("false");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * After loadAd, control continues only through the listener. onAdLoaded shows the ad, onError
     * hands over to displayAdMobInAd, and onInterstitialDismissed moves on to SkipActivity.
     */
    public void loadFBInterstitialAd() {

        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), Custom.facebook_Interstitial_id);
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
            @Override
            public void onAdLoaded(Ad ad) {

                interstitialAd.show();
                Log.e("FB","Add Loaded");
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB","Add Error");
                // Falls back to the Google interstitial only on a Facebook error. A loaded
                // Facebook ad never triggers it.
                displayAdMobInAd();
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Every branch starts SkipActivity and finishes. The branches differ only in the
                // flag. A blank value (empty or a single space), "isFirstTimeLoading" or "true"
                // becomes "false". Any other value, "false" for example, is left as it is.
                if (!appPrefs.getIsFirstTimeLoading().equals("") && !appPrefs.getIsFirstTimeLoading().equals(" "))
                {
                    if (appPrefs.getIsFirstTimeLoading().equals("isFirstTimeLoading")  || appPrefs.getIsFirstTimeLoading().equals("true")){
                        startActivity(new Intent(SplashActivity.this, SkipActivity.class));
                        SplashActivity.this.finish();
                        appPrefs.setIsFirstTimeLoading("false");
                    } else {
                        startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                        SplashActivity.this.finish();
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, SkipActivity.class));
                   SplashActivity.this.finish();
                    appPrefs.setIsFirstTimeLoading("false");
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });
        // The listener is set before loading so that the load outcome reaches it.
        interstitialAd.loadAd();
    }

    /**
     * Builds a Google Mobile Ads interstitial with Custom.google_Interstitial_id, requests an ad
     * and reacts through the AdListener. onAdLoaded shows it. onAdClosed moves on.
     * onAdFailedToLoad shows the dialog or navigates directly.
     */
    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(getApplicationContext());
            interstitial.setAdUnitId(Custom.google_Interstitial_id);
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached right after loadAd is called. Any exception in this block is
        // caught and dropped without a log.
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitial.loadAd(adRequest);


            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // Same flag rule as in the Facebook dismiss handler: blank,
                    // "isFirstTimeLoading" or "true" become "false", other values stay.
                    if (!appPrefs.getIsFirstTimeLoading().equals("") && !appPrefs.getIsFirstTimeLoading().equals(" "))
                    {
                        if (appPrefs.getIsFirstTimeLoading().equals("isFirstTimeLoading") || appPrefs.getIsFirstTimeLoading().equals("true")){
                            startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                            SplashActivity.this.finish();
                            appPrefs.setIsFirstTimeLoading("false");
                        } else {
                            startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                            SplashActivity.this.finish();
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                        SplashActivity.this.finish();
                        appPrefs.setIsFirstTimeLoading("false");
                    }

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("AM","Add Error");
                    // Last fallback: a nonzero record count shows the D08InterstitialAds dialog.
                    // Zero navigates at once in the else branch.
                    OurAppDatabaseAdapter ourAppDatabaseAdapter = new OurAppDatabaseAdapter(SplashActivity.this);
                    if (ourAppDatabaseAdapter.getRecordFoundOrNot()!=0){
                        D08InterstitialAds interstitialAds = new D08InterstitialAds(SplashActivity.this);
                        // Touching outside does not close the dialog. The close-button and Back
                        // handlers below each dismiss it and then navigate.
                        interstitialAds.setCanceledOnTouchOutside(false);
                        interstitialAds.setAnimationEnable(true);
                        interstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                            @Override
                            public void onClick() {
                                // Dismissed before navigating so the dialog is not left attached
                                // to the activity that is about to finish.
                                interstitialAds.dismiss();
                                if (!appPrefs.getIsFirstTimeLoading().equals("") && !appPrefs.getIsFirstTimeLoading().equals(" "))
                                {
                                    if (appPrefs.getIsFirstTimeLoading().equals("isFirstTimeLoading")  || appPrefs.getIsFirstTimeLoading().equals("true")){
                                        startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                                        SplashActivity.this.finish();
                                        appPrefs.setIsFirstTimeLoading("false");
                                    } else {
                                        startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                                        SplashActivity.this.finish();
                                    }
                                } else {
                                    startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                                    SplashActivity.this.finish();
                                    appPrefs.setIsFirstTimeLoading("false");
                                }
                            }
                        });
                        interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                                // Only the key-up of Back acts, so a single press navigates once
                                // rather than on both down and up.
                                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                    interstitialAds.dismiss();
                                    if (!appPrefs.getIsFirstTimeLoading().equals("") && !appPrefs.getIsFirstTimeLoading().equals(" "))
                                    {
                                        if (appPrefs.getIsFirstTimeLoading().equals("isFirstTimeLoading")  || appPrefs.getIsFirstTimeLoading().equals("true")){
                                            startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                                            SplashActivity.this.finish();
                                            appPrefs.setIsFirstTimeLoading("false");
                                        } else {
                                            startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                                            SplashActivity.this.finish();
                                        }
                                    } else {
                                        startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                                        SplashActivity.this.finish();
                                        appPrefs.setIsFirstTimeLoading("false");
                                    }
                                }
                                // Returning false leaves every key, Back included, to the dialog's
                                // default handling after the code above runs.
                                return false;
                            }
                        });
                        interstitialAds.show();
                    } else {

                       // No record found: no dialog, just the same flag rule and the move to
                       // SkipActivity.
                       if (!appPrefs.getIsFirstTimeLoading().equals("") && !appPrefs.getIsFirstTimeLoading().equals(" "))
                        {
                            if (appPrefs.getIsFirstTimeLoading().equals("isFirstTimeLoading") || appPrefs.getIsFirstTimeLoading().equals("true"))
                            {
                                startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                                SplashActivity.this.finish();
                                appPrefs.setIsFirstTimeLoading("false");
                            } else {
                                startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                                SplashActivity.this.finish();
                            }
                        } else
                       {
                           startActivity(new Intent(getApplicationContext(), SkipActivity.class));
                           SplashActivity.this.finish();
                        appPrefs.setIsFirstTimeLoading("false");
                    }
                    }

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM","Add Loaded");
                    // Shown from inside onAdLoaded, once the ad is ready.
                    interstitial.show();


                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        }catch (Exception e){}
    }

    /**
     * Back closes the splash without starting SkipActivity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
