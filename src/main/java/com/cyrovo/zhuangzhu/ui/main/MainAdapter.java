/*
 * Feeds the main station list. Row 0 is always the request row with two entry points, and rows
 * from 1 onward map to the base adapter's stations, shifted by one. The caller's StationCounts
 * splits those station rows into three consecutive groups. getHeaderId and bindGroupHeader turn a
 * position into a group id and a labelled count for the header decoration. Taps open the share,
 * charger-request or station-detail screens through listeners built during binding. With no
 * stations, one header-type row follows the request row.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.bean.Station;
import com.obvezo.app.BaseRecyclerAdapter;
import com.obvezo.view.recyclerView.HeaderDecoration;
import com.obvezo.view.recyclerView.LoadMoreListener;

import java.util.List;

public class MainAdapter extends BaseRecyclerAdapter implements HeaderDecoration.HeaderAdapter {

    public static final int TYPE_REQUEST_FOR_CONNECTION = 0;
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_HEADER = 2;

    /**
     * Group sizes in list order: master, home, build. Positions beyond their sum get header id -1.
     */
    StationCounts stationCounts;

    public MainAdapter(Activity context, List<Station> data, LoadMoreListener listener, StationCounts stationCounts) {
        super(context, data, listener);
        this.stationCounts = stationCounts;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the request row. An empty list still reports 2 so a header-type row
        // appears below it. For example, 5 stations give 6 rows and 0 stations give 2.
        return super.getItemCount() == 0 ? 2 : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_COMMON;

        switch (position) {
            case 0:
                type = TYPE_REQUEST_FOR_CONNECTION;
                break;
            default:
                // Position 1 becomes TYPE_HEADER only when the data is empty; otherwise every row
                // after 0 is a station row.
                if (1 == position && super.getItemCount() == 0) {
                    type = TYPE_HEADER;
                }
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_REQUEST_FOR_CONNECTION:
                holder = new MainAdapter$HolderA(inflater.inflate(R.layout.main_item_a, parent, false));
                break;
            case TYPE_COMMON:
                holder = new MainAdapter$HolderB(inflater.inflate(R.layout.main_item_b, parent, false));
                break;
            case TYPE_HEADER:
            default:
                // TYPE_HEADER and any unknown type both inflate the header layout.
                holder = new MainViewHolder(inflater.inflate(R.layout.main_item_for_header, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header-type row has no case here and is shown as inflated.
        switch (getItemViewType(position)) {
            case TYPE_REQUEST_FOR_CONNECTION:
                MainAdapter$HolderA holderA = (MainAdapter$HolderA) holder;
                holderA.layoutRequestForConnection.setOnClickListener(new MainAdapter$1(this));
                holderA.layoutRequestForCharger.setOnClickListener(new MainAdapter$2(this));
                break;
            case TYPE_COMMON:
                // getStation reads data index position - 1; a null station skips binding the row.
                final Station station = getStation(position);
                if (station == null)
                    break;
                MainAdapter$HolderB holderB = (MainAdapter$HolderB) holder;
                holderB.name.setText(station.getName());
                // The online-time line is hidden when the text is empty or only whitespace.
                if (!TextUtils.isEmpty(station.getOnlineTimeCn().trim())) {
                    holderB.time.setText(String.format("上线：%s", station.getOnlineTimeCn()));
                    holderB.time.setVisibility(View.VISIBLE);
                } else {
                    holderB.time.setVisibility(View.GONE);
                }
                holderB.quantity.setText(String.format("管理：%d个车位", station.getQuantity()));
                // Abnormal codes 1 to 3 each set their own badge background and label; 0 and any
                // other value hide the badge.
                switch (station.getAbnormal()) {
                    case 0:
                        holderB.status.setVisibility(View.GONE);
                        break;
                    case 1:
                        holderB.status.setBackgroundResource(R.drawable.shape_rectangle_for_station_status_1);
                        holderB.status.setText("维护中");
                        holderB.status.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holderB.status.setBackgroundResource(R.drawable.shape_rectangle_for_station_status_2);
                        holderB.status.setText("站点已隐藏");
                        holderB.status.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holderB.status.setBackgroundResource(R.drawable.shape_rectangle_for_station_status_3);
                        holderB.status.setText("网络异常");
                        holderB.status.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holderB.status.setVisibility(View.GONE);
                        break;
                }
                if (position > 0 && position <= stationCounts.getMasterCount()) {

                }
                if (position > stationCounts.getMasterCount() && position <= stationCounts.getMasterCount() + stationCounts.getHomeCount()) {

                }
                // Stations in the third group never show a badge, even with a nonzero abnormal
                // code. With master 2, home 3 and build 1, the badge is hidden at position 6.
                if (position > stationCounts.getMasterCount() + stationCounts.getHomeCount() && position <= stationCounts.getMasterCount() + stationCounts.getHomeCount() + stationCounts.getBuildCount()) {
                    holderB.status.setVisibility(View.GONE);
                }
                // Loads the image with RoundedCornerTransform given the argument 10, showing the
                // placeholder until loading finishes.
                Glide.with(activity).load(station.getImage().getFilename())
                        .transform(new RoundedCornerTransform(activity, 10))
                        .placeholder(R.drawable.shape_empty_drawable).crossFade().into(holderB.image);
                // The listener captures this station and position so that a later tap opens
                // exactly this station.
                holderB.root.setOnClickListener(new MainAdapter$3(this, station, position));
                break;
        }
    }

    public MainAdapter$HolderGroupHeader createGroupHeader(ViewGroup parent) {
        return new MainAdapter$HolderGroupHeader(inflater.inflate(R.layout.main_item_for_group_header, parent, false));
    }

    public void bindGroupHeader(MainAdapter$HolderGroupHeader holder, int position) {
        // Ids 1, 2 and 3 label the three groups with their counts from stationCounts. Id -1, which
        // row 0 and positions outside the groups get, hides the header view.
        switch ((int) getHeaderId(position)) {
            case 1:
                holder.header.setText(String.format("已联网站点（%d）", stationCounts.getMasterCount()));
                break;
            case 2:
                holder.header.setText(String.format("未联网站点（%d）", stationCounts.getHomeCount()));
                break;
            case 3:
                holder.header.setText(String.format("未上线站点（%d）", stationCounts.getBuildCount()));
                break;
            default:
                holder.header.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createGroupHeader(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int headerPosition) {
        bindGroupHeader((MainAdapter$HolderGroupHeader) viewHolder, headerPosition);
    }

    // Position 0 is the request entry row, so stations are shifted by one.
    public Station getStation(int position) {
        // When the data is empty every position returns null, including position 1, so no station
        // row is bound then.
        return position == 0 || super.getItemCount() == 0 ? null :
                (Station) super.getItem(position - 1);
    }

    /**
     * Tests the position against cumulative bounds. With master 2, home 3 and build 1, positions 1
     * to 2 give 1, 3 to 5 give 2, 6 gives 3, and row 0 gives -1. A group with a count of zero has
     * an empty range, so its id never appears.
     */
    @Override
    public long getHeaderId(int position) {
        long id = -1;
        Station station = getStation(position);
        if (station == null)
            return id;
        if (position > 0 && position <= stationCounts.getMasterCount()) {
            id = 1;
        }
        if (position > stationCounts.getMasterCount() && position <= stationCounts.getMasterCount() + stationCounts.getHomeCount()) {
            id = 2;
        }
        if (position > stationCounts.getMasterCount() + stationCounts.getHomeCount() && position <= stationCounts.getMasterCount() + stationCounts.getHomeCount() + stationCounts.getBuildCount()) {
            id = 3;
        }

        return id;
    }

    @Override
    public boolean isHeader(int position) {
        // Row 0 counts as a header, and when there are no stations every row does.
        return position == 0 || super.getItemCount() == 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the shifted station, so getItem gives null for row 0 instead of the first data
        // item.
        return getStation(position);
    }
}
