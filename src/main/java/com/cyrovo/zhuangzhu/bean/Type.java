/*
 * Serializable record for a charging-gun type, plus helpers that turn a type into a label or icon.
 * The static helpers map the numbers 1 and 2 to slow and fast, and any other number to the
 * super-fast choice. The two icon methods first try a PNG downloaded under
 * filesDir/config_android/plugIcon and scale it up on dense screens. If the file is missing or
 * anything throws, they fall back to a bundled resource chosen by PlugUi.
 */
package com.cyrovo.zhuangzhu.bean;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.util.PlugUi;
import com.obvezo.utils.BitmapUtils;

import java.io.Serializable;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers

public class Type implements Serializable {
    /**
     * A boxed Long, so an object made with the no-argument constructor has a null id, not 0.
     */
    private Long id;
    //充电枪类型
    private String type;
    //充电枪型号
    private String name;
    //充电枪型号缩写
    private String shortName;
    //描述
    private String desc;
    //是否认证
    private Integer certified;
    //选中
    private Integer isSelected;
    //充电枪型号描述
    private String shortDesc;

    public Type() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public Type(Long id) {
        this.id = id;
    }

    public Type(Long id, String type, String name, String shortName, String desc, Integer certified, Integer isSelected, String shortDesc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.shortName = shortName;
        this.desc = desc;
        this.certified = certified;
        this.isSelected = isSelected;
        this.shortDesc = shortDesc;
    }

    /**
     * The mapping is 1 to 慢速 and 2 to 快速. Every other value, including 0, 3 or a negative number,
     * falls into the last branch and gets 超速.
     */
    public static String getNameByType(int type) {
        String typeName;
        if (type == 1)
            typeName = "慢速";
        else if (type == 2)
            typeName = "快速";
        else
            typeName = "超速";
        return typeName;
    }

    /**
     * Same three-way split as getNameByType, so 1 gives the AC popup icon, 2 the QC one, and any
     * other value the SC one.
     */
    public static int getPlugPopIcon(int type) {
        int icon;
        if (type == 1)
            icon = R.drawable.ic_plug_icon_ac_pop;
        else if (type == 2)
            icon = R.drawable.ic_plug_icon_qc_pop;
        else
            icon = R.drawable.ic_plug_icon_sc_pop;
        return icon;
    }

    public Integer getCertified() {
        return certified;
    }

    public String getDesc() {
        return desc;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    /**
     * 获取充电枪一般图标
     *
     * @param online 在线
     */
    public Drawable getNormalIcon(Activity activity, Plug plug, boolean online) {
        Drawable drawable;
        try {
            // A plug under repair always loads ic_plug_icon_repair.png, whatever the type or
            // online flag. Otherwise the name is built from type and an optional _online suffix,
            // so type "2" online reads ic_plug_icon_2_online.png and offline reads
            // ic_plug_icon_2.png.
            Bitmap bitmap = BitmapFactory.decodeFile(plug.isRepair() ? activity.getFilesDir() + "/config_android/plugIcon/ic_plug_icon_repair.png" :
                    activity.getFilesDir() + "/config_android/plugIcon/ic_plug_icon_" + type + (online ? "_online" : "") + ".png");
            if (bitmap == null) {
                // The bundled fallback is chosen by PlugUi.getPlugIcon from the plug and the
                // online flag, not from this object's type field.
                drawable = activity.getResources().getDrawable(PlugUi.getPlugIcon(plug, online));
            } else {
                // Exactly 480 dpi scales by 1.3, and 640 or more by 1.6. Other densities keep the
                // decoded size. The old bitmap is recycled only when scale returned a new one.
                if (activity.getResources().getDisplayMetrics().densityDpi == 480) {
                    Bitmap resize = BitmapUtils.scale(bitmap, 1.3f);
                    if (resize != bitmap)
                        bitmap.recycle();
                    bitmap = resize;
                } else if (activity.getResources().getDisplayMetrics().densityDpi >= 640) {
                    Bitmap resize = BitmapUtils.scale(bitmap, 1.6f);
                    if (resize != bitmap)
                        bitmap.recycle();
                    bitmap = resize;
                }
                drawable = new BitmapDrawable(activity.getResources(), bitmap);
            }
        } catch (Exception e) {
            // Any exception in the file branch returns the same bundled icon as a missing file.
            drawable = activity.getResources().getDrawable(PlugUi.getPlugIcon(plug, online));
        }
        return drawable;
    }

    /**
     * 获取充电枪弹出图标
     */
    public Drawable getPopIcon(Activity activity) {
        Drawable drawable;
        try {
            // The popup file is ic_plug_icon_<type>_pop.png, so type "1" reads
            // ic_plug_icon_1_pop.png. Its fallback comes from PlugUi.getPlugTypeIcon(type).
            Bitmap bitmap = BitmapFactory.decodeFile(activity.getFilesDir() + "/config_android/plugIcon/ic_plug_icon_" + type + "_pop.png");
            if (bitmap == null) {
                drawable = activity.getResources().getDrawable(PlugUi.getPlugTypeIcon(getType()));
            } else {
                if (activity.getResources().getDisplayMetrics().densityDpi == 480) {
                    // Popup icons grow more than the normal ones: 1.5 at exactly 480 dpi and 2 at
                    // 640 or more.
                    Bitmap resize = BitmapUtils.scale(bitmap, 1.5f);
                    if (resize != bitmap)
                        bitmap.recycle();
                    bitmap = resize;
                } else if (activity.getResources().getDisplayMetrics().densityDpi >= 640) {
                    Bitmap resize = BitmapUtils.scale(bitmap, 2f);
                    if (resize != bitmap)
                        bitmap.recycle();
                    bitmap = resize;
                }
                drawable = new BitmapDrawable(activity.getResources(), bitmap);
            }
        } catch (Exception e) {
            // Any exception on the file path gives the bundled popup icon for this type.
            drawable = activity.getResources().getDrawable(PlugUi.getPlugTypeIcon(getType()));
        }
        return drawable;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getShortName() {
        return shortName;
    }

    public String getType() {
        return type;
    }

    public void setCertified(Integer certified) {
        this.certified = certified;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(String type) {
        this.type = type;
    }

}
