/*
 * Holds the top row of the station list, which has two tappable layouts: one for a connection
 * request and one for a charger request. Both are bound from the inflated view in the constructor.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrovo.zhuangzhu.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MainAdapter$HolderA extends RecyclerView.ViewHolder {

    @Bind(R.id.layout_request_for_connection)
    RelativeLayout layoutRequestForConnection;
    @Bind(R.id.layout_request_for_charger)
    RelativeLayout layoutRequestForCharger;

    public MainAdapter$HolderA(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
