/*
 * Shows StationParkInfoData records in a RecyclerView, one card per record. onCreateViewHolder and
 * onBindViewHolder only forward to createHolder and bindHolder, which inflate the card and fill
 * it. Binding turns numeric codes into visuals: charge speed picks a speed icon, park status picks
 * a status icon, and the abnormal flag decides whether the voltage, current and energy readings or
 * the textNullNetwork message is visible. Tapping a card hands its record to
 * ParkDialogs.showParkDialog.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.obvezo.app.BaseRecyclerAdapter;
import com.obvezo.view.recyclerView.LoadMoreListener;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Works on the raw BaseRecyclerAdapter type, so every item in dataSet must be a
 * PlugApi.StationParkInfoData for bindHolder's cast to succeed.
 */
public class PageAdapterParking extends BaseRecyclerAdapter {

    public PageAdapterParking(Activity activity, List dataSet, LoadMoreListener listener) {
        super(activity, dataSet, listener);
    }

    /**
     * There is only one card type; viewType is ignored and every holder is a Holder, which the
     * cast in onBindViewHolder relies on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public void bindHolder(Holder holder, int position) {
        // On the raw base type getItem yields Object, hence the cast; an item of another type
        // throws ClassCastException here.
        final PlugApi.StationParkInfoData data = (PlugApi.StationParkInfoData) getItem(position);
        // Speed codes 1, 2 and 3 pick the slow, fast and super icons; any other code falls back to
        // the slow icon, so the ImageView never keeps a recycled card's image.
        switch (data.getChargeSpeed()) {
            case 1:
                holder.speed.setImageResource(R.drawable.ic_charge_speed_slow);
                break;
            case 2:
                holder.speed.setImageResource(R.drawable.ic_charge_speed_fast);
                break;
            case 3:
                holder.speed.setImageResource(R.drawable.ic_charge_speed_super);
                break;
            default:
                holder.speed.setImageResource(R.drawable.ic_charge_speed_slow);
        }
        holder.code.setText(data.getParkNumber());
        // Status -100, 0, 10 and 70 select the offline, idle, charging and fault icons, and
        // unknown codes show idle; the status text comes from getParkStatusDesc, independent of
        // this mapping.
        switch (data.getParkStatus()) {
            case -100:
                holder.imageStatus.setImageResource(R.drawable.ic_park_status_offline);
                break;
            case 0:
                holder.imageStatus.setImageResource(R.drawable.ic_park_status_idle);
                break;
            case 10:
                holder.imageStatus.setImageResource(R.drawable.ic_park_status_charging);
                break;
            case 70:
                holder.imageStatus.setImageResource(R.drawable.ic_park_status_fault);
                break;
            default:
                holder.imageStatus.setImageResource(R.drawable.ic_park_status_idle);
        }
        holder.textStatus.setText(data.getParkStatusDesc());
        holder.device.setText(data.getEquipmentName());
        // Abnormal codes 0 and 2 show the three reading rows and hide textNullNetwork, while 1 and
        // every other value do the opposite. The texts are written in every branch, so hidden rows
        // still hold this record's values; a voltage of 220 renders as 220V.
        switch (data.getAbnormal()) {
            case 0:
                holder.voltage.setText(String.format("%sV", data.getVoltage()));
                holder.currency.setText(String.format("%sA", data.getCurrent()));
                holder.electricity.setText(String.format("%s度", data.getElectricity()));
                // Visibility is set both ways on every bind because a recycled card keeps whatever
                // the previous record left.
                holder.layoutVoltage.setVisibility(View.VISIBLE);
                holder.layoutCurrency.setVisibility(View.VISIBLE);
                holder.layoutElectricity.setVisibility(View.VISIBLE);
                holder.textNullNetwork.setVisibility(View.GONE);
                break;
            case 1:
                holder.voltage.setText(String.format("%sV", data.getVoltage()));
                holder.currency.setText(String.format("%sA", data.getCurrent()));
                holder.electricity.setText(String.format("%s度", data.getElectricity()));
                holder.layoutVoltage.setVisibility(View.GONE);
                holder.layoutCurrency.setVisibility(View.GONE);
                holder.layoutElectricity.setVisibility(View.GONE);
                holder.textNullNetwork.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.voltage.setText(String.format("%sV", data.getVoltage()));
                holder.currency.setText(String.format("%sA", data.getCurrent()));
                holder.electricity.setText(String.format("%s度", data.getElectricity()));
                holder.layoutVoltage.setVisibility(View.VISIBLE);
                holder.layoutCurrency.setVisibility(View.VISIBLE);
                holder.layoutElectricity.setVisibility(View.VISIBLE);
                holder.textNullNetwork.setVisibility(View.GONE);
                break;
            default:
                holder.voltage.setText(String.format("%sV", data.getVoltage()));
                holder.currency.setText(String.format("%sA", data.getCurrent()));
                holder.electricity.setText(String.format("%s度", data.getElectricity()));
                holder.layoutVoltage.setVisibility(View.GONE);
                holder.layoutCurrency.setVisibility(View.GONE);
                holder.layoutElectricity.setVisibility(View.GONE);
                holder.textNullNetwork.setVisibility(View.VISIBLE);
                break;
        }
        // The listener is replaced on each bind so the dialog shows the record the card currently
        // displays.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParkDialogs.showParkDialog(activity, data);
            }
        });
    }

    /**
     * Inflates item_page_parking without attaching it to parent, leaving it to the RecyclerView to
     * add the view itself.
     */
    public Holder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_page_parking, parent, false);
        return new Holder(view);
    }

    /**
     * Holds one card's views; ButterKnife fills every field through
     * PageAdapterParking$Holder$$ViewBinder, so the layout must contain each bound id.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.root)
        LinearLayout root;
        @Bind(R.id.speed)
        ImageView speed;
        @Bind(R.id.code)
        TextView code;
        @Bind(R.id.imageStatus)
        ImageView imageStatus;
        @Bind(R.id.textStatus)
        TextView textStatus;
        @Bind(R.id.device)
        TextView device;
        @Bind(R.id.voltage)
        TextView voltage;
        @Bind(R.id.currency)
        TextView currency;
        @Bind(R.id.electricity)
        TextView electricity;
        @Bind(R.id.layoutVoltage)
        LinearLayout layoutVoltage;
        @Bind(R.id.layoutCurrency)
        LinearLayout layoutCurrency;
        @Bind(R.id.layoutElectricity)
        LinearLayout layoutElectricity;
        @Bind(R.id.textNullNetwork)
        TextView textNullNetwork;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
