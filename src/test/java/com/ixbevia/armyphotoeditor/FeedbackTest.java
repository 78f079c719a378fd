/*
 * Robolectric tests of the feedback and rate screens. Each builds FeedBackActivity after adding a
 * shadow account, with or without GET_ACCOUNTS granted. The tests then drive its email and text
 * fields, submit view, back arrow and back key. They check toasts, started intents and whether the
 * activity finishes. A house-ad record makes back navigation show an ad dialog before RateActivity
 * starts.
 */
package com.ixbevia.armyphotoeditor;

import static com.ixbevia.armyphotoeditor.AppTestSupport.addHouseAdRecord;
import static com.ixbevia.armyphotoeditor.AppTestSupport.app;
import static com.ixbevia.armyphotoeditor.AppTestSupport.component;
import static com.ixbevia.armyphotoeditor.AppTestSupport.nextStarted;
import static com.ixbevia.armyphotoeditor.AppTestSupport.nextStartedComponent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The account name the email field should take once GET_ACCOUNTS is held.
     */
    private static final String EMAIL = "someone@example.com";

    private static FeedBackActivity feedback() {
        // The account is added before setup(), which runs create, start and resume, so the
        // activity can find it while it starts.
        shadowOf(AccountManager.get(app())).addAccount(new Account(EMAIL, "com.google"));
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    private static FeedBackActivity grantedFeedback() {
        // Granting before building means the activity already holds the permission and fills the
        // email without requesting it, as the last check of the first test shows.
        shadowOf(app()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        return feedback();
    }

    private static void submit(FeedBackActivity feedback, String email, String text) {
        ((EditText) feedback.findViewById(R.id.etEmail)).setText(email);
        ((EditText) feedback.findViewById(R.id.etText)).setText(text);
        feedback.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void emailIsFilledFromTheGoogleAccountOnceGetAccountsIsGranted() {
        FeedBackActivity feedback = feedback();
        EditText email = feedback.findViewById(R.id.etEmail);
        assertEquals("", email.getText().toString());
        // Without the permission the field stays empty, and setup issues a request with code 124.
        assertEquals(124, shadowOf(feedback).getLastRequestedPermission().requestCode);

        shadowOf(app()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // The grant goes on the shadow first, then the callback is called directly with a matching
        // result, and the email gets filled.
        feedback.onRequestPermissionsResult(124, new String[]{Manifest.permission.GET_ACCOUNTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(EMAIL, email.getText().toString());

        assertEquals(EMAIL, ((EditText) grantedFeedback().findViewById(R.id.etEmail)).getText().toString());
    }

    @Test
    public void submitChecksEmailAndTextThenSendsTheTextToAnEmailApp() {
        FeedBackActivity feedback = grantedFeedback();
        // An empty email is rejected with no toast and no intent. An address missing its domain
        // suffix gets the invalid-email toast instead.
        submit(feedback, "", "Nice app");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        submit(feedback, "someone@example", "Nice app");
        assertEquals("Please enter valid Email address.", ShadowToast.getTextOfLatestToast());

        submit(feedback, EMAIL, "");
        assertEquals("Please enter text!", ShadowToast.getTextOfLatestToast());

        submit(feedback, EMAIL, "Nice app");
        // The started intent is a chooser wrapping a mailto SENDTO that carries the text. After
        // sending, the text field is cleared.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("Nice app", email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("", ((EditText) feedback.findViewById(R.id.etText)).getText().toString());
    }

    @Test
    public void backArrowAndBackOpenRate_throughTheHouseAdWhenThereAreRecords() {
        FeedBackActivity feedback = grantedFeedback();
        // With no house-ad records, the back arrow starts RateActivity at once and finishes
        // feedback.
        feedback.findViewById(R.id.iv_backpress).performClick();
        assertEquals(component(RateActivity.class), nextStartedComponent());
        assertTrue(feedback.isFinishing());

        // Once a record exists, back shows a dialog and starts nothing until its close button is
        // clicked.
        addHouseAdRecord();
        feedback = grantedFeedback();
        feedback.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(nextStarted());
        ad.findViewById(android.R.id.closeButton).performClick();
        assertEquals(component(RateActivity.class), nextStartedComponent());
        assertTrue(feedback.isFinishing());

        feedback = grantedFeedback();
        feedback.findViewById(R.id.iv_backpress).performClick();
        // On the arrow path the activity is still running while the dialog shows; after close,
        // only the RateActivity start is checked.
        assertFalse(feedback.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        assertEquals(component(RateActivity.class), nextStartedComponent());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        rate.findViewById(R.id.tvRate).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The package name is built into the store URI, so this pins the application id.
        assertEquals(Uri.parse("market://details?id=com.ixbevia.armyphotoeditor"), store.getData());
    }
}
