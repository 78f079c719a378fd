/*
 * Second intro screen: its next button starts SplashActivity and finishes this page, so back from
 * the splash does not return here.
 */
package com.ixbevia.armyphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.android.textviews.FontTextView;

public class SecondPage extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page);

        FontTextView next_btn = (FontTextView) findViewById(R.id.btn_next);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() right after the start removes this page from the back stack, which
                // IntroTest checks through isFinishing().
                startActivity(new Intent(getApplicationContext(), SplashActivity.class));
                finish();
            }
        });
    }
}
