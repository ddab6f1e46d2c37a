/*
 * Supplies PageFragmentParking's cover-flow items, one per parking area. It reads the fragment's
 * areas list on every call, so a notifyDataSetChanged is enough after that list changes. Each item
 * shows the area's name and its number of spaces.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.view.FixedWidthLayoutParams;
import com.cyrovo.zhuangzhu.view.ViewAdapterBase;

public class PlugParkAdapter extends ViewAdapterBase {
    final PageFragmentParking parking;
    private Context context;

    public PlugParkAdapter(PageFragmentParking parking, Context context) {
        this.parking = parking;
        this.context = context;
    }

    @Override
    public int getCount() {
        return parking.areas == null ? 0 : parking.areas.size();
    }

    @Override
    public Integer getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup container) {
        ParkViewHolder holder;
        if (convertView == null) {
            holder = new ParkViewHolder();
            convertView = View.inflate(context, R.layout.item_cover_flow, null);
            convertView.setTag(holder);
            holder.areaText = (TextView) convertView.findViewById(R.id.text_area);
            holder.quantityText = (TextView) convertView.findViewById(R.id.text_quantity);
            convertView.setLayoutParams(new FixedWidthLayoutParams((int) (140 * parking.density), ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            holder = (ParkViewHolder) convertView.getTag();
        }
        if (parking.areas != null) {
            holder.areaText.setText(parking.areas.get(position).getAreaName());
            // %d formats the quantity, so 12 shows as "12个车位"; getQuantity must return an integer
            // type for this format.
            holder.quantityText.setText(String.format("%d个车位", parking.areas.get(position).getQuantity()));
        }
        return convertView;
    }
}
