/*
 * Groups media items under a folder path. Equality and hash use only the path, so two folders with
 * the same path are equal, and so are two with a null path, such as ALL_FOLDER.
 */
package com.obvezo.mediapicker;

import java.util.List;

public class MediaFolder {
    public static final MediaFolder ALL_FOLDER = new MediaFolder();
    public String name;
    public String path;
    public List<MediaItem> images;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaFolder that = (MediaFolder) o;

        return !(path != null ? !path.equals(that.path) : that.path != null);

    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
