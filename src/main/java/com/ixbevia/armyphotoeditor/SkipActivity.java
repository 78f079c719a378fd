/*
 * Shows a skip screen when OurAppDatabaseAdapter reports a nonzero record count. In that case a
 * view from Skip08DesignActivity goes into the native banner container, and StartActivity opens
 * only when its skip listener fires. Otherwise the activity goes straight to StartActivity and
 * closes itself.
 */
package com.ixbevia.armyphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.adsmanager.prelaxadsp.SkipDesigns.Skip08DesignActivity;
import com.adsmanager.prelaxadsp.SkipDesigns.SkipListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;

public class SkipActivity extends AppCompatActivity{

    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        nativeAdContainer = (LinearLayout)findViewById(R.id.native_banner_ad_container);
        OurAppDatabaseAdapter ourAppDatabaseAdapter = new OurAppDatabaseAdapter(SkipActivity.this);
        // Any nonzero result takes the skip-view branch. Zero takes the direct launch below.
        if (ourAppDatabaseAdapter.getRecordFoundOrNot()!=0){
            Skip08DesignActivity skip08DesignActivity = new Skip08DesignActivity();
            // The view is added before the listener is set. The listener is the only way this
            // branch reaches StartActivity.
            nativeAdContainer.addView(skip08DesignActivity.SkipDesignInit(SkipActivity.this));
            skip08DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                @Override
                public void onClick() {
                    // This activity is not finished here, so it stays on the back stack beneath
                    // StartActivity.
                    startActivity(new Intent(getApplicationContext(), StartActivity.class));
                }
            });

        }else {
            startActivity(new Intent(getApplicationContext(), StartActivity.class));
            // Finishing right after the launch removes this screen from the back stack, so Back
            // from StartActivity does not return here.
            finish();
        }
    }
}
