/*
 * Connects LocationSelectFragment's ten view fields to their views by id, and sends clicks on the
 * search, submit and location views to its single onClick. bind must run once the fragment's
 * layout exists, because each lookup is required and fails with the quoted field description if
 * the id is absent. unbind clears all ten fields so the fragment stops holding the views once they
 * are gone.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrovo.zhuangzhu.R;

public class LocationSelectFragment$$ViewBinder<T extends LocationSelectFragment>
        implements ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView locates the view under source, and castView narrows it to the field's
        // declared type; the quoted text names the member in the error raised when the view is
        // missing or of the wrong type.
        view = (View) finder.findRequiredView(source, R.id.map, "field 'mMap'");
        target.mMap = finder.castView(view, R.id.map, "field 'mMap'");
        view = (View) finder.findRequiredView(source, R.id.location, "field 'mLocation' and "
                + "method 'onClick'");
        target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
        // so a quick double tap reaches onClick once; onClick tells the three clickable views
        // apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mapContainer, "field 'mMapContainer'");
        target.mMapContainer = finder.castView(view, R.id.mapContainer, "field 'mMapContainer'");
        view = (View) finder.findRequiredView(source, R.id.search, "field 'mSearch' and method "
                + "'onClick'");
        target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
        view = (View) finder.findRequiredView(source, R.id.latitude, "field 'mLatitude'");
        target.mLatitude = finder.castView(view, R.id.latitude, "field 'mLatitude'");
        view = (View) finder.findRequiredView(source, R.id.longitude, "field 'mLongitude'");
        target.mLongitude = finder.castView(view, R.id.longitude, "field 'mLongitude'");
        view = (View) finder.findRequiredView(source, R.id.bottom_layout, "field "
                + "'mBottomLayout'");
        target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
        view = (View) finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method "
                + "'onClick'");
        target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottom, "field 'mBottom'");
        target.mBottom = finder.castView(view, R.id.bottom, "field 'mBottom'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the destroyed views be collected; the click listeners stay
        // attached to the views themselves.
        target.mMap = null;
        target.mLocation = null;
        target.mMapContainer = null;
        target.mSearch = null;
        target.mAddress = null;
        target.mLatitude = null;
        target.mLongitude = null;
        target.mBottomLayout = null;
        target.mSubmit = null;
        target.mBottom = null;
    }
}
