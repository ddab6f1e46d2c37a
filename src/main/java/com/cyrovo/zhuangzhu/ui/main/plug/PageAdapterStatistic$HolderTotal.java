/*
 * Holds the summary row; its electricity, count and paymentTotal text views are bound in the
 * constructor through ButterKnife, and the adapter fills them from the first data item.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PageAdapterStatistic$HolderTotal extends RecyclerView.ViewHolder {
    
    @Bind(R.id.electricity)
    TextView electricity;
    
    @Bind(R.id.count)
    TextView count;
    
    @Bind(R.id.paymentTotal)
    TextView paymentTotal;
    
    public PageAdapterStatistic$HolderTotal(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
