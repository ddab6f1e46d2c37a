/*
 * Application form for building and operating a new station at a map location passed in the
 * fragment arguments. onCreate reads the coordinates and region names from the arguments.
 * onViewCreated sets up the toolbar and fills in the location views. onActivityCreated installs
 * the input filters and the car-space count listeners on the bound views. onClick handles the
 * minus and plus buttons, which keep parkCount between 1 and 99 together with PlugApplyFragment$4
 * and $5. It also handles submit, which validates the form, sends the request on the io scheduler
 * and delivers the result on the fragment's handler to PlugApplyFragment$6 or $7.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.api.BaseModel;
import com.cyrovo.zhuangzhu.bean.ApplyPlugDataBean;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.ui.main.ZzApi;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.utils.ValidateUtil;
import com.obvezo.view.BlockingDialog;

import java.text.DecimalFormat;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PlugApplyFragment extends SubscriptionFragment implements View.OnClickListener {
    /**
     * The view fields are package-private so that PlugApplyFragment$$ViewBinder can assign them.
     * They are null before binding and after unbind, which is why PlugApplyFragment$4 checks
     * parkNumCount for null.
     */
    @Bind(R.id.latitude)
    TextView latitude;
    @Bind(R.id.longitude)
    TextView longitude;
    @Bind(R.id.address)
    TextView address;

    @Bind(R.id.detail_address)
    EditText mAddressEdit;
    @Bind(R.id.other_address)
    EditText otherAddress;
    @Bind(R.id.park_num_count)
    EditText parkNumCount;
    @Bind(R.id.carTypeEdt)
    EditText carTypeEdt;
    @Bind(R.id.otherNeedEdt)
    EditText otherNeedEdt;
    @Bind(R.id.nameEdt)
    EditText nameEdt;
    @Bind(R.id.mailEdt)
    EditText mailEdt;
    @Bind(R.id.phoneEdt)
    EditText phoneEdt;

    /**
     * Created on first use by getApi and reused for every later submit.
     */
    private ZzApi api;
    /**
     * Read from the arguments in onCreate. A value of exactly 0 is treated as absent by
     * fillAddressViews.
     */
    private double lat;
    private double lng;

    private String province;
    private String city;
    private String district;

    /**
     * Current car-space count, starting at 1. The buttons, the text watcher and the focus listener
     * keep it in step with parkNumCount. The request sends the field's text, not this value.
     */
    int parkCount = 1;

    /**
     * Created on the first submit and reused afterwards. It is package-private so that the
     * callbacks in PlugApplyFragment$6 and $7 can dismiss it.
     */
    BlockingDialog loadingDialog;

    private ZzApi getApi() {
        if (api == null) {
            api = ApiFactory.createZzApi();
        }
        return api;
    }

    /**
     * Checks street, name, e-mail and phone in that order and stops at the first failure, showing
     * one toast for it. For example, an empty name together with a bad e-mail reports only the
     * name. The car-space count, car type, extra address and other needs are not checked.
     */
    private boolean validateInput() {
        String street = mAddressEdit.getText().toString();
        String myName = nameEdt.getText().toString();
        String mail = mailEdt.getText().toString();
        String phone = phoneEdt.getText().toString();

        if (TextUtils.isEmpty(street) || "".equals(street)) {
            ToastManager.showMessage("地址不能为空");
            return false;
        }

        if (TextUtils.isEmpty(myName) || "".equals(myName)) {
            ToastManager.showMessage("请输入姓名");
            return false;
        }

        if (TextUtils.isEmpty(mail) || "".equals(mail)) {
            ToastManager.showMessage("请输入邮箱地址");
            return false;
        }

        // The format checks run only after the non-empty checks pass, so an empty value gets the
        // "please enter" message rather than the "incorrect" one.
        if (!ValidateUtil.isEmail(mail)) {
            ToastManager.showMessage("邮箱地址不正确");
            return false;
        }

        if (TextUtils.isEmpty(phone) || "".equals(phone)) {
            ToastManager.showMessage("请输入电话号码");
            return false;
        }

        if (!ValidateUtil.isPhone(phone)) {
            ToastManager.showMessage("电话号码不正确");
            return false;
        }

        return true;
    }

    /**
     * Shows the region names, the road and the coordinates taken from the arguments. It must run
     * after the views are bound.
     */
    private void fillAddressViews() {
        String formatAddress = province + " " + city + " " + district;
        if (address != null) {
            address.setText(formatAddress);
        }
        // The road from the arguments goes into the editable street field, so the user can correct
        // it before submitting.
        mAddressEdit.setText(getArguments().getString("road"));

        // Coordinates are shown with six decimals; for example, 31.2304 displays as 31.230400. A
        // zero coordinate leaves that view's text unchanged.
        DecimalFormat format = new DecimalFormat("0.000000");
        if (lat != 0)
            latitude.setText("纬度：" + format.format(lat));

        if (lng != 0)
            longitude.setText("经度：" + format.format(lng));
    }

    /**
     * Also passed to ToolbarHelper in onViewCreated as the visible toolbar title.
     */
    @Override
    protected String getTitle() {
        return "提交新的建站&运营申请";
    }

    /**
     * Inflated with attachToRoot set to false, so the layout root is returned and the caller adds
     * it to the container.
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plug_apply, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window resizes above the soft keyboard so that the lower fields can still be
        // reached, and the keyboard starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // onCreate made the status bar translucent, so the header is padded by the status bar
        // height to keep it out from under the status bar.
        getContentView().setFitsSystemWindows(true);
        getHeaderView().setPadding(0, getStatusBarHeight(), 0, 0);

        /**
         * 限制输入邮箱
         */
        mailEdt.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // setKeyListener takes the input type from the listener, so the keyboard type that applies
        // here comes from PlugApplyFragment$2's getInputType.
        mailEdt.setKeyListener(new PlugApplyFragment$2(this));

        /**
         * 限制输入电话
         */
        phoneEdt.setInputType(InputType.TYPE_CLASS_PHONE);
        // As with the e-mail field, the listener's phone input type applies, and only digits and
        // '-' get through.
        phoneEdt.setKeyListener(new PlugApplyFragment$3(this));

        //停车位数量不返回0
        parkNumCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The focus listener refills an empty count with 1 when the user leaves the field. The
        // text watcher below clamps typed values to the range 1 to 99.
        parkNumCount.setOnFocusChangeListener(new PlugApplyFragment$4(this));

        parkNumCount.addTextChangedListener(new PlugApplyFragment$5(this));
    }

    /**
     * Dispatches on the ids of the three views that PlugApplyFragment$$ViewBinder wires to this
     * method; any other id does nothing.
     */
    @Override
    @OnClick({R.id.reduce, R.id.plus, R.id.submitBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            //减
            case R.id.reduce:
                // An empty field is reset to 1 instead of decremented, because parkCount may still
                // hold the last value the user deleted.
                if(parkNumCount.getText().toString().equals("")) {
                    parkCount = 1;
                    parkNumCount.setText("1");
                    break;
                }
                // The decrement is tentative. From 5 the field shows 4; from 1, parkCount drops to
                // 0, is restored to 1, and a toast is shown instead.
                parkCount--;
                if(parkCount >=1) {
                    parkNumCount.setText(String.valueOf(parkCount));
                } else {
                    parkCount++;
                    ToastManager.showMessage("车位数量最少为1");
                }
                break;

            //加
            case R.id.plus:
                if(parkNumCount.getText().toString().equals("")) {
                    parkCount = 1;
                    parkNumCount.setText("1");
                    break;
                }
                // The increment follows the same pattern: 98 becomes 99 and is shown, while 99
                // becomes 100, is rolled back to 99 and shows a toast.
                parkCount++;
                if(parkCount <1) {
                    parkCount--;
                    ToastManager.showMessage("车位数量最少为1");
                } else if (parkCount > 99) {
                    parkCount--;
                    ToastManager.showMessage("车位数量最多为99");
                } else {
                    parkNumCount.setText(String.valueOf(parkCount));
                }
                break;

            //提交申请
            case R.id.submitBtn:
                // These values are read here for building the request; validateInput reads the
                // same fields again for its checks.
                String street = mAddressEdit.getText().toString();
                String myName = nameEdt.getText().toString();
                String mail = mailEdt.getText().toString();
                String phone = phoneEdt.getText().toString();
                if (validateInput()) {
                    // lat and lng are sent as String.valueOf(double), so 31.2304 goes out as
                    // "31.2304", not in the six-decimal display form. The quantity is the field's
                    // text.
                    ApplyPlugDataBean applyPlugDataBean = new ApplyPlugDataBean();
                    applyPlugDataBean.setLat(String.valueOf(lat));
                    applyPlugDataBean.setLng(String.valueOf(lng));
                    applyPlugDataBean.setProvince(province);
                    applyPlugDataBean.setCity(city);
                    applyPlugDataBean.setDistrict(district);
                    applyPlugDataBean.setAddress(street);
                    applyPlugDataBean.setAddressExt(otherAddress.getText().toString());
                    applyPlugDataBean.setUsername(myName);
                    applyPlugDataBean.setPhone(phone);
                    applyPlugDataBean.setEmail(mail);
                    applyPlugDataBean.setQuantity(parkNumCount.getText().toString());
                    applyPlugDataBean.setCarType(carTypeEdt.getText().toString());
                    applyPlugDataBean.setAreaOtherRequirement(otherNeedEdt.getText().toString());
                    applyPlugDataBean.setUid(App.getInstance().getCurrentUser().getId());

                    // The dialog is shown before the request starts, and both callbacks dismiss
                    // it.
                    if (loadingDialog == null) {
                        loadingDialog = BlockingDialog.create(getActivity());
                    }
                    loadingDialog.show();

                    Observable<BaseModel> observable;
                    // An empty id sends a new application with "" as the id. A non-empty id sends
                    // only the contact fields and uid to the update call.
                    if (TextUtils.isEmpty(applyPlugDataBean.getId())) {
                        observable = getApi().applyNewPlug("", applyPlugDataBean.getLat(),
                                applyPlugDataBean.getLng(), applyPlugDataBean.getProvince(),
                                applyPlugDataBean.getCity(), applyPlugDataBean.getDistrict(),
                                applyPlugDataBean.getAddress(), applyPlugDataBean.getAddressExt(),
                                applyPlugDataBean.getQuantity(), applyPlugDataBean.getCarType(),
                                applyPlugDataBean.getUid(), applyPlugDataBean.getUsername(),
                                applyPlugDataBean.getAreaOtherRequirement(), applyPlugDataBean.getEmail(),
                                applyPlugDataBean.getPhone());
                    } else {
                        observable = getApi().applyPlugUpdate(applyPlugDataBean.getId(), applyPlugDataBean.getUsername(),
                                applyPlugDataBean.getEmail(), applyPlugDataBean.getPhone(),
                                applyPlugDataBean.getUid());
                    }
                    // The request runs on the io scheduler, and its callbacks run on the
                    // fragment's handler so that they can touch views. A result goes to
                    // PlugApplyFragment$6 and an error to $7.
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(HandlerScheduler.create(getHandler()))
                            .subscribe(new PlugApplyFragment$6(this), new PlugApplyFragment$7(this));
                }
                break;
        }
    }

    /**
     * The arguments must be present. A missing lat or lng key reads as 0.0, which fillAddressViews
     * then treats as absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
        lat = getArguments().getDouble("lat");
        lng = getArguments().getDouble("lng");
        province = getArguments().getString("province");
        city = getArguments().getString("city");
        district = getArguments().getString("district");
    }

    /**
     * This runs after onCreate, so the location values read from the arguments are ready when
     * fillAddressViews is called at the end.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getToolbar();
        getHeaderView().setBackgroundColor(getResources().getColor(R.color.gray_2));
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.setNavigationIcon(R.drawable.bn_back);
        toolbar.setNavigationOnClickListener(new PlugApplyFragment$1(this));
        fillAddressViews();
    }
}
