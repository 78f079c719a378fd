/*
 * Shows the image held in the static Custom.selectedImageUri and shares that same URI through a
 * system chooser. The gallery sets the URI before it starts this screen, and this screen only
 * reads it.
 */
package com.ixbevia.armyphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the image chosen in the gallery (Custom.selectedImageUri) and shares it.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Picasso loads asynchronously, so the image view stays empty until the request completes
        // on the main looper.
        Picasso.with(this).load(Custom.selectedImageUri).into((ImageView) findViewById(R.id.ivImage));

        findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URI is read when the tap happens, not at creation, so the shared stream is
                // whatever Custom.selectedImageUri holds at that moment.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Custom.selectedImageUri);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        });
    }
}
