/*
 * Shows the footer row of a paged list and turns a click on it into a page request. The adapter
 * calls bindState with the list's paging state, which sets the spinner, the text and whether the
 * row takes clicks. A click in the more state shows loading at once and asks the LoadMoreListener
 * for the next page.
 */
package com.obvezo.view.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvezo.R;

/**
 * The last row of a paged list (layout listview_more): a progress spinner and a text.
 * States: 0 loading, 1 more (also after a failed page; a click loads the next page),
 * 2 no more data.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int STATE_LOADING = 0;
    public static final int STATE_MORE = 1;

    private final View progress;
    private final TextView text;
    private final LoadMoreListener listener;
    /**
     * Starts at 0, STATE_LOADING, until bindState runs, so a click before the first bind does
     * nothing.
     */
    private int state;

    public FooterViewHolder(View itemView, LoadMoreListener listener) {
        super(itemView);
        this.listener = listener;
        progress = itemView.findViewById(R.id.more_progress);
        text = (TextView) itemView.findViewById(R.id.more_text);
        itemView.setOnClickListener(this);
    }

    public void bindState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progress.setVisibility(View.VISIBLE);
                text.setText(R.string.loading);
                break;
            case STATE_MORE:
                progress.setVisibility(View.GONE);
                text.setText(R.string.more);
                break;
            default:
                progress.setVisibility(View.GONE);
                text.setText(R.string.no_more_data);
                break;
        }
        // Only the more state takes clicks; setOnClickListener in the constructor made the row
        // clickable, and this call overrides that on every bind.
        itemView.setClickable(state == STATE_MORE);
    }

    @Override
    public void onClick(View v) {
        if (state == STATE_MORE && listener != null && !listener.isLoading()) {
            // Switching to loading first makes a second click fail the state check, so it cannot
            // ask for the same page again.
            bindState(STATE_LOADING);
            listener.onLoadMore();
        }
    }
}
