/*
 * Drives the phone branch of password recovery: the user picks a dialing area, enters a number,
 * requests a verification code, types it in, and moves on to ResetFragment with the number, code
 * and area code in a bundle. Clicks arrive through onClick, which dispatches by view id. Network
 * and storage work runs on the io scheduler, and results come back through a handler scheduler;
 * every subscription is registered with addSubscription. The area text view is shared state: the
 * picker writes "+code" into it, and both validation paths read it back with the plus removed.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.bean.Area;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.ui.login.LoginApi.AreaList;
import com.cyrovo.zhuangzhu.ui.login.LoginApi.VerifyCode;
import com.cyrovo.zhuangzhu.ui.login.registe.AreaPickerFragment;
import com.cyrovo.zhuangzhu.ui.login.registe.OnAreaSelectedListener;
import com.obvezo.PaperStorage;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.utils.CacheUtils;
import com.obvezo.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The bound fields have package access so the binder in this package can assign and clear them.
 */
public class ForgotPhoneFragment extends SubscriptionFragment {
    @Bind(R.id.area)
    TextView mArea;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.phone_del)
    ImageView mPhoneDel;
    @Bind(R.id.v_code)
    EditText mVerificationCode;
    @Bind(R.id.v_code_del)
    ImageView mVerificationCodeDel;
    @Bind(R.id.request_verification_code)
    TextView mRequestVerificationCode;
    @Bind(R.id.input_block)
    LinearLayoutCompat mInputBlock;
    @Bind(R.id.btn_next)
    TextView mBtnNext;
    @Bind(R.id.btn_email_back)
    TextView mBtnEmailBack;

    /**
     * Holds the code returned by the last successful code request.
     */
    String verifyCode;

    /**
     * Shows a picker over the given list as a child fragment tagged "areaDialog"; a selection
     * overwrites the area text with a plus and the code, so code 86 gives "+86", which the
     * validation paths later strip back to "86".
     */
    private void showAreaDialog(ArrayList<Area> areaArrayList) {
        AreaPickerFragment areaPickerFragment = AreaPickerFragment.newInstance(areaArrayList);
        areaPickerFragment.setListener(new OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(Area area) {
                mArea.setText("+" + area.getCode());
            }
        });
        areaPickerFragment.show(getChildFragmentManager(), "areaDialog");
    }

    /**
     * Runs on every area click, so once a successful response has been saved, later clicks open
     * the picker from storage.
     */
    private void loadAreas() {
        // the cached area list, or when none is cached a request that fills the cache: one picker
        addSubscription(Observable.concat(areaListObservable(),
                ApiFactory.createLoginApi().getAreaList().subscribeOn(Schedulers.io()).doOnNext(new Action1<AreaList>() {
                    @Override
                    public void call(AreaList areaList) {
                        CacheUtils.clearCache();
                        // Only successful responses are saved, under the same "areas" key that
                        // areaListObservable reads back.
                        if (areaList.isSuccess()) {
                            PaperStorage.save("areas", areaList);
                        }
                    }
                }))
                .subscribeOn(Schedulers.io())
                .retry(new RetryOnTimeoutPredicate()).filter(new Func1<AreaList, Boolean>() {
                    @Override
                    public Boolean call(AreaList areaList) {
                        return areaList != null && areaList.isSuccess();
                    }
                })
                .take(1)
                .observeOn(HandlerScheduler.create(getHandler()))
                .subscribe(new Action1<AreaList>() {
                    @Override
                    public void call(AreaList areaList) {
                        if (areaList.isSuccess()) {
                            showAreaDialog(areaList.getData());
                        } else {
                            ToastManager.showMessage(areaList.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors the retry predicate does not accept end in the default toast, and no
                    // picker opens.
                    @Override
                    public void call(Throwable throwable) {
                        ToastManager.showDefault();
                    }
                })
        );
    }

    /**
     * Emits whatever is stored under "areas", which is null when nothing has been saved, then
     * completes; loadAreas relies on its filter to drop that null.
     */
    private Observable<AreaList> areaListObservable() {
        return Observable.create(new Observable.OnSubscribe<AreaList>() {
            @Override
            public void call(Subscriber<? super AreaList> subscriber) {
                CacheUtils.clearCache();
                AreaList areaList = PaperStorage.load("areas");
                subscriber.onNext(areaList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Validates the number, locks the button with a busy label, and requests a code with the
     * number, the area code and the constant 3. On success it starts a 60-second countdown; on a
     * failed response or an error it restores the button and shows a message.
     */
    private void requestVerificationCode() {
        String acc = mPhone.getText().toString();
        if (TextUtils.isEmpty(acc)) {
            ToastManager.showMessage("请输入手机号");
            return;
        }

        String areaCode = mArea.getText().toString().replace("+", "");
        // Format is checked only for area code 86; any other area accepts any non-empty text.
        if (areaCode.equals("86")) {
            if (!ValidateUtil.isPhone(acc)) {
                ToastManager.showMessage("手机号不正确");
                return;
            }
        }

        // Disabling before the request keeps a second tap from starting another call while this
        // one is pending. Each outcome re-enables it later; on success that happens only when the
        // countdown completes.
        mRequestVerificationCode.setEnabled(false);
        mRequestVerificationCode.setText("获取中...");
        addSubscription(
                ApiFactory.createLoginApi().getVerifyCode(acc, areaCode, 3).subscribeOn(Schedulers.io())
                        .retry(new RetryOnTimeoutPredicate())
                        .observeOn(HandlerScheduler.create(getHandler()))
                        .subscribe(new Action1<VerifyCode>() {
                            @Override
                            public void call(VerifyCode verifyCode) {
                                if (verifyCode.isSuccess()) {
                                    ForgotPhoneFragment.this.verifyCode = verifyCode.getVcode();
                                    ToastManager.showMessage("验证码已发送,请查收");
                                    startCountdown(60);
                                } else {
                                    // Same reset as the error handler below, so a rejected request
                                    // leaves the button ready for another try.
                                    mRequestVerificationCode.setEnabled(true);
                                    mRequestVerificationCode.setText("获取验证码");
                                    mRequestVerificationCode.setTextColor(getResources().getColor(R.color.color_2490f4));
                                    ToastManager.showMessage(verifyCode.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mRequestVerificationCode.setEnabled(true);
                                mRequestVerificationCode.setText("获取验证码");
                                mRequestVerificationCode.setTextColor(getResources().getColor(R.color.color_2490f4));
                                ToastManager.showMessage("网络异常");
                            }
                        }));
    }

    /**
     * Applies the same number checks as requestVerificationCode plus a non-empty check on the
     * typed code, then opens ResetFragment with the keys acc, v_code and area_code.
     */
    private void goToResetPassword() {
        String acc = mPhone.getText().toString();
        if (TextUtils.isEmpty(acc)) {
            ToastManager.showMessage("请填写手机号");
            return;
        }

        String areaCode = mArea.getText().toString().replace("+", "");
        if (areaCode.equals("86")) {
            if (!ValidateUtil.isPhone(acc)) {
                ToastManager.showMessage("手机号不正确");
                return;
            }
        }

        String vCode = mVerificationCode.getText().toString();
        if (TextUtils.isEmpty(vCode)) {
            ToastManager.showMessage("请输入验证码");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("acc", acc);
        bundle.putString("v_code", vCode);
        bundle.putString("area_code", areaCode);
        Navigator.startFragment(getActivity(), ResetFragment.class, bundle);
    }

    /**
     * Negative input is clamped to 0. interval emits ticks 0, 1, 2, … one second apart, starting
     * immediately. map turns tick t into start - t, and take(time + 1) keeps ticks down to 0. So
     * 60 shows 60 through 0 over 61 emissions, and 0 shows a single 0. Completion then re-enables
     * the button with a resend label.
     */
    public void startCountdown(int time) {
        if (time < 0) time = 0;
        final int start = time;
        addSubscription(
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<Long, Integer>() {
                            @Override
                            public Integer call(Long t) {
                                return start - t.intValue();
                            }
                        })
                        .take(time + 1)
                        .onBackpressureLatest()
                        .observeOn(HandlerScheduler.create(getHandler()))
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer time) {
                                mRequestVerificationCode.setText(time + "秒重新获取");
                                mRequestVerificationCode.setTextColor(Color.WHITE);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // countdown errors are ignored
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                // Completion is the only place the button comes back after a
                                // successful request, so cancelling this subscription before it
                                // completes leaves the button disabled.
                                mRequestVerificationCode.setEnabled(true);
                                mRequestVerificationCode.setText("重发验证码");
                                mRequestVerificationCode.setTextColor(getResources().getColor(R.color.color_2490f4));
                            }
                        })
        );
    }

    /**
     * attachToRoot is false, so the inflated view is returned without being added to container.
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_phone, container, false);
    }

    /**
     * Shared click entry for the four bound ids; ids not listed in the switch do nothing.
     */
    @OnClick({R.id.request_verification_code, R.id.area, R.id.btn_next, R.id.btn_email_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.request_verification_code:
                requestVerificationCode();
                break;
            case R.id.area:
                loadAreas();
                break;
            case R.id.btn_next:
                goToResetPassword();
                break;
            case R.id.btn_email_back:
                Navigator.startFragment(getActivity(), ForgotEmailFragment.class);
                break;
        }
    }

    @Override
    protected String getTitle() {
        return "手机找回密码";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied to the host activity when the fragment is created, before its view exists.
        StatusBarTranslucency.setTranslucentStatus(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound views are used here, so these calls must stay after super.onViewCreated; each edit
        // field is paired with its clear icon.
        ToolbarHelper.setupEditText(mPhone, mPhoneDel);
        ToolbarHelper.setupEditText(mVerificationCode, mVerificationCodeDel);
        // The root uses color_2490f4, the same colour the code button's text returns to whenever
        // it is re-enabled.
        getRootView().setBackgroundColor(getResources().getColor(R.color.color_2490f4));

        Toolbar toolbar = getToolbar();
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Back navigation finishes the whole host activity rather than returning to an earlier
        // fragment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
