/*
 * Builds the folders and files for saved images. PNGs are written under ArmyPhotoFrame on external
 * storage, in a subfolder picked by DirType, with a .nomedia marker for the text folder. A lazily
 * created singleton keeps the application context, and the internal files-dir paths need it.
 * saveBitmapToLocal is the main entry point: getInstance, then createTempFile, then getDirectory
 * and getParentDirectory.
 */
package com.ixbevia.armyphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {

    public static final String NOMEDIA = ".nomedia";
    private static final String APP_DIR = "Indian Army Suits";
    public static final String TEMP_DIR = APP_DIR + "/.TEMP";
    public static final String GALLERY_DIR = "Indian Army Suits Dir";
    public static final String CAMERA_DIR = "Camera Dir";
    public static final String TEXT_DIR = "Text Dir";
    /**
     * The application context is kept rather than the caller's, so an Activity is not held for the
     * life of the process.
     */
    private static FileUtils instance;
    private static Context mContext;

    private FileUtils() {
        // Checks that external storage is writable, yet the two folders are made under the
        // internal files directory.
        if (isSDCanWrite()) {
            createLocalDir(APP_DIR);
            createLocalDir(TEMP_DIR);
        }
    }

    public static FileUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (FileUtils.class) {
                // Checked again inside the lock, so two threads racing on first use create only
                // one instance.
                if (instance == null) {
                    mContext = context.getApplicationContext();
                    instance = new FileUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the absolute path of the new IMG_<millis>.png, or null if any step throws, so
     * callers must check for null.
     */
    public static String saveBitmapToLocal(DirType type, Bitmap bitmap, Context context) {
        try {
            File file = FileUtils.getInstance(context).createTempFile(type, "IMG_", ".png");
            OutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // Closed in finally so the file handle is released even when compress or flush
                // throws.
                out.close();
            }
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("path", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("path", e.getMessage());
        } catch (Exception e) {
            Log.e("path", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    public File createTempFile(DirType type, String prefix, String extension) throws IOException {
        // The name uses current milliseconds, so two calls in the same millisecond give the same
        // path. createNewFile then returns false, and the existing file is reused and overwritten.
        String outputFilePath = getDirectory(type)
                + File.separator + prefix + System.currentTimeMillis() + extension;
        File file = new File(outputFilePath);
        file.createNewFile();
        return file;
    }

    public String getDirectory(DirType type) {
        String dirPath = getParentDirectory() + File.separator + getDirName(type);

        File file = new File(dirPath);

        // The .nomedia marker is created only when the TEXT folder is first made, which keeps
        // those images out of the media scanner.
        if (!file.exists()) {
            file.mkdirs();

            if (type == DirType.TEXT) {
                File nomediaFile = new File(file.getAbsolutePath() + File.separator + NOMEDIA);
                if (!nomediaFile.exists()) {
                    try {
                        nomediaFile.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * Any type other than CAMERA or TEXT, including GALLERY, maps to the gallery folder.
     */
    private String getDirName(DirType type) {
        if (type == DirType.CAMERA) {
            return CAMERA_DIR;
        } else if (type == DirType.TEXT) {
            return TEXT_DIR;
        } else {
            return GALLERY_DIR;
        }
    }

    public String getParentDirectory() {
        // Example result: <external root>/ArmyPhotoFrame. mkdirs runs only if it is missing, and
        // its result is not checked.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ArmyPhotoFrame");
        if (!file.exists())
            file.mkdirs();

        return file.getAbsolutePath();
    }

    public String getAppDirPath() {

        if (getLocalPath() == null) {
            return null;
        }

        return getLocalPath() + FileUtils.APP_DIR + "/";
    }


    /**
     * Depends on mContext, so getInstance must have run first or this throws a
     * NullPointerException.
     */
    private static String getLocalPath() {
        return mContext.getFilesDir().getAbsolutePath() + "/";
    }

    public boolean isSDCanWrite() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory().canWrite()
                && Environment.getExternalStorageDirectory().canRead();
    }

    /**
     * Returns the File whether or not mkdirs succeeded or the folder already existed.
     */
    public File createLocalDir(String dir) {
        File localDir = new File(getLocalPath() + dir);
        localDir.mkdirs();
        return localDir;
    }
}
