package com.obvezo.mediapicker;

import java.io.File;
import java.io.IOException;

public class MediaFileUtils {

    /**
     * A file for a photo in dir, which is created when missing: the given name, or with a null
     * name a new, empty, uniquely named IMG_*.jpg. Returns null when the file cannot be made.
     */
    public static File createFile(File dir, String name) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (name != null) {
            return new File(dir, name);
        }
        try {
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }
}
