/*
 * Shows charge records in a RecyclerView, one card per record, with an optional load-more footer
 * as the last row. The record list, inflater, activity and listener come from BaseRecyclerAdapter;
 * this class adds the footer slot by raising the item count and marking the last position with its
 * own view type. Binding fills the card's text fields from the record and maps its order status to
 * a colored label, and a tap opens the order detail page with the record attached.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.obvezo.app.BaseRecyclerAdapter;
import com.obvezo.view.recyclerView.FooterViewHolder;
import com.obvezo.view.recyclerView.LoadMoreListener;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PageAdapterOrder extends BaseRecyclerAdapter<PlugApi.ChargeRecordListData, RecyclerView.ViewHolder> {
    /**
     * When true, one extra row after the records holds the footer; it changes only through
     * setShowFooter.
     */
    private boolean showFooter;

    public PageAdapterOrder(Activity activity, List<PlugApi.ChargeRecordListData> dataSet, LoadMoreListener listener) {
        super(activity, dataSet, listener);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (showFooter)
            count++;
        return count;
    }

    // view type 1 is an order row, 2 the footer shown as the last row
    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only while showFooter is set: with 10 records
        // plus the footer the count is 11, so position 10 returns 2 and positions 0 to 9 return 1.
        if (showFooter && position == getItemCount() - 1)
            return 2;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.item_page_order, parent, false);
                holder = new Holder(view);
                break;
            // Any type other than 1 also builds the footer holder, which receives the inherited
            // load-more listener.
            case 2:
            default:
                holder = new FooterViewHolder(inflater.inflate(R.layout.listview_more, parent, false), listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                Holder bindHolder = (Holder) holder;
                // Type 1 positions all lie before the footer slot, so getItem is asked only for
                // record rows.
                final PlugApi.ChargeRecordListData data = getItem(position);
                bindHolder.date.setText(String.format("%s - %s", data.getStartTime(), data.getEndTime()));
                bindHolder.name.setText(data.getParkNo());
                // The fee is shown as-is after the currency sign, so a fee of 12.5 renders as
                // ￥12.5.
                bindHolder.payment.setText(String.format("￥%s", data.getFee()));
                bindHolder.electricity.setText(String.format("电量：%s度", data.getElectricity()));
                bindHolder.time.setText(String.format("时长：%s", data.getTimeDesc()));
                // Status codes 0 to 6 each get a fixed label and font color; code 0 and any
                // unlisted code both show 未知.
                switch (data.getOrderStatus()) {
                    case 0:
                        bindHolder.status.setText(Html.fromHtml("<font color='0x999999'>未知</font>"));
                        break;
                    case 1:
                        bindHolder.status.setText(Html.fromHtml("<font color='0x999999'>准备充电</font>"));
                        break;
                    case 2:
                        bindHolder.status.setText(Html.fromHtml("<font color='0xffae0e'>充电中</font>"));
                        break;
                    case 3:
                        bindHolder.status.setText(Html.fromHtml("<font color='0xffae0e'>待支付</font>"));
                        break;
                    case 4:
                        bindHolder.status.setText(Html.fromHtml("<font color='0x80c269'>已支付</font>"));
                        break;
                    case 5:
                        bindHolder.status.setText(Html.fromHtml("<font color='0xdb2030'>订单异常</font>"));
                        break;
                    case 6:
                        bindHolder.status.setText(Html.fromHtml("<font color='0x999999'>无需支付</font>"));
                        break;
                    default:
                        bindHolder.status.setText(Html.fromHtml("<font color='0x999999'>未知</font>"));
                }
                // Each bind installs a new listener capturing this row's record, so a recycled
                // card opens the record it now shows.
                bindHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The record is stored in the bundle keyed by the full name of its class.
                        bundle.putSerializable(PlugApi.ChargeRecordListData.class.getName(), data);
                        Navigator.startFragment(activity, PageFragmentOrderDetail.class, bundle);
                    }
                });

                break;
            case 2:
                bindFooterState(holder);
                break;
        }
    }

    /**
     * Redraws the whole list because adding or removing the footer changes the item count and the
     * last row's view type.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * Holds one order card's views; ButterKnife fills its fields through
     * PageAdapterOrder$Holder$$ViewBinder when the constructor runs.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.root)
        LinearLayout root;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.payment)
        TextView payment;
        @Bind(R.id.electricity)
        TextView electricity;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.status)
        TextView status;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
