/*
 * Shows an intro screen only on first run. The "first" value in my_pref defaults to 1; once it
 * reads 0, the screen forwards straight to SplashActivity. The Next button writes 0 and opens
 * SecondPage.
 */
package com.ixbevia.armyphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import util.android.textviews.FontTextView;

public class FirstPage extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);

        SharedPreferences sp = getSharedPreferences("my_pref", 0);
        int last_preference = sp.getInt("first", 1);

        // finish does not return from onCreate, so the button setup below still runs on the
        // closing activity.
        if (last_preference == 0) {
            Intent next = new Intent(getApplicationContext(), SplashActivity.class);
            startActivity(next);
            finish();

        }

        FontTextView next_btn = (FontTextView) findViewById(R.id.btn_next);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                edit = getSharedPreferences("my_pref", 0).edit();
                // Saved before navigating, so later launches skip this page even if SecondPage is
                // never completed.
                edit.putInt("first", 0);
                edit.commit();
                Intent next = new Intent(getApplicationContext(), SecondPage.class);
                startActivity(next);
                finish();
            }
        });
    }

    private SharedPreferences.Editor edit;

}
