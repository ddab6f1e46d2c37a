/*
 * Shows and submits the second step of a form for sharing a personal charging point: location
 * passed in through the arguments, contact and access choices, optional fee details, property
 * types, car brands, device and plug types, a parking count and up to four photos. onCreate reads
 * the location, onViewCreated wires the controls and then starts two cache-then-network loads that
 * fill the property and brand adapters. Photos come back from a media picker through
 * onActivityResult and are drawn into four slots by refreshImageSlots. submit validates the form
 * field by field, stopping at the first gap with a toast, then sends one multipart request and, on
 * success, returns to ShareActivity.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import okhttp3.MultipartBody;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.api.BaseModel;
import com.cyrovo.zhuangzhu.bean.CarBrand;
import com.cyrovo.zhuangzhu.bean.PropertyType;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.HttpUtils;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.ui.main.ZzApi;
import com.cyrovo.zhuangzhu.view.SwitchButton;
import com.obvezo.PaperStorage;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.mediapicker.MediaItem;
import com.obvezo.mediapicker.MediaSelectFragment;
import com.obvezo.utils.CacheUtils;
import com.obvezo.utils.ImageSize;
import com.obvezo.view.BlockingDialog;
import com.obvezo.view.NoScrollerGridView;
import com.obvezo.view.SquareLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * View fields are package-visible because the binder in the same package assigns them directly;
 * they are null until it runs and after it unbinds.
 */
public class ShareSecondFragment extends SubscriptionFragment {
    @Bind(R.id.num_1)
    TextView mNum1;
    @Bind(R.id.latitude)
    TextView mLatitude;
    @Bind(R.id.longitude)
    TextView mLongitude;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.detail_address)
    EditText mDetailAddress;
    @Bind(R.id.other_address)
    EditText mOtherAddress;
    @Bind(R.id.num_2)
    TextView mNum2;
    @Bind(R.id.not_required)
    RadioButton mNotRequired;
    @Bind(R.id.required)
    RadioButton mRequired;
    @Bind(R.id.num_3)
    TextView mNum3;
    @Bind(R.id.telephone_num)
    EditText mTelephoneNum;
    @Bind(R.id.open_type_yes)
    RadioButton mOpenTypeYes;
    @Bind(R.id.open_type_no)
    RadioButton mOpenTypeNo;
    @Bind(R.id.num_4)
    TextView mNum4;
    @Bind(R.id.select_fee)
    SwitchButton mSelectFee;
    @Bind(R.id.charging_fee_checkbox)
    CheckBox mChargingFeeCheckbox;
    @Bind(R.id.by_count)
    RadioButton mByCount;
    @Bind(R.id.by_power)
    RadioButton mByPower;
    @Bind(R.id.by_time)
    RadioButton mByTime;
    @Bind(R.id.by_custom)
    RadioButton mByCustom;
    @Bind(R.id.fee_unit_type)
    RadioGroup mFeeUnitType;
    @Bind(R.id.input_fee)
    EditText mInputFee;
    @Bind(R.id.fee_unit)
    TextView mFeeUnit;
    @Bind(R.id.fee_layout)
    LinearLayout mFeeLayout;
    @Bind(R.id.charging_fee_layout)
    LinearLayout mChargingFeeLayout;
    @Bind(R.id.service_fee_checkbox)
    CheckBox mServiceFeeCheckbox;
    @Bind(R.id.input_service_fee)
    EditText mInputServiceFee;
    @Bind(R.id.service_fee_layout)
    RelativeLayout mServiceFeeLayout;
    @Bind(R.id.parking_fee_checkbox)
    CheckBox mParkingFeeCheckbox;
    @Bind(R.id.input_parking_fee)
    EditText mInputParkingFee;
    @Bind(R.id.parking_fee_layout)
    RelativeLayout mParkingFeeLayout;
    @Bind(R.id.pay_type_checkbox)
    CheckBox mPayTypeCheckbox;
    @Bind(R.id.input_pay_type)
    EditText mInputPayType;
    @Bind(R.id.pay_type_layout)
    RelativeLayout mPayTypeLayout;
    @Bind(R.id.fee_info_layout)
    LinearLayout mFeeInfoLayout;
    @Bind(R.id.num_5)
    TextView mNum5;
    @Bind(R.id.properties)
    NoScrollerGridView mProperties;
    @Bind(R.id.num_6)
    TextView mNum6;
    @Bind(R.id.select_all_car)
    SwitchButton mSelectAllCar;
    @Bind(R.id.list_car)
    NoScrollerGridView mListCar;
    @Bind(R.id.more_brand)
    TextView mMoreBrand;
    @Bind(R.id.num_7)
    TextView mNum7;
    @Bind(R.id.device_type_name_1)
    TextView mDeviceTypeName1;
    @Bind(R.id.device_type_1)
    ImageView mDeviceType1;
    @Bind(R.id.device_type_layout_1)
    FrameLayout mDeviceTypeLayout1;
    @Bind(R.id.current_dc_layout)
    LinearLayout mCurrentDcLayout;
    @Bind(R.id.device_type_name_2)
    TextView mDeviceTypeName2;
    @Bind(R.id.device_type_2)
    ImageView mDeviceType2;
    @Bind(R.id.device_type_layout_2)
    FrameLayout mDeviceTypeLayout2;
    @Bind(R.id.current_ac_layout)
    LinearLayout mCurrentAcLayout;
    @Bind(R.id.device_type_name_3)
    TextView mDeviceTypeName3;
    @Bind(R.id.device_type_3)
    ImageView mDeviceType3;
    @Bind(R.id.device_type_layout_3)
    FrameLayout mDeviceTypeLayout3;
    @Bind(R.id.plug_type_image_1)
    ImageView mPlugTypeImage1;
    @Bind(R.id.plug_type_name_1)
    TextView mPlugTypeName1;
    @Bind(R.id.plug_type_desc_1)
    TextView mPlugTypeDesc1;
    @Bind(R.id.plug_type_layout_1)
    LinearLayout mPlugTypeLayout1;
    @Bind(R.id.plug_type_image_2)
    ImageView mPlugTypeImage2;
    @Bind(R.id.plug_type_name_2)
    TextView mPlugTypeName2;
    @Bind(R.id.plug_type_desc_2)
    TextView mPlugTypeDesc2;
    @Bind(R.id.plug_type_layout_2)
    LinearLayout mPlugTypeLayout2;
    @Bind(R.id.plug_type_image_3)
    ImageView mPlugTypeImage3;
    @Bind(R.id.plug_type_name_3)
    TextView mPlugTypeName3;
    @Bind(R.id.plug_type_desc_3)
    TextView mPlugTypeDesc3;
    @Bind(R.id.plug_type_layout_3)
    LinearLayout mPlugTypeLayout3;
    @Bind(R.id.charging_point_type)
    LinearLayout mChargingPointType;
    @Bind(R.id.reduce)
    ImageView mReduce;
    @Bind(R.id.park_num_count)
    TextView mParkNumCount;
    @Bind(R.id.plus)
    ImageView mPlus;
    @Bind(R.id.more_device_info)
    EditText mMoreDeviceInfo;
    @Bind(R.id.num_8)
    TextView mNum8;
    @Bind(R.id.icon_1)
    ImageView mIcon1;
    @Bind(R.id.delete_1)
    ImageView mDelete1;
    @Bind(R.id.image_layout_1)
    SquareLayout mImageLayout1;
    @Bind(R.id.icon_2)
    ImageView mIcon2;
    @Bind(R.id.delete_2)
    ImageView mDelete2;
    @Bind(R.id.image_layout_2)
    SquareLayout mImageLayout2;
    @Bind(R.id.icon_3)
    ImageView mIcon3;
    @Bind(R.id.delete_3)
    ImageView mDelete3;
    @Bind(R.id.image_layout_3)
    SquareLayout mImageLayout3;
    @Bind(R.id.icon_4)
    ImageView mIcon4;
    @Bind(R.id.delete_4)
    ImageView mDelete4;
    @Bind(R.id.image_layout_4)
    SquareLayout mImageLayout4;
    @Bind(R.id.images_linear_layout_2)
    LinearLayout mImagesLinearLayout2;
    @Bind(R.id.icon_5)
    ImageView mIcon5;
    @Bind(R.id.delete_5)
    ImageView mDelete5;
    @Bind(R.id.image_layout_5)
    SquareLayout mImageLayout5;
    @Bind(R.id.icon_6)
    ImageView mIcon6;
    @Bind(R.id.delete_6)
    ImageView mDelete6;
    @Bind(R.id.image_layout_6)
    SquareLayout mImageLayout6;
    @Bind(R.id.icon_7)
    ImageView mIcon7;
    @Bind(R.id.delete_7)
    ImageView mDelete7;
    @Bind(R.id.image_layout_7)
    SquareLayout mImageLayout7;
    @Bind(R.id.icon_8)
    ImageView mIcon8;
    @Bind(R.id.delete_8)
    ImageView mDelete8;
    @Bind(R.id.image_layout_8)
    SquareLayout mImageLayout8;
    @Bind(R.id.images_linear_layout_3)
    LinearLayout mImagesLinearLayout3;
    @Bind(R.id.icon_9)
    ImageView mIcon9;
    @Bind(R.id.delete_9)
    ImageView mDelete9;
    @Bind(R.id.image_layout_9)
    SquareLayout mImageLayout9;
    @Bind(R.id.icon_10)
    ImageView mIcon10;
    @Bind(R.id.delete_10)
    ImageView mDelete10;
    @Bind(R.id.image_layout_10)
    SquareLayout mImageLayout10;
    @Bind(R.id.icon_11)
    ImageView mIcon11;
    @Bind(R.id.delete_11)
    ImageView mDelete11;
    @Bind(R.id.image_layout_11)
    SquareLayout mImageLayout11;
    @Bind(R.id.icon_12)
    ImageView mIcon12;
    @Bind(R.id.delete_12)
    ImageView mDelete12;
    @Bind(R.id.image_layout_12)
    SquareLayout mImageLayout12;
    @Bind(R.id.images_layout)
    LinearLayout mImagesLayout;
    @Bind(R.id.images_layouts)
    LinearLayout mImagesLayouts;
    @Bind(R.id.content_layout)
    ScrollView mContentLayout;
    @Bind(R.id.submit)
    TextView mSubmit;

    @Bind(R.id.bottom)
    LinearLayoutCompat mBottom;
    /**
     * Location parts come only from the fragment arguments in onCreate; each is null if its key is
     * missing, and all are sent unchanged in submit.
     */
    private String province, city, district, road;
    /**
     * Default to 0.0 when no arguments were given or a key is missing, since Bundle.getDouble
     * returns 0.0 for absent keys.
     */
    private double latitude, longitude;
    /**
     * Ordered list of picked photos; index n drives slot n+1 and becomes picture[n] in the upload,
     * so list order is upload order.
     */
    ArrayList<MediaItem> selectedImages = new ArrayList<>();

    /**
     * Inflates without attaching to the container, since the base class decides where the returned
     * view goes.
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_second, container, false);
    }

    /**
     * Also used in onViewCreated as the toolbar title.
     */
    @Override
    protected String getTitle() {
        return "共享个人充电点";
    }

    /**
     * Request code 2 must match the case in onActivityResult, or the picked photos are never read.
     * The keys choose the picker's selection mode, hide the camera and cap how many items it
     * returns.
     */
    public void openImagePicker(Bundle args, int maxSelectCount) {
        args.putInt("select_count_mode", 1);
        args.putBoolean("show_camera", false);
        args.putInt("max_select_count", maxSelectCount);
        Navigator.startFragment(this, MediaSelectFragment.class, args, 2);
    }

    /**
     * Runs once the activity exists, which getActivity().getWindow() and the content container
     * need.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the scrolling form can move
        // fields into view; STATE_HIDDEN keeps the keyboard closed on entry.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getContentView().setFitsSystemWindows(true);
        // Top padding equal to the status bar height keeps content below the translucent status
        // bar set in onCreate.
        getContentContainer().setPadding(0, getStatusBarHeight(), 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, which also keeps a null data intent away from the
        // code below.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ArrayList<MediaItem> photos;
        switch (requestCode) {
            case 2:
                // The picker returns an ArrayList of MediaItem under this key; the unchecked cast
                // relies on that.
                photos = (ArrayList<MediaItem>) data.getExtras().getSerializable("select_result");
                // New photos are appended, so earlier picks keep their slots; an empty or missing
                // result changes nothing.
                if (photos != null && photos.size() > 0) {
                    selectedImages.addAll(photos);
                    refreshImageSlots(true);
                }
                break;
        }
    }

    /**
     * Returns null when there is nothing to send; otherwise the file is wrapped through HttpUtils
     * with a 2048 by 2048 ImageSize.
     */
    public static MultipartBody.Part createImagePart(String partName, MediaItem mediaItem) {
        MultipartBody.Part imgPart;
        if (mediaItem == null || mediaItem.getPath() == null) {
            imgPart = null;
        } else {
            imgPart = HttpUtils.createFilePart(partName, new File(mediaItem.getPath()), new ImageSize(2048, 2048));
        }
        return imgPart;
    }

    /**
     * Any exception while building the part, including an index past the end of the list, yields
     * null. With two photos, indexes 2 and 3 give null, so addStation receives nulls for the
     * missing pictures.
     */
    public static MultipartBody.Part createImagePartAt(List<MediaItem> items, int i) {
        MultipartBody.Part result = null;
        try {
            if (items == null) {
                result = null;
            } else {
                // The part name embeds the index, so index 0 becomes picture[0].
                result = createImagePart(String.format("picture[%s]", i), items.get(i));
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    // Fills one photo slot; returns whether the next slot may still show a photo.
    private boolean bindImageSlot(final boolean createNew, boolean carryOn, ImageView iconImg, ImageView deleteBtn,
                                  final int photoIndex) {
        // An index past the end of selectedImages throws from get(), and the catch below turns
        // that into the add-photo tile, so the first empty slot always offers the picker.
        try {
            // carryOn false means an earlier slot was already empty, so this slot is hidden rather
            // than shown as a second add tile.
            if (carryOn) {
                final MediaItem item = selectedImages.get(photoIndex);
                iconImg.setVisibility(View.VISIBLE);
                // Clears any picker listener left from when this slot was the add tile, so tapping
                // a shown photo does nothing.
                iconImg.setOnClickListener(null);
                // Falls back to the item's title as a file path when it has no path.
                String imgPath = (item.getPath() != null) ? item.getPath() : item.getTitle();
                // Glide loads the file into the icon with a placeholder while loading, a center
                // crop and a cross-fade.
                Glide.with(this).load(new File(imgPath)).placeholder(R.drawable.bg_common_img).centerCrop().crossFade().into(iconImg);
                deleteBtn.setVisibility(View.VISIBLE);
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the index captured when the slot was drawn; redrawing right
                        // after rebinds every slot with fresh indexes, so later photos shift down
                        // one slot.
                        selectedImages.remove(photoIndex);
                        refreshImageSlots(createNew);
                    }
                });
                carryOn = true;
            } else {
                // INVISIBLE rather than GONE keeps the slot's space so the row of tiles stays
                // aligned.
                iconImg.setVisibility(View.INVISIBLE);
                deleteBtn.setVisibility(View.INVISIBLE);
            }
        } catch (IndexOutOfBoundsException ignored) {
            // empty slot
            iconImg.setVisibility(View.VISIBLE);
            // Shows the icon as an upload tile with the delete button hidden and the previous
            // photo cleared.
            deleteBtn.setVisibility(View.INVISIBLE);
            iconImg.setBackgroundResource(R.drawable.bg_upload_photo);
            iconImg.setImageDrawable(null);
            iconImg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    // Asks only for the remaining room out of four; with one photo already chosen
                    // the picker allows three more.
                    openImagePicker(params, 4 - selectedImages.size());
                }
            });
            // Tells the caller that every later slot must be hidden.
            carryOn = false;
        }
        return carryOn;
    }


    /**
     * Must run after binding and before the two loads, because the loads cast the adapters set
     * here.
     */
    private void setupViews() {
        // Six fixed decimals, so 31.2304 shows as 31.230400 and 0.0 shows as 0.000000.
        DecimalFormat df= new DecimalFormat("0.000000");
        mLatitude.setText("纬度：" + df.format(latitude));
        mLongitude.setText("经度：" + df.format(longitude));

        // Province, city and district are joined with single spaces; road goes into the editable
        // detail field so the user can correct it.
        String address = province + " " + city + " " + district;
        mAddress.setText(address);
        mDetailAddress.setText(road);

        mSelectFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mFeeInfoLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // setChecked may not call the listener when the switch is already off, so the next line
        // sets the fee block visibility directly to match.
        mSelectFee.setChecked(false);
        mFeeInfoLayout.setVisibility(mSelectFee.isChecked() ? View.VISIBLE : View.GONE);

        // Only the unit label changes here; which button is checked is read again in submit. The
        // custom option hides the label entirely.
        mFeeUnitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                switch (radioButtonId) {
                    case R.id.by_count:
                        mFeeUnit.setText("元/次");
                        mFeeUnit.setVisibility(View.VISIBLE);
                        break;
                    case R.id.by_power:
                        mFeeUnit.setText("元/度");
                        mFeeUnit.setVisibility(View.VISIBLE);
                        break;
                    case R.id.by_time:
                        mFeeUnit.setText("元/小时");
                        mFeeUnit.setVisibility(View.VISIBLE);
                        break;
                    case R.id.by_custom:
                        mFeeUnit.setText("");
                        mFeeUnit.setVisibility(View.GONE);
                        break;
                }
            }
        });


        // Each fee checkbox shows or hides its own input row; submit reads a row's input only when
        // its checkbox is checked.
        mChargingFeeCheckbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mChargingFeeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        mServiceFeeCheckbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mServiceFeeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mParkingFeeCheckbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mParkingFeeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mPayTypeCheckbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPayTypeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });


        // 物业类型
        PropertyTypeAdapter propertyTypeAdapter = new PropertyTypeAdapter(getActivity());
        mProperties.setAdapter(propertyTypeAdapter);

        // 汽车品牌
        CarBrandAdapter carBrandAdapter = new CarBrandAdapter(getActivity());
        mListCar.setAdapter(carBrandAdapter);

        // Forwards the switch state to the brand adapter, which must already be set on the grid.
        mSelectAllCar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((CarBrandAdapter)mListCar.getAdapter()).selectAll(isChecked);
            }
        });
        // Starts with no brands selected in bulk; the user picks brands individually unless the
        // switch is turned on.
        mSelectAllCar.setChecked(false);

        // Expanding is one-way: the link hides itself after the first tap.
        mMoreBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CarBrandAdapter)mListCar.getAdapter()).setExpanded(true);
                mMoreBrand.setVisibility(View.GONE);
            }
        });

        // Device-type tiles toggle independently, so any combination can be chosen; submit turns
        // the selected set into a bit mask.
        View.OnClickListener deviceTypeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        };
        mDeviceTypeLayout1.setOnClickListener(deviceTypeListener);
        mDeviceTypeLayout2.setOnClickListener(deviceTypeListener);
        mDeviceTypeLayout3.setOnClickListener(deviceTypeListener);

        // Plug types behave like a radio group: a tap selects the tapped layout and clears the
        // other two.
        View.OnClickListener plugTypeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlugTypeLayout1.setSelected(v.getId() == R.id.plug_type_layout_1);
                mPlugTypeLayout2.setSelected(v.getId() == R.id.plug_type_layout_2);
                mPlugTypeLayout3.setSelected(v.getId() == R.id.plug_type_layout_3);
            }
        };
        mPlugTypeLayout1.setOnClickListener(plugTypeListener);
        mPlugTypeLayout2.setOnClickListener(plugTypeListener);
        mPlugTypeLayout3.setOnClickListener(plugTypeListener);

        // Keeps the parking count between 1 and 10; a tap at a bound leaves the value as it is.
        // The text must already be an integer, or parseInt throws.
        View.OnClickListener countListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(mParkNumCount.getText().toString());
                if (v.getId() == R.id.reduce && count > 1) {
                    count = count - 1;
                } else if (v.getId() == R.id.plus && count < 10) {
                    count = count + 1;
                }
                mParkNumCount.setText("" + count);
            }
        };
        mReduce.setOnClickListener(countListener);
        mPlus.setOnClickListener(countListener);

        // Draws the initial slots; with no photos, slot one becomes the add tile and slots two to
        // four are hidden.
        refreshImageSlots(true);
    }

    /**
     * Concatenates the cached copy and the network call, so the cached list, if any, is shown
     * first and then replaced by the fresh one. doOnNext saves only successful responses. The
     * filter drops a null cache entry and any unsuccessful result, observeOn brings delivery to
     * the fragment's handler for adapter updates, and an error shows the default toast.
     */
    private void loadPropertyTypes() {
        addSubscription(
                Observable.concat(getPropertyTypesObservable(), ApiFactory.createZzApi()
                                .getPropertyTypes()
                                .subscribeOn(Schedulers.io())
                                .doOnNext(new Action1<ZzApi.PropertyTypes>() {
                                    @Override
                                    public void call(ZzApi.PropertyTypes propertyTypes) {
                                        // CacheUtils.clearCache() is called before every PaperStorage
                                        // access on the io thread.
                                        CacheUtils.clearCache();
                                        if (propertyTypes.isSuccess()) {
                                            PaperStorage.save("property_types", propertyTypes);
                                        }
                                    }
                                }))
                        .subscribeOn(Schedulers.io())
                        .retry(new RetryOnTimeoutPredicate())
                        .filter(new Func1<ZzApi.PropertyTypes, Boolean>() {
                            @Override
                            public Boolean call(ZzApi.PropertyTypes propertyTypes) {
                                return propertyTypes != null && propertyTypes.isSuccess();
                            }
                        })
                        .observeOn(HandlerScheduler.create(getHandler()))
                        .subscribe(new Action1<ZzApi.PropertyTypes>() {
                            @Override
                            public void call(ZzApi.PropertyTypes propertyTypes) {
                                if (propertyTypes.isSuccess()) {
                                    PropertyTypeAdapter adapter = (PropertyTypeAdapter) mProperties.getAdapter();
                                    adapter.setPropertyTypes(propertyTypes.getData().getPropertyTypes());
                                } else {
                                    ToastManager.showMessage(propertyTypes.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastManager.showDefault();
                            }
                        })
        );
    }

    /**
     * Emits whatever is stored under the key, including null when nothing was saved yet, and then
     * completes so concat moves on to the network call.
     */
    private Observable<ZzApi.PropertyTypes> getPropertyTypesObservable() {
        return Observable.create(new Observable.OnSubscribe<ZzApi.PropertyTypes>() {
            @Override
            public void call(Subscriber<? super ZzApi.PropertyTypes> subscriber) {
                CacheUtils.clearCache();

                ZzApi.PropertyTypes types = PaperStorage.load("property_types");
                subscriber.onNext(types);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same cache-then-network flow as loadPropertyTypes, keyed by category_list; the brand adapter
     * receives each list that passes the filter.
     */
    private void loadCategories() {
        addSubscription(
                Observable.concat(getCategoryListObservable(), ApiFactory.createZzApi()
                                .getCategoryList(1)
                                .subscribeOn(Schedulers.io())
                                .doOnNext(new Action1<ZzApi.CategoryList>() {
                                    @Override
                                    public void call(ZzApi.CategoryList categoryList) {
                                        CacheUtils.clearCache();
                                        if (categoryList.isSuccess()) {
                                            PaperStorage.save("category_list", categoryList);
                                        }
                                    }
                                }))
                        .subscribeOn(Schedulers.io())
                        .retry(new RetryOnTimeoutPredicate())
                        .filter(new Func1<ZzApi.CategoryList, Boolean>() {
                            @Override
                            public Boolean call(ZzApi.CategoryList categoryList) {
                                return categoryList != null && categoryList.isSuccess();
                            }
                        })
                        .observeOn(HandlerScheduler.create(getHandler()))
                        .subscribe(new Action1<ZzApi.CategoryList>() {
                            @Override
                            public void call(ZzApi.CategoryList categoryList) {
                                if (categoryList.isSuccess()) {
                                    CarBrandAdapter adapter = (CarBrandAdapter) mListCar.getAdapter();
                                    adapter.setBrands(categoryList.getList());
                                } else {
                                    ToastManager.showMessage(categoryList.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastManager.showDefault();
                            }
                        })
        );
    }
    /**
     * Chains four slots, passing each slot's result into the next. With two photos, slots one and
     * two show photos, slot three throws and becomes the add tile, and slot four is hidden. With
     * four photos all slots show photos and no add tile appears.
     */
    final void refreshImageSlots(boolean createNew) {
        boolean carryOn = true;
        carryOn = bindImageSlot(createNew, carryOn, (ImageView) mImagesLayouts.findViewById(R.id.icon_1), (ImageView) mImagesLayouts.findViewById(R.id.delete_1), 0);
        carryOn = bindImageSlot(createNew, carryOn, (ImageView) mImagesLayouts.findViewById(R.id.icon_2), (ImageView) mImagesLayouts.findViewById(R.id.delete_2), 1);
        carryOn = bindImageSlot(createNew, carryOn, (ImageView) mImagesLayouts.findViewById(R.id.icon_3), (ImageView) mImagesLayouts.findViewById(R.id.delete_3), 2);
        carryOn = bindImageSlot(createNew, carryOn, (ImageView) mImagesLayouts.findViewById(R.id.icon_4), (ImageView) mImagesLayouts.findViewById(R.id.delete_4), 3);
    }

    /**
     * Reads the stored brand list on the io scheduler and emits it even when null; the filter in
     * loadCategories then discards it.
     */
    private Observable<ZzApi.CategoryList> getCategoryListObservable() {
        return Observable.create(new Observable.OnSubscribe<ZzApi.CategoryList>() {
            @Override
            public void call(Subscriber<? super ZzApi.CategoryList> subscriber) {
                CacheUtils.clearCache();

                ZzApi.CategoryList categoryList = PaperStorage.load("category_list");
                subscriber.onNext(categoryList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Checks the form in screen order and stops at the first problem with a toast; the request is
     * only sent when every check passes.
     */
    private void submit() {
        String detailAddress = mDetailAddress.getText().toString();
        String otherAddress = mOtherAddress.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastManager.showMessage("请填写地址");
            return;
        }
        // -1 means neither button is checked; "not required" gives 0 and "required" gives 1.
        int isReservation = -1;
        if (mNotRequired.isChecked()) {
            isReservation = 0;
        }
        if (mRequired.isChecked()) {
            isReservation = 1;
        }
        if (isReservation == -1) {
            ToastManager.showMessage("请选择是否需要提前预约");
            return;
        }
        // 联系电话
        String phoneNum = mTelephoneNum.getText().toString();
        if (TextUtils.isEmpty(phoneNum.trim())) {
            ToastManager.showMessage("请输入正确的联系电话");
            return;
        }

        // 是否对外开放
        int isOpen = -1;
        if (mOpenTypeYes.isChecked()) {
            isOpen = 0;
        }
        if (mOpenTypeNo.isChecked()) {
            isOpen = 1;
        }
        if (isOpen == -1) {
            ToastManager.showMessage("请选择是否对外开放");
            return;
        }

        // 收费相关信息

        int isFree = 1;
        Integer chargeType = null;
        String fee1 = null;
        String fee2 = null;
        String fee3 = null;
        String fee4 = null;

        if (mSelectFee.isChecked()) {
            if (mChargingFeeCheckbox.isChecked()) {
                // 充电费信息
                chargeType = -1;
                if (mByCount.isChecked()) {
                    chargeType = 3;
                } else if (mByPower.isChecked()) {
                    chargeType = 4;
                } else if (mByTime.isChecked()) {
                    chargeType = 2;
                } else if (mByCustom.isChecked()) {
                    chargeType = 5;
                }
                if (chargeType == -1) {
                    ToastManager.showMessage("请选择收费方式");
                    return;
                }
                fee1 = mInputFee.getText().toString();
                if (TextUtils.isEmpty(fee1)) {
                    ToastManager.showMessage("请输入收费方式");
                    return;
                }
                // 不是自定义
                if (chargeType != 5) {
                    try {
                        Double.valueOf(fee1);
                    } catch (Throwable t) {
                        ToastManager.showMessage("请输入正确的充电费");
                        return;
                    }
                }
            }

            if (mServiceFeeCheckbox.isChecked()) {
                // 服务费信息
                fee2 = mInputServiceFee.getText().toString();
                if (TextUtils.isEmpty(fee2)) {
                    ToastManager.showMessage("请输入服务费");
                    return;
                }
            }

            if (mParkingFeeCheckbox.isChecked()) {
                // 停车费信息
                fee3 = mInputParkingFee.getText().toString();
                if (TextUtils.isEmpty(fee3)) {
                    ToastManager.showMessage("请输入停车费");
                    return;
                }
            }

            if (mPayTypeCheckbox.isChecked()) {
                // 支付方式
                fee4 = mInputPayType.getText().toString();
                if (TextUtils.isEmpty(fee4)) {
                    ToastManager.showMessage("请输入支付方式");
                    return;
                }
            }
            isFree = 0;
        }

        // 物业类型
        PropertyTypeAdapter propertyTypeAdapter = (PropertyTypeAdapter)mProperties.getAdapter();
        List<PropertyType> propertyTypes = propertyTypeAdapter.getPropertyTypes();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ids of the selected property types with single spaces; selecting ids 2 and 5
        // gives "2 5". If none is selected the builder stays empty and the check below stops the
        // submit.
        for (int i = 0; i < propertyTypes.size(); i++) {
            PropertyType propertyType = propertyTypes.get(i);
            if (propertyType.isSelected()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(" ");
                }
                stringBuilder.append(propertyType.getPropertyTypeId());
            }
        }

        if(TextUtils.isEmpty(stringBuilder)) {
            ToastManager.showMessage("请选择物业类型");
            return;
        }

        // 汽车品牌
        CarBrandAdapter carBrandAdapter = (CarBrandAdapter)mListCar.getAdapter();
        List<CarBrand> carBrands = carBrandAdapter.getBrands();
        StringBuilder brands = new StringBuilder();
        // Joins the code bits of the selected brands with commas, with no comma before the first.
        for (int i = 0; i < carBrands.size(); i++) {
            CarBrand brand = carBrands.get(i);
            if (brand.isSelected()) {
                if (brands.length() > 0) {
                    brands.append(",");
                }
                brands.append(brand.getCodeBit());
            }
        }

        if(TextUtils.isEmpty(brands)) {
            ToastManager.showMessage("请选择汽车品牌");
            return;
        }

        // Builds a bit mask from the three device tiles with values 0x01, 0x02 and 0x10; selecting
        // the first and third gives 0x11, which is 17.
        int deviceType = 0;
        if(mDeviceTypeLayout1.isSelected()) {
            deviceType = deviceType | 0x01;
        }
        if(mDeviceTypeLayout2.isSelected()) {
            deviceType = deviceType | 0x02;
        }
        if(mDeviceTypeLayout3.isSelected()) {
            deviceType = deviceType | 0x10;
        }
        if(deviceType == 0) {
            ToastManager.showMessage("请选择充电设备类型");
            return;
        }

        // Only one plug layout can be selected at a time, so the first match decides; values are
        // 1, 2 and 4.
        int chargingPointType = -1;
        if(mPlugTypeLayout1.isSelected()) {
            chargingPointType = 1;
        } else if(mPlugTypeLayout2.isSelected()) {
            chargingPointType = 2;
        } else if(mPlugTypeLayout3.isSelected()) {
            chargingPointType = 4;
        }
        if(chargingPointType == -1) {
            ToastManager.showMessage("请选择充电点类型");
            return;
        }

        // The counter listener only ever writes integers from 1 to 10 here.
        int parkNumsCount = Integer.parseInt(mParkNumCount.getText().toString());
        String deviceRemark = mMoreDeviceInfo.getText().toString();


        // At least one photo is required; at most four are sent.
        if(selectedImages.size() == 0) {
            ToastManager.showMessage("请至少提供一张照片");
            return;
        }
        String uid = App.getInstance().getCurrentUser().getId();
        // Blocks the screen during the request; both the success and the error callbacks dismiss
        // it.
        final BlockingDialog dialog = BlockingDialog.create(getActivity());
        dialog.show();
        // Sends every field as a text part plus up to four image parts, from picture[0] to
        // picture[3]; slots with no photo pass null. Results are handled on the fragment's
        // handler.
        addSubscription(ApiFactory.createZzApi().addStation(
                HttpUtils.createTextBody(uid),
                HttpUtils.createTextBody(latitude),
                HttpUtils.createTextBody(longitude),
                HttpUtils.createTextBody(province),
                HttpUtils.createTextBody(city),
                HttpUtils.createTextBody(district),
                HttpUtils.createTextBody(detailAddress),
                HttpUtils.createTextBody(otherAddress),
                HttpUtils.createTextBody(isReservation),
                HttpUtils.createTextBody(phoneNum),
                HttpUtils.createTextBody(isOpen),
                HttpUtils.createTextBody(isFree),
                HttpUtils.createTextBody(chargeType),
                HttpUtils.createTextBody(fee1),
                HttpUtils.createTextBody(fee2),
                HttpUtils.createTextBody(fee3),
                HttpUtils.createTextBody(fee4),
                HttpUtils.createTextBody(stringBuilder),
                HttpUtils.createTextBody(brands),
                HttpUtils.createTextBody(deviceType),
                HttpUtils.createTextBody(chargingPointType),
                HttpUtils.createTextBody(parkNumsCount),
                HttpUtils.createTextBody(deviceRemark),
                createImagePartAt(selectedImages, 0),
                createImagePartAt(selectedImages, 1),
                createImagePartAt(selectedImages, 2),
                createImagePartAt(selectedImages, 3)
        ).subscribeOn(Schedulers.io()).observeOn(HandlerScheduler.create(getHandler())).subscribe(new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                dialog.dismiss();
                if (baseModel.isSuccess()) {
                    ToastManager.showMessage("提交成功");
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    // CLEAR_TOP with SINGLE_TOP returns to an existing ShareActivity, dropping the
                    // activities above it and reusing that instance instead of creating another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Navigator.startActivity(getActivity(), intent);
                } else {
                    ToastManager.showMessage(baseModel.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dialog.dismiss();
                ToastManager.showDefault();
            }
        }));
    }

    /**
     * Bound through the binder's debouncing listener; only the submit id is handled.
     */
    @OnClick(R.id.submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Sets the translucent status bar that onActivityCreated pads for, then reads the location
     * arguments; with no arguments the fields keep their defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());

        Bundle data = getArguments();
        if (data != null) {
            latitude = data.getDouble("lat");
            longitude = data.getDouble("lng");
            province = data.getString("province");
            city = data.getString("city");
            district = data.getString("district");
            road = data.getString("road");
        }
    }

    /**
     * The toolbar back arrow defers to the activity's back handling. setupViews must come before
     * the two loads, because their callbacks cast the adapters it installs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getToolbar();
        getRootView().setBackgroundColor(getResources().getColor(R.color.dark_white));
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        setupViews();

        loadPropertyTypes();
        loadCategories();
    }
}
