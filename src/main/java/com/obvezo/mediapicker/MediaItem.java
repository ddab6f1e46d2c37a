/*
 * Describes one local media file: path, title, pixel size, add and modify times, a type code and
 * MIME type, plus a mutable checked flag that the preview screen flips. Items compare by
 * modification time. Equality and hashing use only the path, so the same file built twice counts
 * as one entry in lists and sets.
 */
package com.obvezo.mediapicker;

import java.io.Serializable;

/**
 * 本地Photo选择的Model
 */
public class MediaItem implements Serializable, Comparable {
    private String path;
    private String title;
    private int width;
    private int height;
    private long dateAdded;
    private long dateModified;
    /**
     * isVideo treats 1 as a video; the constructor that takes no type sets 0.
     */
    private int type;
    private String mimeType;
    private boolean checked;//选择状态, 可修改

    public MediaItem() {
    }

    public MediaItem(String path) {
        this.path = path;
    }

    public MediaItem(String path, String title, int width, int height, long dateAdded,
                     long dateModified, int type, String mimeType, boolean checked) {
        this.path = path;
        this.title = title;
        this.width = width;
        this.height = height;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.type = type;
        this.mimeType = mimeType;
        this.checked = checked;
    }

    public MediaItem(String path, String title, int width, int height, long dateAdded,
                     long dateModified, String mimeType, boolean checked) {
        this(path, title, width, height, dateAdded, dateModified, 0, mimeType, checked);
    }

    /**
     * Positive when this item was modified later than the other one, so a sort puts older items
     * first.
     */
    public int compareDate(MediaItem media) {
        return (int) (dateModified - media.dateModified);
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int compareTo(Object another) {
        return compareDate((MediaItem) another);
    }

    public boolean isVideo() {
        return type == 1;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaItem imageItem = (MediaItem) o;
        return path.equals(imageItem.path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
