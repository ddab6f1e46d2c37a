/*
 * Makes a new empty JPEG file for a photo to be written into.
 */
package com.obvezo.mediapicker;

import java.io.File;
import java.io.IOException;

public class MediaFileUtils {

    /**
     * A new, empty, uniquely named IMG_*.jpg in dir (name is not used). Returns null when the
     * file cannot be made.
     */
    public static File createFile(File dir, String name) {
        try {
            // createTempFile puts a generated part between the prefix and suffix and creates the
            // file atomically, so two calls never return the same file. A null dir means the
            // system temp directory.
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }
}
