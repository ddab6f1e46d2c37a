/*
 * Shared base for the plug tabs. It keeps the plug id taken from the arguments, a PlugApi created
 * on first use, and the loading, hasMore and page state that subclasses update around their
 * requests. updateLoadingState mirrors loading onto the host's refresh indicator through the
 * listener and does nothing when no listener was set.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.os.Bundle;
import android.view.View;

import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;

public abstract class PlugBaseFragment extends SubscriptionFragment {
    private PlugApi api;
    // 加载中
    protected boolean loading;
    // 是否有更多数据
    protected boolean hasMore;

    private String plugId;
    /**
     * The last page that loaded successfully; 0 means none yet, so the next page asked for is 1.
     */
    protected int page = 0;
    protected HostCallback listener;

    public void setListener(HostCallback listener) {
        this.listener = listener;
    }

    protected void updateLoadingState() {
        if (listener != null) {
            if (loading) {
                listener.getHost().getRefreshIndicator().startProgress();
            } else {
                listener.getHost().getRefreshIndicator().stopProgress();
            }
        }
    }

    protected PlugApi getApi() {
        // Created once per fragment, on first use.
        if (api == null) {
            api = ApiFactory.createPlugApi();
        }
        return api;
    }

    protected String getPlugId() {
        // Falls back to reading the arguments if it is called before onCreate has stored the id;
        // the arguments must be non-null then.
        if (plugId == null) {
            plugId = getArguments().getString("plug_id");
        }
        return plugId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            plugId = getArguments().getString("plug_id");
        }
    }

    /**
     * A tab sits under the station page's own toolbar and loading bar, so its frame shows no
     * header of its own.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getHeaderView().setVisibility(View.GONE);
    }

}
