package com.obvezo.view.recyclerView;

/**
 * Load-more callbacks of a paged list: the footer row and the scroll listener ask it whether a
 * page is loading or more pages exist, and ask it to load the next page.
 */
public interface LoadMoreListener {
    /**
     * Load the next page.
     */
    void onLoadMore();

    /**
     * @return true while a page is being loaded.
     */
    boolean isLoading();

    /**
     * @return true if more pages may follow.
     */
    boolean hasMore();
}
