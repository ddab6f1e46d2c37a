/*
 * Holds one month row of the statistics list; the constructor binds date, desc and payment through
 * ButterKnife, so they are set before the adapter writes to them.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PageAdapterStatistic$Holder extends RecyclerView.ViewHolder {
    
    @Bind(R.id.date)
    TextView date;
    
    @Bind(R.id.desc)
    TextView desc;
    
    @Bind(R.id.payment)
    TextView payment;
    
    public PageAdapterStatistic$Holder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
