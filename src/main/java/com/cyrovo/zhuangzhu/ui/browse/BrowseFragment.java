/*
 * Shows a web page inside a SubscriptionFragment. The content layout is inflated first;
 * onViewCreated then sets the toolbar title and a back arrow, and loads the "url" argument into
 * the WebView. getTitle and the page both read the arguments Bundle, and both tolerate it being
 * absent.
 */
package com.cyrovo.zhuangzhu.ui.browse;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;

/**
 * Shows the web page of the "url" argument under the "title" argument.
 */
public class BrowseFragment extends SubscriptionFragment {
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse, container, false);
    }

    @Override
    protected String getTitle() {
        // Null when the fragment was created without arguments.
        return getArguments() == null ? null : getArguments().getString("title");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getToolbar();
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        // Links of the page open here, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Without arguments no page is loaded and the WebView stays blank.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
    }
}
