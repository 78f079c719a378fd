/*
 * Home screen that sets up a two-column grid and fills it from the gallery directory's files once
 * read/write storage permission is held. The check runs in onCreate and again in the permission
 * callback, so the grid gets its adapter on either path. Each resume preloads an interstitial for
 * the next gallery tap. The feedback view opens FeedBackActivity.
 */
package com.ixbevia.armyphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbevia.armyphotoeditor.adapter.GalleryRvAdapter;
import com.ixbevia.armyphotoeditor.adapter.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: the gallery of saved images, shown once the storage permission is granted, and the
 * way to the feedback form.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Kept as a field so showGallery can set the adapter from the permission callback, after
     * onCreate has returned.
     */
    private RecyclerView rvGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        rvGallery = (RecyclerView) findViewById(R.id.rvGallery);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 2));
        // With spacing 8, GalleryTest shows the first item getting 8 on all sides and the second
        // getting top 0, even though both sit in the first row.
        rvGallery.addItemDecoration(new GridSpacingItemDecoration(8));

        findViewById(R.id.tvFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), FeedBackActivity.class));
            }
        });

        // Without permission the grid has no adapter until onRequestPermissionsResult sees the
        // grant.
        if (DangerousPermissions.isRWPermissionsGranted(this)) {
            showGallery();
        } else {
            DangerousPermissions.requestRWPermission(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Arms the interstitial for the next tap in the gallery.
        ANAMInterstitialAd.preloadANAMInterstitialAd(this, "true");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the real permission state instead of grantResults, so a partial grant or
        // another request code leaves the gallery unshown.
        if (requestCode == DangerousPermissions.CALLBACK_RW_PERMISSION
                && DangerousPermissions.isRWPermissionsGranted(this)) {
            showGallery();
        }
    }

    private void showGallery() {
        // listFiles returns null if the directory is missing or unreadable; that case becomes an
        // empty array. The ArrayList copy is needed because Arrays.asList is fixed-size, and the
        // adapter's deletes remove entries from this list.
        File[] files = new File(FileUtils.getInstance(this).getDirectory(DirType.GALLERY)).listFiles();
        rvGallery.setAdapter(new GalleryRvAdapter(this,
                new ArrayList<>(Arrays.asList(files == null ? new File[0] : files))));
    }
}
