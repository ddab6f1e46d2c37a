/*
 * Feeds a list of PropertyType items to an AdapterView, one row per item showing its name and a
 * selectable marker. Rows are inflated once and then recycled, with a ViewHolder kept in each
 * row's tag so the label and marker are not looked up again. Tapping a marker flips the item's
 * selected flag and the marker's selected state together, so the list itself records the choices
 * made on screen.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.bean.PropertyType;

import java.util.List;

public class PropertyTypeAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference, not copied, so the caller's list and this adapter share the same items
     * and their selected flags.
     */
    private List<PropertyType> propertyTypes;

    public PropertyTypeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null while no list is set; an out-of-range position goes straight to List.get, which
     * throws IndexOutOfBoundsException.
     */
    public PropertyType getPropertyType(int position) {
        if (propertyTypes != null)
            return propertyTypes.get(position);
        return null;
    }

    /**
     * Returns the same list the adapter displays, so its items carry whatever selection the user
     * toggled.
     */
    public List<PropertyType> getPropertyTypes() {
        return propertyTypes;
    }

    /**
     * Replaces the list and asks attached views to redraw; passing null empties the view because
     * getCount then reports 0.
     */
    public void setPropertyTypes(List<PropertyType> propertyTypes) {
        this.propertyTypes = propertyTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return propertyTypes != null ? propertyTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getPropertyType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PropertyType propertyType = getPropertyType(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_property_type_view, parent, false);
            holder = new ViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            holder.selectedView = convertView.findViewById(R.id.selected);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder in the tag set when the row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(propertyType.getPropertyTypeName());
        holder.selectedView.setSelected(propertyType.isSelected());

        // The listener is replaced on every bind so a recycled row toggles the item it now shows,
        // not the one it showed before.
        holder.selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = propertyType.isSelected();
                propertyType.setIsSelected(!selected);
                holder.selectedView.setSelected(!selected);
            }
        });

        return convertView;
    }
}
