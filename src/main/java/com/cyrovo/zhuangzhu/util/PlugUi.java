/*
 * Static helpers that map plug levels, plug types and repair state to drawable resources and bind
 * charging-point data into views. Type codes are turned into strings with String.valueOf before
 * comparison, so type 2 matches "2". bindPaymentView and bindOperatorView read a
 * CollectAndShareData and set text, image level and compound drawables, and bindOperatorView
 * builds its icon from getPlugLogo and getLevelIcon.
 */
package com.cyrovo.zhuangzhu.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.bean.CollectAndShareData;
import com.cyrovo.zhuangzhu.bean.Plug;
import com.obvezo.utils.BitmapUtils;

public class PlugUi {

    public static int getLevelIcon(int level) {
        int res;
        // Levels 1 through 6 and 8 through 10 have their own icon; every other value, including
        // negatives and the 0 that bindOperatorView passes, falls to the default logo.
        switch (level) {
            case 1:
                res = R.drawable.ic_map_logo_1;
                break;
            case 2:
                res = R.drawable.ic_map_logo_2;
                break;
            case 3:
                res = R.drawable.ic_map_logo_3;
                break;
            case 4:
                res = R.drawable.ic_map_logo_4;
                break;
            case 5:
                res = R.drawable.ic_map_logo_5;
                break;
            case 6:
                res = R.drawable.ic_map_logo_6;
                break;
            case 8:
                res = R.drawable.ic_map_logo_8;
                break;
            case 9:
                res = R.drawable.ic_map_logo_9;
                break;
            case 10:
                res = R.drawable.ic_map_logo_10;
                break;
            default:
                res = R.drawable.ic_map_logo_999999;
                break;
        }
        return res;
    }

    public static int getPlugIcon(Plug plug, boolean busy) {
        int icon = R.drawable.ic_plug_icon_0;
        // Repair status overrides type and busy state. Otherwise busy picks the online variant,
        // e.g. type 4 and busy gives ic_plug_icon_4_online, while an unrecognized type such as 3
        // keeps ic_plug_icon_0.
        if (plug.isRepair()) {
            icon = R.drawable.ic_plug_icon_repair;
        } else {
            String type = String.valueOf(plug.getPlugType());
            if ("1".equals(type)) {
                icon = busy ? R.drawable.ic_plug_icon_1_online : R.drawable.ic_plug_icon_1;
            } else if ("2".equals(type)) {
                icon = busy ? R.drawable.ic_plug_icon_2_online : R.drawable.ic_plug_icon_2;
            } else if ("4".equals(type)) {
                icon = busy ? R.drawable.ic_plug_icon_4_online : R.drawable.ic_plug_icon_4;
            } else if ("0".equals(type)) {
                icon = R.drawable.ic_plug_icon_0;
            }
        }
        return icon;
    }

    public static int getPlugTypeIcon(String type) {
        // Unrecognized and null types fall back to the type 2 popup icon.
        int res = R.drawable.ic_plug_icon_2_pop;
        if ("1".equals(type)) {
            res = R.drawable.ic_plug_icon_1_pop;
        } else if ("2".equals(type)) {
            res = R.drawable.ic_plug_icon_2_pop;
        } else if ("4".equals(type)) {
            res = R.drawable.ic_plug_icon_4_pop;
        }
        return res;
    }

    public static Bitmap scaleDrawable(Drawable drawable, float scaleFactor) {
        // The drawable must report positive intrinsic sizes, since a bitmap cannot be created with
        // zero or negative dimensions.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Non-opaque drawables need ARGB_8888 to keep transparency; opaque ones use the smaller
        // RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        Bitmap temp = BitmapUtils.scale(bitmap, scaleFactor);
        // The intermediate bitmap is recycled only when scale returned a new one; recycling the
        // same instance would hand back an unusable bitmap.
        if (temp != bitmap) {
            bitmap.recycle();
        }

        return temp;
    }

    public static void bindPaymentView(final Activity activity, ImageView paymentLevel, TextView paymentTextView, CollectAndShareData data) {
        paymentLevel.setImageLevel(data.getPriceRational());
        // Types -1 and 0 show the unknown-charge text, 1 the free text, and 2 through 6 the paid
        // text.
        switch (data.getPaymentType()) {
            case -1:
            case 0:
                paymentTextView.setText("收费未知");
                break;
            case 1:
                paymentTextView.setText(R.string.free_charging);
                break;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                paymentTextView.setText(R.string.paid_charging);
                break;

            default:
                // Any other payment type decides by price rational: 999999 gives the
                // unknown-charge text, anything else the free text. Only this branch also sets the
                // text color and removes the click listener.
                if (data.getPriceRational() == 999999) {
                    paymentTextView.setText("收费未知");
                } else {
                    paymentTextView.setText(R.string.free_charging);
                }
                paymentTextView.setTextColor(activity.getResources().getColor(R.color.lighter_black));
                paymentTextView.setOnClickListener(null);
                break;
        }
    }

    public static void bindOperatorView(final Activity activity, final CollectAndShareData data, TextView operatorTv) {
        // Any null argument leaves the view untouched.
        if (activity == null || data == null || operatorTv == null)
            return;

        final int cSize = activity.getResources().getDimensionPixelOffset(R.dimen.popu_width);
        // Layer 0 is the plug-type logo and layer 1 the operator logo; with no operator,
        // getLevelIcon(0) supplies the default logo.
        Drawable[] drawables = new Drawable[]{activity.getResources().getDrawable(
                getPlugLogo(String.valueOf(data.getPlugType()))),
                data.getOperator() == null ? activity.getResources().getDrawable(getLevelIcon(0)) : data.getOperator().getOperatorLogoDrawable(activity)};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        int inset = activity.getResources().getDimensionPixelOffset(R.dimen.operator_inset_padding);

        // Only the operator layer is inset, equally on all four sides, so it is drawn smaller
        // within the plug logo.
        layerDrawable.setLayerInset(1, inset, inset, inset, inset);

        int logoLayer = activity.getResources().getDimensionPixelOffset(R.dimen.operator_padding);

        // Bounds are set explicitly because setCompoundDrawables, unlike its IntrinsicBounds
        // variant, uses them as given; each side is the popup width minus the operator padding.
        layerDrawable.setBounds(0, 0, cSize - logoLayer, cSize - logoLayer);
        operatorTv.setCompoundDrawables(layerDrawable, null, null, null);
        // Third-party value 0: a named operator shows its name, and with no user and no name the
        // fallback text and ic_map_logo_5 are shown instead.
        if (data.getOperator() != null &&
                data.getOperator().getThirdParty() == 0) {
            if (data.getOperator().getUser() == null) {
                if (TextUtils.isEmpty(data.getOperator().getName())) {
                    operatorTv.setText(R.string.third_part);
                    operatorTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_logo_5, 0, 0, 0);
                    operatorTv.setVisibility(View.VISIBLE);
                } else {
                    operatorTv.setText(data.getOperator().getName());
                    operatorTv.setVisibility(View.VISIBLE);
                }
            } else {
                operatorTv.setText(data.getOperator().getName());
                operatorTv.setVisibility(View.VISIBLE);
            }
        } else if (data.getOperator() == null || // 没有第三方信息， 或者第三方运营商类型枚举
                data.getOperator().getThirdParty() == 1) {
            // E.g. a null operator reaches this branch and, having no name, swaps the layered icon
            // for ic_map_logo_5 at intrinsic size. Any other third-party value keeps the layered
            // icon and leaves the text and visibility as they were.
            if (data.getOperator() == null || TextUtils.isEmpty(data.getOperator().getName())) {
                operatorTv.setText(R.string.third_part);
                operatorTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_logo_5, 0, 0, 0);
                operatorTv.setVisibility(View.VISIBLE);
            } else {
                operatorTv.setText(data.getOperator().getName());
                operatorTv.setVisibility(View.VISIBLE);
            }
        }
    }

    public static int getPlugLogo(String plugType) {
        int resId;
        // "1" maps to the DC logo, "2" to the AC logo, and anything else, including null, to the
        // generic logo.
        if ("1".equals(plugType)) {
            resId = R.drawable.ic_plug_logo_dc;
        } else if ("2".equals(plugType)) {
            resId = R.drawable.ic_plug_logo_ac;
        } else {
            resId = R.drawable.ic_plug_logo_other;
        }
        return resId;
    }
}
