/*
 * Pairs an image resource id with a text label.
 */
package com.ixbevia.armyphotoeditor;

public class Data {
    public int imageId;
    public String txt;

    Data(int image, String txt) {
        this.imageId = image;
        this.txt = txt;
    }
}
