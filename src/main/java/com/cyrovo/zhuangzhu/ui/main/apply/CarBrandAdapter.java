/*
 * Adapts a list of car brands for an AdapterView, showing each brand's logo, name and a selectable
 * check mark. The adapter owns a private list filled by setBrands; getCount shows only the first
 * four brands unless expanded is set, while getBrands and selectAll still reach every brand.
 * Tapping a row flips the brand's selected flag directly in the model, so a caller that reads
 * getBrands later sees the user's choices.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.bean.CarBrand;
import com.cyrovo.zhuangzhu.ui.main.RoundedCornerTransform;

import java.util.ArrayList;
import java.util.List;

public class CarBrandAdapter extends BaseAdapter {
    /**
     * Filled only through setBrands, which copies the caller's items in, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<CarBrand> brands = new ArrayList<>();

    private Activity activity;
    /**
     * False by default, so a new adapter starts collapsed.
     */
    private boolean expanded;

    public CarBrandAdapter(Activity activity) {
        this.activity = activity;
    }

    public CarBrand getBrand(int position) {
        return brands != null ? brands.get(position) : null;
    }

    public List<CarBrand> getBrands() {
        return brands;
    }

    public void setBrands(List<CarBrand> brands) {
        this.brands.clear();
        this.brands.addAll(brands);
        // The refresh is needed so that both the rows and getCount reflect the new contents.
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    /**
     * Applies to every brand, including any beyond the fourth that a collapsed list hides.
     */
    public void selectAll(boolean selected) {
        if (brands != null) {
            for (CarBrand brand : brands) {
                brand.setIsSelected(selected);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // With seven brands, this returns 4 while collapsed and 7 once expanded.
        int count = brands == null ? 0 : brands.size();
        // collapsed list shows at most four brands
        if (!expanded && count > 4) {
            count = 4;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setBrands calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CarBrand brand = getBrand(position);
        final CarBrandViewHolder holder;
        // Each row is inflated once and then reused; the holder stored as the tag saves repeated
        // findViewById calls.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_car_type_view, parent, false);
            holder = new CarBrandViewHolder(this);
            holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.checkView = (ImageView)convertView.findViewById(R.id.carbrands_isselect);
            convertView.setTag(holder);
        } else {
            holder = (CarBrandViewHolder) convertView.getTag();
        }

        Glide.with(activity).load(brand.getLogo()).placeholder(R.mipmap.icon_carbrand).transform(new RoundedCornerTransform(activity,8))
                .error(R.mipmap.zz_main_ico_plug).crossFade()
                .into(holder.logoView);
        holder.nameView.setText(brand.getName());
        holder.nameView.setTextColor(activity.getResources().getColor(R.color.bg_tv_show));
        // Selection is set from the model on every bind, so a recycled row does not keep the
        // previous brand's state.
        holder.checkView.setSelected(brand.isSelected());

        holder.nameView.setSelected(brand.isSelected());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from the check view rather than the model; the bind above
                // keeps the two equal. No notifyDataSetChanged is needed because the row's views
                // are updated in place.
                boolean selected = !holder.checkView.isSelected();
                holder.nameView.setSelected(selected);
                holder.checkView.setSelected(selected);
                brand.setIsSelected(selected);
            }
        });
        return convertView;
    }
}
