/*
 * Lets the user send feedback through an email app. The email field is prefilled with a Google
 * account name when the GET_ACCOUNTS permission allows it. The message text is checked, then
 * handed to a chooser as a mailto intent. Leaving the screen, by the back icon or Back, opens
 * RateActivity and closes this one. When the ads database has records, a back-press interstitial
 * runs first and the navigation waits for its callback.
 */
package com.ixbevia.armyphotoeditor;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adsmanager.prelaxadsp.InterstitialAdsDesign.BackPressInterstitialAds;
import com.adsmanager.prelaxadsp.InterstitialAdsDesign.setOnBackPressListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;

public class FeedBackActivity extends Activity {

    EditText etEmail, etText;
    TextView tvSubmit;
    ImageView iv_backpress;

    /**
     * Matches the whole string against Android's built-in email pattern, not just a part of it.
     */
    public static boolean isValidEmailAddress(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        LinearLayout nativeBannerAdContainer = (LinearLayout) findViewById(R.id.native_banner_ad_container);
        Custom.NativeBannerAdd(this, nativeBannerAdContainer);

        init();
    }

    public void init() {

        etEmail = (EditText) findViewById(R.id.etEmail);
        etText = (EditText) findViewById(R.id.etText);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        iv_backpress = (ImageView) findViewById(R.id.iv_backpress);

        // Routes the back icon through onBackPressed so it gets the same ad and RateActivity flow
        // as the hardware Back key.
        iv_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty email field makes Submit do nothing, with no toast shown.
                if (etEmail.getText().length() != 0) {
                    if (!isValidEmailAddress(etEmail.getText().toString())) {
                        Toast.makeText(FeedBackActivity.this, "Please enter valid Email address.", Toast.LENGTH_SHORT).show();
                    } else {
                        if (etText.getText().length() != 0) {
                            sendEmail(etText.getText().toString());
                        } else {
                            Toast.makeText(FeedBackActivity.this, "Please enter text!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // From API 23 Grant_Permission may only start an asynchronous request; prefilling then
        // happens in onRequestPermissionsResult under code 124.
        if (Build.VERSION.SDK_INT < 23) {
            SetEmailAddress();
        } else {
            if (Grant_Permission()) {
                SetEmailAddress();
            }
        }

    }

    public void sendEmail(String text) {

        // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the address is
        // URI-encoded before parsing.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + Uri.encode("feedback@app.example")));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedbacks");
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        try {
            startActivity(Intent.createChooser(emailIntent, "Send email via..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(FeedBackActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

        // Cleared as soon as the chooser is launched, whether or not the user actually sends the
        // mail.
        etText.setText("");

    }

    public void SetEmailAddress() {
        final AccountManager manager = AccountManager.get(this);
        Account[] accounts = manager.getAccountsByType("com.google");
        // Each account overwrites the field, so the last Google account listed is the one shown.
        // With no accounts the field stays as it was.
        for (Account account : accounts) {
            String possibleEmail = account.name;
            etEmail.setText(possibleEmail);
            etEmail.setSelection(etEmail.getText().length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request code 1 ends this screen with RESULT_OK when that child returns OK; any other
            // result is ignored.
            if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 124: {
                // Needs exactly one grant result, which is what the single-permission request at
                // code 124 produces; a denial leaves the email field empty.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SetEmailAddress();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Returns true only when GET_ACCOUNTS is already granted. Otherwise it starts the request and
     * returns false, so the caller waits for the callback.
     */
    public boolean Grant_Permission() {

        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.GET_ACCOUNTS)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, 124);
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        OurAppDatabaseAdapter adapter = new OurAppDatabaseAdapter(FeedBackActivity.this);
        // Either branch ends by opening RateActivity and finishing; the ad branch does it inside
        // the dialog's callback, using the "08" design tag.
        if (adapter.getRecordFoundOrNot() != 0) {
            new BackPressInterstitialAds(FeedBackActivity.this, new setOnBackPressListener() {
                @Override
                public void onClick() {
                    startActivity(new Intent(getApplicationContext(), RateActivity.class));
                    finish();
                }
            }, "08").onBackPressed();
        } else {
            startActivity(new Intent(getApplicationContext(), RateActivity.class));
            finish();
        }

    }

}
