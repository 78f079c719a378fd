/*
 * Selects which subfolder FileUtils.getDirectory uses for a saved image.
 */
package com.ixbevia.armyphotoeditor;

public enum DirType {
    TEXT, CAMERA, GALLERY
}
