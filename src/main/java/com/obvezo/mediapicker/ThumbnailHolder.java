package com.obvezo.mediapicker;

import android.view.View;
import android.widget.ImageView;

import d.a.a.a.d_2;

/**
 * Per-row views. attacher wraps this holder's own thumbnail.
 */
class ThumbnailHolder {
    ImageView thumbnail;
    ImageView checkIcon;
    d_2 attacher;

    ThumbnailHolder(View view) {
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        checkIcon = (ImageView) view.findViewById(2131427739);
        attacher = new d_2(thumbnail);
    }
}
