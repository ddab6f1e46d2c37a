/*
 * Lists charging statistics: the first data item becomes a summary row, the following items become
 * month rows, and an optional trailing row is the load-more footer. getItemCount adds a slot for
 * the footer, getItemViewType maps each position to type 0, 1 or 2, and onCreateViewHolder and
 * onBindViewHolder both switch on that type.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ViewGroup;

import com.cyrovo.zhuangzhu.R;
import com.obvezo.app.BaseRecyclerAdapter;
import com.obvezo.view.recyclerView.FooterViewHolder;
import com.obvezo.view.recyclerView.LoadMoreListener;

import java.util.List;

/**
 * 充电统计对应的Adapter
 */
public class PageAdapterStatistic extends BaseRecyclerAdapter<PlugApi.Statistic, RecyclerView.ViewHolder> {

    /**
     * Whether a footer row follows the data; it is counted in getItemCount and changed only
     * through setShowFooter.
     */
    private boolean showFooter;
// ------------------------------方法覆写------------------------------

    public PageAdapterStatistic(Activity context, List<PlugApi.Statistic> dataList, LoadMoreListener listener) {
        super(context, dataList, listener);
    }

    @Override
    public int getItemCount() {
        // With four data items and the footer on, the count is 5: summary at 0, months at 1 to 3,
        // footer at 4.
        return super.getItemCount() + (showFooter ? 1 : 0);
    }

    // 0：汇总，1：月度统计，2：列表底部
    @Override
    public int getItemViewType(int position) {
        // Position 0 holds the summary whenever there is data, with or without months and footer.
        if (position == 0 && super.getItemCount() > 0) {
            return 0;
        }
        // With an empty list and the footer on, position 0 is not taken by the summary, so it
        // falls through to here and becomes the footer.
        if (showFooter && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new PageAdapterStatistic$HolderTotal(inflater.inflate(R.layout.item_page_statistic_total, parent, false));
            case 1:
                return new PageAdapterStatistic$Holder(inflater.inflate(R.layout.item_page_statistic, parent, false));
            default:
                // Every type other than 0 and 1, which means type 2, gets the load-more footer,
                // wired to the listener passed in at construction.
                return new FooterViewHolder(inflater.inflate(R.layout.listview_more, parent, false), listener);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlugApi.Statistic item;
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                PageAdapterStatistic$HolderTotal holder = (PageAdapterStatistic$HolderTotal) viewHolder;
                // Both data row types call getItem(position) directly, so the data index and the
                // adapter position are the same.
                item = getItem(position);
                holder.paymentTotal.setText(String.format("￥%s", item.getFee()));
                holder.count.setText(String.format("%d次", item.getNum()));
                holder.electricity.setText(String.format("%s度", item.getElec()));
                break;
            }
            case 1: {
                PageAdapterStatistic$Holder holder = (PageAdapterStatistic$Holder) viewHolder;
                item = getItem(position);
                if (1 == position) {//本月
                    holder.date.setText(String.format("%s（本月）", item.getMonth()));
                    // The fee of the first month row is wrapped in an HTML font tag coloured with
                    // the main_color_normal resource, and Html.fromHtml turns that into styled
                    // text.
                    holder.payment.setText(Html.fromHtml(String.format("<font color='%d'>%s元</font>", activity.getResources().getColor(R.color.main_color_normal), item.getFee())));
                } else {
                    holder.date.setText(item.getMonth());
                    holder.payment.setText(String.format("%s元", item.getFee()));
                }
                holder.desc.setText(String.format("充电%d次，%s度", item.getNum(), item.getElec()));
                break;
            }
            case 2:
                // Footer rows are bound entirely by the base adapter's bindFooterState.
                bindFooterState(viewHolder);
                break;
        }

    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // Every row is rebound, because switching the footer changes the item count by one.
        notifyDataSetChanged();
    }
}
