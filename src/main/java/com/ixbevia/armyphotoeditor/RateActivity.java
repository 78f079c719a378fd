/*
 * Shows the rate screen; tapping its rate view fires a view intent at a market details URI built
 * from the running package name.
 */
package com.ixbevia.armyphotoeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The end of the feedback flow: opens this app's store page.
 */
public class RateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);

        findViewById(R.id.tvRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id comes from getPackageName(), so the URI follows whatever package the app
                // is installed under rather than a fixed string.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            }
        });
    }
}
