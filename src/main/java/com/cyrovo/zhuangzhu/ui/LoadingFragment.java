/*
 * Abstract fragment that tracks loading and error flags for one model load and switches between
 * the empty, loading, error and content views. Subclasses supply isEmpty and renderContent, and
 * feed results in through onModelLoaded or onLoadError.
 */
package com.cyrovo.zhuangzhu.ui;

import android.os.Bundle;
import android.view.View;

import com.cyrovo.zhuangzhu.api.BaseModel;

public abstract class LoadingFragment<T extends BaseModel> extends SubscriptionFragment {
    protected boolean loading, error;

    protected abstract boolean isEmpty();

    protected abstract void renderContent();

    private void updateView() {
        // Empty takes precedence, so an empty fragment shows the empty view even while loading or
        // after an error.
        if (isEmpty()) {
            showEmptyView();
        } else if (loading) {
            showLoadingView(false);
        } else if (error) {
            showErrorView();
        } else {
            showContentView();
        }
    }

    protected void onModelLoaded(T model) {
        // An intermediate model keeps the loading view up, so a later model must arrive before
        // content is shown.
        loading = model.intermediate;
        error = false;
        updateView();
        renderContent();
    }

    protected void onLoadError(Throwable e) {
        this.loading = false;
        this.error = true;
        updateView();
        renderContent();
    }

    protected void refresh() {
        // Only the flag and the content change here; the view state is recomputed when a result or
        // error arrives, and renderContent is skipped until the view exists.
        loading = true;
        if (isViewCreated()) {
            renderContent();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                refresh();
            }
        };
        setOnErrorClickListener(clickListener);
        setOnEmptyClickListener(clickListener);

        updateView();
        renderContent();
    }
}
