/*
 * Plain serializable record for a charging operator: name, logo URL, service contacts, billing and
 * payment notes, blacklist flag, description, linked user and a map icon number. The three icon
 * methods all turn mapIcon into a picture the same way. They first try a PNG that was downloaded
 * into the app's private files directory. If it is present, they scale it up on very dense
 * screens. If it is missing or anything throws, they fall back to a bundled resource chosen by
 * PlugUi.getLevelIcon(mapIcon). The Keep annotations stop ProGuard from renaming or stripping the
 * class and its members.
 */
package com.cyrovo.zhuangzhu.bean;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cyrovo.zhuangzhu.util.PlugUi;
import com.obvezo.utils.BitmapUtils;

import java.io.Serializable;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers

public class Operator implements Serializable {
    /**
     * Public integer codes with values 1 to 6 and 8 to 10. There is no 7, so code that maps these
     * numbers must not assume a contiguous range.
     */
    public static final int LOG_1 = 1;
    public static final int LOG_2 = 2;
    public static final int LOG_3 = 3;
    public static final int LOG_4 = 4;
    public static final int LOG_5 = 5;
    public static final int LOG_6 = 6;
    public static final int LOG_8 = 8;
    public static final int LOG_9 = 9;
    public static final int LOG_10 = 10;
    //运营商名称
    private String name;
    //logo图片url
    private String logo;
    //客服服务电话
    private String serviceTel;
    //客服描述
    private String serviceDesc;
    //第三方权限参数
    private int thirdParty;
    //用户信息
    private User user;
    //计费说明
    private String chargeNote;
    //支付说明
    private String payNote;
    //是否使用黑名单
    private int blackList;
    //运营商介绍
    private String desc;
    //地图图标号
    private int mapIcon;


    /**
     * @return operator's blacklist status
     * 是否使用黑名单
     */
    public int getBlackList() {
        // Stored as an int flag rather than a boolean, so a never-set value reads as 0.
        return blackList;
    }

    /**
     * 计费说明
     */
    public String getChargeNote() {
        return chargeNote;
    }

    /**
     * @return operator's description
     * 运营商介绍
     */
    public String getDesc() {
        return desc;
    }

    /**
     * @return the link of logo
     * logo图片url
     */
    public String getLogo() {
        return logo;
    }

    /**
     * 地图图标号
     */
    public int getMapIcon() {
        // This number does two jobs: it builds the downloaded file name and it picks the bundled
        // fallback icon. An unset value is 0, which looks for ic_map_logo_0.png.
        return mapIcon;
    }

    /**
     * @return operator's name
     * 运营商名称
     */
    public String getName() {
        return name;
    }

    /**
     * 运营商图标
     */
    public Bitmap getOperatorLogoBitmap(Activity activity) {
        Bitmap bitmap;
        try {
            // The path is filesDir plus /config_android/plugIcon/ic_map_logo_<mapIcon>.png, so
            // mapIcon 3 reads ic_map_logo_3.png. decodeFile returns null rather than throwing when
            // the file is absent or cannot be decoded.
            bitmap = BitmapFactory.decodeFile(activity.getFilesDir() + "/config_android/plugIcon/ic_map_logo_" + mapIcon + ".png");
            if (bitmap == null) {
                // The bundled fallback goes through PlugUi.scaleDrawable with factor 1 and skips
                // the density scaling below.
                Drawable drawable = activity.getResources().getDrawable(PlugUi.getLevelIcon(mapIcon));
                bitmap = PlugUi.scaleDrawable(drawable, 1);
            } else {
                // Only a density of exactly 480 gets factor 1.3, and 640 or more gets 1.6. Any
                // other value, such as 560 or 320, keeps the decoded size.
                if (activity.getResources().getDisplayMetrics().densityDpi == 480) {
                    Bitmap resize = BitmapUtils.scale(bitmap, 1.3f);
                    // The original is recycled only when scale produced a new object. If scale
                    // handed back the same bitmap, recycling it would give the caller a dead
                    // bitmap.
                    if (resize != bitmap)
                        bitmap.recycle();
                    bitmap = resize;
                } else if (activity.getResources().getDisplayMetrics().densityDpi >= 640) {
                    Bitmap resize = BitmapUtils.scale(bitmap, 1.6f);
                    if (resize != bitmap)
                        bitmap.recycle();
                    bitmap = resize;
                }
            }
        } catch (Exception e) {
            // Any exception on the file path, including one thrown while scaling, ends in the same
            // bundled fallback as a missing file.
            Drawable drawable = activity.getResources().getDrawable(PlugUi.getLevelIcon(mapIcon));
            bitmap = PlugUi.scaleDrawable(drawable, 1);
        }
        return bitmap;
    }

    /**
     * 运营商图标
     */
    public Bitmap getOperatorLogoBitmap(Activity activity, BitmapFactory.Options options) {
        Bitmap bitmap;
        try {
            // The caller's options go to decodeFile, so its settings apply. If inJustDecodeBounds
            // is set, decodeFile returns null and the bundled icon is used instead.
            bitmap = BitmapFactory.decodeFile(activity.getFilesDir() + "/config_android/plugIcon/ic_map_logo_" + mapIcon + ".png", options);
            if (bitmap == null) {
                Drawable drawable = activity.getResources().getDrawable(PlugUi.getLevelIcon(mapIcon));
                if (drawable != null) {
                    // outWidth and outHeight are overwritten with the drawable's intrinsic size,
                    // so after the call the options describe the bitmap actually returned, not the
                    // file.
                    options.outWidth = drawable.getIntrinsicWidth();
                    options.outHeight = drawable.getIntrinsicHeight();
                }
                bitmap = PlugUi.scaleDrawable(drawable, 1);
            }

            // Unlike the one-argument version, this density scaling runs after the fallback too,
            // so a bundled icon also grows by 1.3 or 1.6.
            if (activity.getResources().getDisplayMetrics().densityDpi == 480) {
                Bitmap resize = BitmapUtils.scale(bitmap, 1.3f);
                // The reported size is taken from the scaled bitmap, so it stays in step with the
                // scaling factor.
                options.outWidth = resize.getWidth();
                options.outHeight = resize.getHeight();
                if (resize != bitmap)
                    bitmap.recycle();
                bitmap = resize;
            } else if (activity.getResources().getDisplayMetrics().densityDpi >= 640) {
                Bitmap resize = BitmapUtils.scale(bitmap, 1.6f);
                options.outWidth = resize.getWidth();
                options.outHeight = resize.getHeight();
                if (resize != bitmap)
                    bitmap.recycle();
                bitmap = resize;
            }
        } catch (Exception e) {
            // On any exception, the options again receive the bundled drawable's intrinsic size
            // before the fallback bitmap is built.
            Drawable drawable = activity.getResources().getDrawable(PlugUi.getLevelIcon(mapIcon));
            if (drawable != null) {
                options.outWidth = drawable.getIntrinsicWidth();
                options.outHeight = drawable.getIntrinsicHeight();
            }
            bitmap = PlugUi.scaleDrawable(drawable, 1);
        }
        return bitmap;
    }

    /**
     * 运营商图标
     */
    public Drawable getOperatorLogoDrawable(Context context) {
        Drawable drawable;

        try {
            // Same file lookup as getOperatorLogoBitmap, but it takes any Context and returns a
            // Drawable. The fallback resource is returned as is, without scaleDrawable.
            Bitmap bitmap = BitmapFactory.decodeFile(context.getFilesDir() + "/config_android/plugIcon/ic_map_logo_" + mapIcon + ".png");
            if (bitmap == null) {
                drawable = context.getResources().getDrawable(PlugUi.getLevelIcon(mapIcon));
            } else {
                if (context.getResources().getDisplayMetrics().densityDpi == 480) {
                    Bitmap resize = BitmapUtils.scale(bitmap, 1.3f);
                    if (resize != bitmap)
                        bitmap.recycle();
                    bitmap = resize;
                } else if (context.getResources().getDisplayMetrics().densityDpi >= 640) {
                    Bitmap resize = BitmapUtils.scale(bitmap, 1.6f);
                    if (resize != bitmap)
                        bitmap.recycle();
                    bitmap = resize;
                }
                // Building the BitmapDrawable with the context's Resources gives it the screen
                // density for sizing the scaled bitmap.
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (Exception e) {
            drawable = context.getResources().getDrawable(PlugUi.getLevelIcon(mapIcon));
        }
        return drawable;
    }

    public String getPayNote() {
        return payNote;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public int getThirdParty() {
        return thirdParty;
    }

    public User getUser() {
        return user;
    }

    public void setBlackList(int blackList) {
        this.blackList = blackList;
    }

    public void setChargeNote(String chargeNote) {
        this.chargeNote = chargeNote;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMapIcon(int mapIcon) {
        this.mapIcon = mapIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayNote(String payNote) {
        this.payNote = payNote;
    }

    public void setServiceDesc(String serviceDesc) {

        this.serviceDesc = serviceDesc;
    }

    public void setServiceTel(String serviceTel) {

        this.serviceTel = serviceTel;
    }

    public void setThirdParty(int thirdParty) {
        this.thirdParty = thirdParty;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
