/*
 * Reads and writes a first-time-loading flag, stored as a string in the private "USER PREFS"
 * preferences file; the value reads back as empty until something sets it.
 */
package com.ixbevia.armyphotoeditor;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public String isFirstTimeLoading = "isFirstTimeLoading";

    public AppPrefs(Context context) {
        this.appSharedPref = context
                .getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }


    public String getIsFirstTimeLoading() {
        return appSharedPref.getString(isFirstTimeLoading, "");
    }

    public void setIsFirstTimeLoading(String isFirstTimeLoading) {
        // commit writes synchronously, so a read right after this call sees the new value.
        prefEditor.putString(this.isFirstTimeLoading, isFirstTimeLoading).commit();
    }
}
