/*
 * Stand-in for PhotoView's uk.co.senab.photoview.PhotoViewAttacher (Chris Banes' PhotoView, not served by any
 * reachable Maven repository; the decompiled code names it d.a.a.a.d_2). Only what the media preview calls:
 * attach to an ImageView, report single taps (OnViewTapListener) and zoom in and out on a double tap.
 */
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    /** Told of a single tap on the attached view, with the tap's position in the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private static final float ZOOMED_SCALE = 2.5f;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private OnViewTapListener onViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // zoom in around the tapped point, or back to the whole picture
                boolean zoomed = PhotoViewAttacher.this.imageView.getScaleX() > 1f;
                PhotoViewAttacher.this.imageView.setPivotX(e.getX());
                PhotoViewAttacher.this.imageView.setPivotY(e.getY());
                setScale(zoomed ? 1f : ZOOMED_SCALE);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    /** Call after the drawable changed: shows the new picture whole. */
    public void update() {
        setScale(1f);
    }

    private void setScale(float scale) {
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
