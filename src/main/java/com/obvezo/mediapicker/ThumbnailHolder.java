/*
 * Caches a preview page's image and check icon views, and attaches a PhotoViewAttacher that adds
 * pinch-zoom and pan gestures to the image.
 */
package com.obvezo.mediapicker;

import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

class ThumbnailHolder {
    ImageView thumbnail;
    ImageView checkIcon;
    PhotoViewAttacher attacher;

    ThumbnailHolder(View view) {
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        checkIcon = (ImageView) view.findViewById(R.id.preview_check);
        attacher = new PhotoViewAttacher(thumbnail);
    }
}
