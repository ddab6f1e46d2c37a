package com.cyrovo.zhuangzhu.ui.main.plug;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Holds the summary row's total fee, charge count and energy views.
 */
public class PageAdapterStatistic$HolderTotal extends RecyclerView.ViewHolder {
    
    @Bind({2131427467})
    TextView electricity;
    
    @Bind({2131427683})
    TextView count;
    
    @Bind({2131427682})
    TextView paymentTotal;
    
    public PageAdapterStatistic$HolderTotal(View view) {
        super(view);
        // Fills the annotated fields from this row's view.
        ButterKnife.bind(this, view);
    }
}
