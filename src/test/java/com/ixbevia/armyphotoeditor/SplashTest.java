/*
 * Robolectric tests of SplashActivity. Offline, with no ad fill, or after its house-ad dialog is
 * closed or backed out of, it starts SkipActivity and finishes. The first-time flag in AppPrefs
 * changes from "true" to "false" and keeps any other value. Back right after creation finishes the
 * splash.
 */
package com.ixbevia.armyphotoeditor;

import static com.ixbevia.armyphotoeditor.AppTestSupport.addHouseAdRecord;
import static com.ixbevia.armyphotoeditor.AppTestSupport.app;
import static com.ixbevia.armyphotoeditor.AppTestSupport.component;
import static com.ixbevia.armyphotoeditor.AppTestSupport.idle;
import static com.ixbevia.armyphotoeditor.AppTestSupport.nextStartedComponent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static String flag() {
        // A fresh AppPrefs reads what the activity persisted, not any in-memory state.
        return new AppPrefs(app()).getIsFirstTimeLoading();
    }

    @Test
    public void offlineOpensSkipAndStoresFlag() {
        // A null active network is the offline case; Custom.isNetworkAvailable returns false for
        // it.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(component(SkipActivity.class), nextStartedComponent());
        assertTrue(splash.isFinishing());
        assertEquals("false", flag());
    }

    @Test
    public void onlineWithNoFillAndNoHouseAdsGoesOnToSkip() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the posted ad callbacks. With no house-ad record no dialog appears, and the
        // splash moves on to Skip.
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(component(SkipActivity.class), nextStartedComponent());
        assertTrue(splash.isFinishing());
        assertEquals("false", flag());
    }

    @Test
    public void flagTrueBecomesFalseAndAnyOtherValueStays() {
        new AppPrefs(app()).setIsFirstTimeLoading("true");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(component(SkipActivity.class), nextStartedComponent());
        assertEquals("false", flag());

        // Only the exact string "true" is switched; "seen" stays as it was.
        new AppPrefs(app()).setIsFirstTimeLoading("seen");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(component(SkipActivity.class), nextStartedComponent());
        assertEquals("seen", flag());
    }

    @Test
    public void houseAdDialogCloseOrBackGoesOnToSkip() {
        addHouseAdRecord();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Nothing starts while the dialog shows; its close button leads to Skip and finishes the
        // splash.
        dialog.findViewById(android.R.id.closeButton).performClick();
        assertEquals(component(SkipActivity.class), nextStartedComponent());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        // A full back key press, down then up, on the dialog also leads to Skip. The following
        // null shows only one start happened.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(component(SkipActivity.class), nextStartedComponent());
        assertNull(nextStartedComponent());
    }

    @Test
    public void backFinishesSplash() {
        // Only create() runs, so back is tested before start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
