package com.ixbevia.armyphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the app's Robolectric tests. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the ad stand-ins and the views posted to the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    static ComponentName nextStartedComponent() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent();
    }

    static ComponentName component(Class<?> activity) {
        return new ComponentName(app(), activity);
    }

    /** Puts one record into the house-ad store, so the house-ad branches are taken. */
    static void addHouseAdRecord() {
        new OurAppDatabaseAdapter(app()).getRecordFoundOrNot();
        SQLiteDatabase db = app().openOrCreateDatabase(OurAppDatabaseAdapter.DATABASE_NAME, 0, null);
        db.execSQL("INSERT INTO " + OurAppDatabaseAdapter.TABLE_NAME + " (app_name, package_name) VALUES (?, ?)",
                new Object[]{"Other app", "com.example.other"});
        db.close();
    }
}
