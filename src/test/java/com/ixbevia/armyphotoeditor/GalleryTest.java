/*
 * Robolectric tests of the home gallery and the share screen. Images are written through FileUtils
 * into the gallery directory, and StartActivity is built with or without storage permission. Each
 * test works on RecyclerView holders: the share, set-as and delete icons open an alert dialog
 * answered by a button. Tapping the image goes to ShareActivity, through a house-ad dialog first
 * when a record exists. A MediaScannerConnection shadow answers scans at once, so the share path
 * can complete inside a test.
 */
package com.ixbevia.armyphotoeditor;

import static com.ixbevia.armyphotoeditor.AppTestSupport.addHouseAdRecord;
import static com.ixbevia.armyphotoeditor.AppTestSupport.app;
import static com.ixbevia.armyphotoeditor.AppTestSupport.component;
import static com.ixbevia.armyphotoeditor.AppTestSupport.idle;
import static com.ixbevia.armyphotoeditor.AppTestSupport.nextStarted;
import static com.ixbevia.armyphotoeditor.AppTestSupport.nextStartedComponent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.ixbevia.armyphotoeditor.adapter.GalleryRvAdapter;
import com.ixbevia.armyphotoeditor.adapter.GalleryRvHolders;
import com.ixbevia.armyphotoeditor.adapter.GridSpacingItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The shadow applies to every test in the class, so any scan the app makes reports SCANNED.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryTest.AnsweringMediaScanner.class)
public class GalleryTest {

    /** Robolectric records a scan without answering; this shadow answers it with a content Uri. */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringMediaScanner {
        /**
         * Content URI reported for each scan. The share test expects the send intent to carry
         * exactly this, not the file URI.
         */
        static final Uri SCANNED = Uri.parse("content://media/external/images/media/7");

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Only the first path is answered, synchronously, so the listener has run before
            // scanFile returns.
            callback.onScanCompleted(paths[0], SCANNED);
        }
    }

    /**
     * With both granted, DangerousPermissions.isRWPermissionsGranted turns true, as the first test
     * asserts.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static File saveImage() {
        // Saves an 8 by 8 bitmap and returns the written file. The wallpaper test checks that
        // width of 8.
        return new File(FileUtils.saveBitmapToLocal(DirType.GALLERY, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), app()));
    }

    private static RecyclerView gallery(StartActivity start) {
        // Idles first so posted layout passes run and holders exist for lookup.
        idle();
        return start.findViewById(R.id.rvGallery);
    }

    private static GalleryRvHolders item(StartActivity start, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        return (GalleryRvHolders) gallery(start).findViewHolderForAdapterPosition(position);
    }

    private static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Idles after the click so work posted by the button handler runs before the assertions.
        dialog.getButton(button).performClick();
        idle();
    }

    private static ActivityController<StartActivity> startWithPermission() {
        // Granting before building sends onCreate straight into showGallery.
        shadowOf(app()).grantPermissions(STORAGE);
        return Robolectric.buildActivity(StartActivity.class).setup();
    }

    @Test
    public void galleryShowsSavedImagesOnceStoragePermissionIsGranted() {
        File saved = saveImage();
        // Robolectric starts with the permission denied, so onCreate requests it and the grid has
        // no adapter yet.
        assertFalse(DangerousPermissions.isRWPermissionsGranted(app()));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(DangerousPermissions.CALLBACK_RW_PERMISSION, shadowOf(start).getLastRequestedPermission().requestCode);
        assertNull(gallery(start).getAdapter());

        shadowOf(app()).grantPermissions(STORAGE);
        assertTrue(DangerousPermissions.isRWPermissionsGranted(app()));
        // StartActivity rechecks the real state, so the grant array here only mirrors it.
        start.onRequestPermissionsResult(DangerousPermissions.CALLBACK_RW_PERMISSION, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, gallery(start).getAdapter().getItemCount());
        // The holder tags its image view with its File, which ties holder 0 to the saved file.
        assertEquals(saved, item(start, 0).ivGallery.getTag());
    }

    @Test
    public void homeShowsAGridSpacedWithTopSpaceForTheFirstItemOnly_andOpensFeedback() {
        saveImage();
        saveImage();
        StartActivity start = startWithPermission().get();
        RecyclerView rv = gallery(start);
        // A separate decoration of spacing 8 is queried for the first two laid-out children, with
        // a null state.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(8);
        Rect first = new Rect();
        decoration.getItemOffsets(first, rv.getChildAt(0), rv, null);
        // Position 0 gets 8 on every side; position 1, in the same two-column row, gets top 0.
        assertEquals(new Rect(8, 8, 8, 8), first);
        Rect second = new Rect();
        decoration.getItemOffsets(second, rv.getChildAt(1), rv, null);
        assertEquals(new Rect(8, 0, 8, 8), second);

        start.findViewById(R.id.tvFeedback).performClick();
        assertEquals(component(FeedBackActivity.class), nextStartedComponent());
    }

    @Test
    public void shareYesScansAndSendsTheScannedUri() {
        File saved = saveImage();
        StartActivity start = startWithPermission().get();
        item(start, 0).imgShare.performClick();
        // Yes triggers a scan, and the shadow's answer yields a chooser around a send intent. That
        // intent carries the scanned URI as stream and the file path as subject.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AnsweringMediaScanner.SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(saved.getPath(), send.getStringExtra(Intent.EXTRA_SUBJECT));

        item(start, 0).imgShare.performClick();
        // No shows a toast and starts nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("You clicked on NO", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void setAsYesSetsTheWallpaper() {
        saveImage();
        StartActivity start = startWithPermission().get();
        item(start, 0).imgSetAs.performClick();
        // After yes, the system wallpaper is set; its width of 8 matches the saved bitmap.
        answer(DialogInterface.BUTTON_POSITIVE);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(8, wallpaper.getWidth());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteYesRemovesFileAndItem_noKeepsThem() {
        File saved = saveImage();
        StartActivity start = startWithPermission().get();
        item(start, 0).imgDelete.performClick();
        // No keeps the file and the item. Yes then deletes the file and removes the only item, and
        // the empty list brings the no-image toast.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(saved.exists());
        assertEquals(1, gallery(start).getAdapter().getItemCount());

        item(start, 0).imgDelete.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertEquals(0, gallery(start).getAdapter().getItemCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensShareActivityEveryTimeTheGalleryResumes() {
        File saved = saveImage();
        ActivityController<StartActivity> controller = startWithPermission();
        // The tap stores the image's file URI in Custom.selectedImageUri before ShareActivity
        // starts.
        item(controller.get(), 0).ivGallery.performClick();
        assertEquals(Uri.fromFile(saved), Custom.selectedImageUri);
        assertEquals(component(ShareActivity.class), nextStartedComponent());

        // Pause and resume run onResume again, which preloads the interstitial again, so the
        // second tap also reaches ShareActivity.
        controller.pause().resume();
        idle();
        item(controller.get(), 0).ivGallery.performClick();
        assertEquals(component(ShareActivity.class), nextStartedComponent());
    }

    @Test
    public void tapWithHouseAdsShowsTheAdFirst() {
        saveImage();
        // With a record the tap first shows a dialog and starts nothing until its close button is
        // clicked.
        addHouseAdRecord();
        StartActivity start = startWithPermission().get();
        item(start, 0).ivGallery.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(nextStarted());
        ad.findViewById(android.R.id.closeButton).performClick();
        assertEquals(component(ShareActivity.class), nextStartedComponent());
    }

    @Test
    public void tapWhileARequestIsInFlightOpensShareActivityDirectly() {
        saveImage();
        StartActivity start = startWithPermission().get();
        // RequestFlag is static, so finally resets it to keep later tests in the same process from
        // seeing it set.
        ANAMInterstitialAd.RequestFlag = true;
        try {
            item(start, 0).ivGallery.performClick();
            assertEquals(component(ShareActivity.class), nextStartedComponent());
        } finally {
            ANAMInterstitialAd.RequestFlag = false;
        }
    }

    @Test
    public void batchDeleteRemovesSelectedFilesAndLeavesDeleteMode() {
        File kept = saveImage();
        // The rename makes the two files differ even if saveImage writes the same name each time.
        File gone = new File(kept.getParent(), "other.png");
        assertTrue(kept.renameTo(gone));
        kept = saveImage();
        List<File> files = new ArrayList<>(Arrays.asList(kept, gone));
        // The activity is only constructed, not set up. The list is the test's own, so the
        // adapter's removals show in files.
        GalleryRvAdapter adapter = new GalleryRvAdapter(Robolectric.buildActivity(StartActivity.class).get(), files);
        adapter.setDeleteMode(true);
        // addFile marks one file. deleteSelected removes only marked files from disk and list,
        // then clears the marks and leaves delete mode.
        adapter.addFile(gone);
        adapter.deleteSelected();
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(Arrays.asList(kept), files);
        assertTrue(adapter.getDeleteList().isEmpty());
        assertFalse(adapter.isDeleteMode());
    }

    @Test
    public void shareActivityShowsAndSharesTheChosenImage() throws InterruptedException {
        Custom.selectedImageUri = Uri.fromFile(saveImage());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ImageView image = share.findViewById(R.id.ivImage);
        // Picasso decodes off the main thread and delivers on the main looper, so the loop
        // alternates looper idling with short sleeps, up to 100 rounds.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertNotNull(image.getDrawable());
        share.findViewById(R.id.tvShare).performClick();
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is the same static URI the screen displayed.
        assertEquals(Custom.selectedImageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
