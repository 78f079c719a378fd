/*
 * Robolectric tests pin two behaviours: FileUtils.saveBitmapToLocal must put each DirType in its
 * own subfolder of ArmyPhotoFrame on external storage, and SpacesItemDecoration must turn one
 * spacing value into item offsets plus padding on the RecyclerView it decorates.
 */
package com.ixbevia.armyphotoeditor;

import static com.ixbevia.armyphotoeditor.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * Saves a fresh 4x4 ARGB bitmap and wraps the returned path in a File, so each test can check
     * the folder, name and size of what was written.
     */
    private static File save(DirType type) {
        return new File(FileUtils.saveBitmapToLocal(type, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), app()));
    }

    @Test
    public void savedImagesGoToTheirFolderUnderArmyPhotoFrame() {
        File root = new File(Environment.getExternalStorageDirectory(), "ArmyPhotoFrame");
        File gallery = save(DirType.GALLERY);
        assertEquals(new File(root, FileUtils.GALLERY_DIR).getAbsolutePath(), gallery.getParent());
        assertTrue(gallery.getName().matches("IMG_\\d+\\.png"));
        assertTrue(gallery.length() > 0);
        // Only the text folder is expected to hold the NOMEDIA marker, which keeps Android's media
        // scanner out of it, so gallery images stay visible.
        assertFalse(new File(gallery.getParentFile(), FileUtils.NOMEDIA).exists());

        File camera = save(DirType.CAMERA);
        assertEquals(new File(root, FileUtils.CAMERA_DIR).getAbsolutePath(), camera.getParent());

        File text = save(DirType.TEXT);
        assertEquals(new File(root, FileUtils.TEXT_DIR).getAbsolutePath(), text.getParent());
        assertTrue(new File(text.getParentFile(), FileUtils.NOMEDIA).exists());
    }

    @Test
    public void spacesDecorationSplitsTheSpaceAndPadsTheParent() {
        RecyclerView parent = new RecyclerView(app());
        Rect offsets = new Rect();
        // The state argument is null, so getItemOffsets must not read it; a spacing of 5 is
        // expected to give 2 on every side.
        new SpacesItemDecoration(5).getItemOffsets(offsets, new View(app()), parent, null);
        assertEquals(new Rect(2, 2, 2, 2), offsets);
        assertEquals(2, parent.getPaddingLeft());
        assertEquals(2, parent.getPaddingBottom());
        assertFalse(parent.getClipToPadding());
    }
}
