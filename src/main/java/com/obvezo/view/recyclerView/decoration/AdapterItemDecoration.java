/*
 * Adds nothing to HeaderDecoration; it gives the same sticky headers another class name.
 */
package com.obvezo.view.recyclerView.decoration;

import com.obvezo.view.recyclerView.HeaderDecoration;

/**
 * The sticky section header decoration under the name MainFragment uses; see HeaderDecoration.
 */
public class AdapterItemDecoration extends HeaderDecoration {
    public AdapterItemDecoration(HeaderAdapter adapter) {
        super(adapter);
    }
}
