/*
 * Builds every screen from one shared layout and lets subclasses supply only the content view.
 * onCreateView inflates that layout, caches the header views and inserts the content. The empty,
 * error and progress views stay as ViewStubs until first shown; showState then makes at most one
 * of them visible and shows or hides the content. Click listeners given before a stub is inflated
 * are kept in fields and attached when it is. onDestroyView drops the inflated state views because
 * the next onCreateView brings fresh stubs.
 */
package com.obvezo.app;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.obvezo.base.R;
import com.obvezo.view.SwipeProgressBarView;

/**
 * The screen frame of every fragment: a header (toolbar and progress bar) above the content that
 * onCreateContentView gives, with empty, error and progress views that replace the content.
 */
public abstract class BackHandlingFragment extends Fragment {

    /**
     * Set in onCreateView and read by the getters, so those are meant for use once the view
     * exists.
     */
    protected View rootView;
    private View contentContainer;
    private View headerView;
    private ViewGroup toolbarContainer;
    private Toolbar toolbar;
    private SwipeProgressBarView refreshIndicator;
    private View headerShadow;
    private View contentView;
    private View emptyView;
    private View errorView;
    private View progressView;
    private View.OnClickListener onErrorClickListener;
    private View.OnClickListener onEmptyClickListener;
    /**
     * True between onCreateView and onDestroyView, so callers can tell whether the cached views
     * belong to a live view.
     */
    private boolean viewCreated;

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_progress, container, false);
        contentContainer = rootView.findViewById(R.id.fragment_container);
        headerView = rootView.findViewById(R.id.fragment_header);
        toolbarContainer = (ViewGroup) rootView.findViewById(R.id.toolbar_container);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        refreshIndicator = (SwipeProgressBarView) rootView.findViewById(R.id.refresh_indicator);
        headerShadow = rootView.findViewById(R.id.header_shadow);
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.fragment_content);
        contentView = onCreateContentView(inflater, content, savedInstanceState);
        // A subclass may return null; the container then stays empty and showState skips the
        // content.
        if (contentView != null) {
            content.addView(contentView, 0);
        }
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        // A recreated view has new stubs. Clearing these makes the show methods inflate again
        // instead of toggling views of the destroyed layout.
        emptyView = errorView = progressView = null;
        super.onDestroyView();
    }

    /**
     * Returns true when back was consumed here; the base consumes nothing.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public View getRootView() {
        return rootView;
    }

    public View getContentContainer() {
        return contentContainer;
    }

    public View getContentView() {
        return contentView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getHeaderShadow() {
        return headerShadow;
    }

    public int getHeaderHeight() {
        // Before the first layout the header measures 0, so its height is estimated from the
        // toolbar height plus the status bar.
        if (headerView.getHeight() > 0) {
            return headerView.getHeight();
        }
        SystemBarMetrics metrics = new SystemBarMetrics(getActivity());
        return metrics.getToolBarHeight() + getStatusBarHeight();
    }

    public int getStatusBarHeight() {
        // On devices older than KitKat the estimate in getHeaderHeight is therefore the toolbar
        // height alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? new SystemBarMetrics(getActivity()).getStatusBarHeight() : 0;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ViewGroup getToolbarContainer() {
        return toolbarContainer;
    }

    public View getToolbarLeftView() {
        return rootView.findViewById(R.id.toolbar_left);
    }

    public View getToolbarRightView() {
        return rootView.findViewById(R.id.toolbar_right);
    }

    /**
     * Empties the toolbar container, so that a screen can inflate its own bar into it.
     */
    public void prepareToolbar() {
        toolbarContainer.removeAllViews();
    }

    /**
     * With overlay on, the header lies over the content instead of above it.
     */
    public void setToolbarOverlay(boolean overlay) {
        View content = rootView.findViewById(R.id.fragment_content);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
        // An anchor of 0 removes the BELOW rule so the content starts at the top; otherwise the
        // content is anchored under the header.
        params.addRule(RelativeLayout.BELOW, overlay ? 0 : R.id.fragment_header);
        // Setting the params again requests a new layout, so the change shows.
        content.setLayoutParams(params);
    }

    public SwipeProgressBarView getRefreshIndicator() {
        return refreshIndicator;
    }

    public void setOnErrorClickListener(View.OnClickListener listener) {
        // Kept so that a stub inflated later still gets the listener.
        onErrorClickListener = listener;
        if (errorView != null) {
            errorView.setOnClickListener(listener);
        }
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        onEmptyClickListener = listener;
        if (emptyView != null) {
            emptyView.setOnClickListener(listener);
        }
    }

    public void showContentView() {
        // null matches none of the state views, so all three are hidden while the content shows.
        showState(null, true);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = ((ViewStub) rootView.findViewById(R.id.fragment_stub_empty)).inflate();
            // Setting even a null listener makes the view clickable, so taps on the empty view
            // stop there.
            emptyView.setOnClickListener(onEmptyClickListener);
        }
        showState(emptyView, false);
    }

    public void showErrorView() {
        if (errorView == null) {
            errorView = ((ViewStub) rootView.findViewById(R.id.fragment_stub_error)).inflate();
            errorView.setOnClickListener(onErrorClickListener);
        }
        showState(errorView, false);
    }

    public void showProgress() {
        showLoadingView(false);
    }

    /**
     * Shows the progress view, over the content when keepContent is true, in its place otherwise.
     */
    public void showLoadingView(boolean keepContent) {
        if (progressView == null) {
            progressView = ((ViewStub) rootView.findViewById(R.id.fragment_stub_progress)).inflate();
        }
        showState(progressView, keepContent);
    }

    private void showState(View state, boolean contentVisible) {
        if (contentView != null) {
            contentView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        }
        // Stubs that were never inflated are still null and are skipped, so only views shown
        // before are touched.
        for (View view : new View[]{emptyView, errorView, progressView}) {
            if (view != null) {
                // For example, showErrorView after showProgress hides the progress view, shows the
                // error view and hides the content.
                view.setVisibility(view == state ? View.VISIBLE : View.GONE);
            }
        }
    }
}
