/*
 * Holder that keeps the row view and its owning adapter, while AreaAdapter does the binding.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AreaViewHolder extends RecyclerView.ViewHolder {
    final AreaAdapter adapter;

    AreaViewHolder(AreaAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
