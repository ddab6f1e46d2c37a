/*
 * Binds share entries to horizontal plug cards for ShareFragment's Gallery. It reads the list it
 * was given by reference, so the owner's in-place changes, followed by notifyDataSetChanged,
 * appear on the next layout. Each card shows a status label, a name, a five-star rating, the plug
 * type's text and icon, and the operator and payment details; PlugUi fills in the last two.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.bean.CollectAndShareData;
import com.cyrovo.zhuangzhu.bean.Type;
import com.cyrovo.zhuangzhu.util.PlugUi;

import java.util.List;

public class ShareListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CollectAndShareData> items;
    /**
     * This context is cast to Activity for the PlugUi calls, so the adapter needs an Activity
     * context.
     */
    private Context context;

    public ShareListAdapter(Context context, List<CollectAndShareData> items) {
        this.context=context;
        this.items=items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectAndShareData collect = items.get(position);
        ShareViewHolder holder;
        if (convertView == null) {
            // A new card gets a fresh holder, which is stored as the tag at the end of getView,
            // after binding.
            convertView = inflater.inflate(R.layout.item_plug_share_horizontal, null);
            holder = new ShareViewHolder();
            holder.statusView= (TextView) convertView .findViewById(R.id.status);
            holder.ratingBar= (RatingBar) convertView.findViewById(R.id.ratingbar);
            holder.nameView= (TextView) convertView.findViewById(R.id.addr_name);

            holder.plugIconView= (ImageView) convertView.findViewById(R.id.type_icon);
            holder.typeView= (TextView) convertView.findViewById(R.id.type);

            holder.infoView= (TextView) convertView .findViewById(R.id.info);
            holder.avatarView= (ImageView) convertView .findViewById(R.id.payment_avatar);
            holder.operatorView = (TextView) convertView.findViewById(R.id.operator);

            holder.actionIconView= (ImageView) convertView .findViewById(R.id.action_icon);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }


        // Known codes map to labels: 9999 and 999 both mean sharing was cancelled, 20 means
        // awaiting review, 250 means the review was rejected and 300 means it was approved. -1 and
        // any other value show unknown.
        switch (collect.getStatus()) {
            case 9999:
                holder.statusView.setText("已取消分享");
                break;
            case 999:
                holder.statusView.setText("已取消分享");
                break;
            case 20:
                holder.statusView.setText("待审核");
                break;
            case 250:
                holder.statusView.setText("审核未通过");
                break;
            case 300:
                holder.statusView.setText("审核通过");
                break;
            case -1:
                holder.statusView.setText("未知");
                break;
            default:
                holder.statusView.setText("未知");
        }
        holder.nameView.setText(collect.getName());
        holder.ratingBar.setNumStars(5);
        // The score is divided by 20 for five stars, so 70 gives 3.5 stars and 100 fills all five.
        holder.ratingBar.setRating(collect.getScore() / 20.0F);
        holder.typeView.setText(Type.getNameByType(collect.getPlugType()));
        holder.plugIconView.setImageDrawable(context.getResources().getDrawable(Type.getPlugPopIcon(collect.getPlugType())));
        // A missing operator is shown as 个人 instead of being passed to PlugUi.
        if (collect.getOperator() == null) {
            holder.operatorView.setText("个人");
        } else {
            PlugUi.bindOperatorView((Activity) context, collect, holder.operatorView);
        }
        PlugUi.bindPaymentView((Activity) context, holder.avatarView, holder.infoView, collect);
        // Setting the tag again on a recycled view stores the same holder it already had.
        convertView.setTag(holder);
        return convertView;
    }

}
