/*
 * Checks and requests the external-storage permissions, skipping the check on versions before
 * runtime permissions.
 */
package com.ixbevia.armyphotoeditor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Helper class to manage all the permissions we need
 * Its a simply way to encapsulate permission check
 * And also to handle OS version check
 * We are only concerned about dangerous permissions
 */

public class DangerousPermissions {

    public static final int CALLBACK_RW_PERMISSION = 1;

    /**
     * Before API 23 storage permissions are granted at install time, so the answer is always true.
     * From API 23 the result depends only on WRITE_EXTERNAL_STORAGE, which is passed twice.
     */
    public static boolean isRWPermissionsGranted(Context context) {
        boolean hasPermission = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkPermissions(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            hasPermission = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            hasPermission = true;

        return hasPermission;
    }

    /**
     * Ands each permission's grant state; an empty argument list yields true.
     */
    private static boolean checkPermissions(Context context, String... permissions) {
        boolean hasPermissions = true;

        for (String permission : permissions) {
            hasPermissions = hasPermissions
                    && ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }

        return hasPermissions;
    }

    /**
     * Asks for read and write together; the answer arrives in the activity's
     * onRequestPermissionsResult under request code 1.
     */
    public static void requestRWPermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CALLBACK_RW_PERMISSION);

    }

}
