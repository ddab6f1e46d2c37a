package com.cyrovo.zhuangzhu.ui.main.plug;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Holds the date, fee and description views of one monthly statistics row.
 */
public class PageAdapterStatistic$Holder extends RecyclerView.ViewHolder {
    
    @Bind({2131427672})
    TextView date;
    
    @Bind({2131427681})
    TextView desc;
    
    @Bind({2131427674})
    TextView payment;
    
    public PageAdapterStatistic$Holder(View view) {
        super(view);
        // Fills the annotated fields from this row's view.
        ButterKnife.bind(this, view);
    }
}
