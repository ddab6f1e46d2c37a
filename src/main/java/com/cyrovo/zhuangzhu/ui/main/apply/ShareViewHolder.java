/*
 * Caches the views of one share card, so ShareListAdapter looks them up once per inflated card and
 * reuses them through the view's tag.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class ShareViewHolder {
    public TextView statusView;
    RatingBar ratingBar;
    TextView nameView;
    ImageView plugIconView;
    TextView typeView;
    TextView infoView;
    ImageView avatarView;
    TextView operatorView;
    ImageView actionIconView;
}
