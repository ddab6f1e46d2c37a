/*
 * Runs the phone-number registration screen: country code choice, SMS verification code request,
 * password entry and account creation. Each button arrives at onClick, which calls one of three
 * network flows. The flows run on the io scheduler, retry through RetryOnTimeoutPredicate, and
 * return to the fragment's handler before they touch views. A successful code request starts a
 * per-second countdown on the request button. A successful sign-up stores the user, token and
 * account, then restarts MainActivity in a cleared task. The area list is read from PaperStorage
 * first and fetched from the network only when no usable cached copy exists.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrovo.zhuangzhu.ApiConfig;
import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.bean.Area;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.ui.browse.BrowseFragment;
import com.cyrovo.zhuangzhu.ui.login.LoginApi;
import com.cyrovo.zhuangzhu.ui.login.LoginApi.AreaList;
import com.cyrovo.zhuangzhu.ui.main.MainActivity;
import com.cyrovo.zhuangzhu.ui.main.MainFragment;
import com.obvezo.PaperStorage;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.utils.CacheUtils;
import com.obvezo.utils.ValidateUtil;
import com.obvezo.utils.span.TouchableSpan;
import com.obvezo.utils.span.SpanCreator;
import com.obvezo.utils.span.LinkTouchMovementMethod;
import com.obvezo.view.BlockingDialog;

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
 * Every Rx chain here is passed to addSubscription and delivered with HandlerScheduler on
 * getHandler(). Subscriber callbacks therefore update views only on that handler's thread.
 */
public class RegisteFragment extends SubscriptionFragment {
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.area)
    TextView mArea;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.phone_del)
    ImageView mPhoneDel;
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.password_del)
    ImageView mPasswordDel;
    @Bind(R.id.verification_code)
    EditText mVerificationCode;
    @Bind(R.id.verification_code_del)
    ImageView mVerificationCodeDel;
    @Bind(R.id.request_verification_code)
    TextView mRequestVerificationCode;
    @Bind(R.id.input_block)
    LinearLayoutCompat mInputBlock;
    @Bind(R.id.protocol)
    TextView mProtocol;
    @Bind(R.id.btn_registe)
    TextView mBtnRegiste;
    @Bind(R.id.has_acc)
    TextView mHasAcc;

    /**
     * Set only when a code request succeeds, from the server's response. register sends what the
     * user typed in mVerificationCode, not this value.
     */
    String verifyCode;

    /**
     * Created on first use by getApi and then reused by later code and sign-up requests.
     */
    private LoginApi api;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registe, container, false);
    }

    @Override
    protected String getTitle() {
        return "注册页面";
    }

    /**
     * 显示地区选择框
     *
     * @param areas 地区列表
     */
    private void showAreaDialog(ArrayList<Area> areas) {
        // When the user picks an area, the picker callback writes "+code" into mArea.
        // requestVerifyCode and register strip the plus sign again, so "+86" becomes the area
        // "86".
        AreaPickerFragment fragment = AreaPickerFragment.newInstance(areas);
        fragment.setListener(new OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(Area area) {
                mArea.setText("+" + area.getCode());
            }
        });
        fragment.show(getChildFragmentManager(), "areaDialog");

    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        // The phone is sent untrimmed, exactly as typed.
        String phone = mPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastManager.showMessage("请输入手机号");
            return;
        }
        String area = mArea.getText().toString().replace("+", "");
        // The format check applies only to the 86 area code. Any other code accepts any non-empty
        // phone text.
        if (area.equals("86") && !ValidateUtil.isPhone(phone)) {
            ToastManager.showMessage("手机号不正确");
            return;
        }

        // The button is disabled before the request goes out, so further taps do nothing until the
        // response re-enables it or the countdown ends.
        mRequestVerificationCode.setEnabled(false);
        mRequestVerificationCode.setText("获取中...");

        // The trailing 1 is passed to getVerifyCode as given.
        Observable<LoginApi.VerifyCode> verifyCodeObservable = getApi().getVerifyCode(phone, area, 1);
        addSubscription(verifyCodeObservable
                        .subscribeOn(Schedulers.io())
                        .retry(new RetryOnTimeoutPredicate())
                        .observeOn(HandlerScheduler.create(getHandler()))
                        .subscribe(new Action1<LoginApi.VerifyCode>() {
                            @Override
                            public void call(LoginApi.VerifyCode code) {
                                // On success the button stays disabled, and startCountdown alone
                                // re-enables it after 60 seconds. The failure and error paths
                                // below restore the label, colour and enabled state right away.
                                if (code.isSuccess()) {
                                    verifyCode = code.getVcode();

                                    startCountdown(60);
                                } else {
                                    mRequestVerificationCode.setEnabled(true);
                                    mRequestVerificationCode.setText("获取验证码");
                                    mRequestVerificationCode.setTextColor(getResources().getColor(R.color.bg_green));
                                    ToastManager.showMessage(code.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mRequestVerificationCode.setEnabled(true);
                                mRequestVerificationCode.setText("获取验证码");
                                mRequestVerificationCode.setTextColor(getResources().getColor(R.color.bg_green));
                                ToastManager.showMessage("网络异常");
                            }
                        })
        );
    }

    /**
     * 注册
     */
    private void register() {
        // The checks run in a fixed order and stop at the first failure, with one toast each:
        // empty phone, bad 86-area phone, empty code, empty password, then password length.
        final String account = mPhone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastManager.showMessage("请填写手机号");
            return;
        }

        String area = mArea.getText().toString().replace("+", "");
        if (area.equals("86") && !ValidateUtil.isPhone(account)) {
            ToastManager.showMessage("手机号不正确");
            return;
        }

            String verificationCode = mVerificationCode.getText().toString();
            if (TextUtils.isEmpty(verificationCode)) {
                ToastManager.showMessage("请输入验证码");
                return;
            }


        // Only the password is trimmed. For example, " abc12 " becomes "abc12", has length 5 and
        // is rejected, while 6 to 16 characters pass.
        String password = mPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastManager.showMessage("请输入密码");
            return;
        }
        if (password.length() < 6 || password.length() >16) {
            ToastManager.showMessage("密码长度应为6~16位字符");
            return;
        }

        // The blocking dialog covers the screen during sign-up and is dismissed in both the result
        // and error callbacks.
        final BlockingDialog dialog = BlockingDialog.create(getActivity());
        dialog.show();

        // The "2" and null arguments are passed to signUp unchanged. The area is the code without
        // its plus sign.
        Observable<LoginApi.SignUp> signUpObservable = getApi().signUp(account, password, "2", null, verificationCode, area);
        addSubscription(signUpObservable
                        .subscribeOn(Schedulers.io())
                        .retry(new RetryOnTimeoutPredicate())
                        .doOnNext(new Action1<LoginApi.SignUp>() {
                            @Override
                            public void call(LoginApi.SignUp signUp) {
                                CacheUtils.clearCache();
                                if (signUp.isSuccess()) {
                                    App.getInstance().setUser(signUp.getProfile());
                                    App.getInstance().setToken(signUp.getToken());
                                    PaperStorage.save("acc", account);
                                }
                            }
                        })
                        .observeOn(HandlerScheduler.create(getHandler()))
                        .subscribe(new Action1<LoginApi.SignUp>() {
                            @Override
                            public void call(LoginApi.SignUp signUp) {
                                dialog.dismiss();

                                // The profile and token are set again on the handler thread before
                                // navigating. A failed response only shows the server's message
                                // and leaves the user on this screen.
                                if (signUp.isSuccess()) {
                                    App.getInstance().setToken(signUp.getToken());
                                    App.getInstance().setUser(signUp.getProfile());

                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    intent.putExtra("fragment_name", MainFragment.class.getCanonicalName());
                                    // NEW_TASK together with CLEAR_TASK replaces the whole task
                                    // with MainActivity, so Back cannot return to the registration
                                    // screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Navigator.startActivity(getActivity(), intent);

                                } else {
                                    ToastManager.showMessage(signUp.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dialog.dismiss();
                                // Any error, timeouts included once the retry predicate gives up,
                                // shows the default toast.
                                ToastManager.showDefault();
                            }
                        })
        );
    }

    /**
     * 加载地区列表：先发缓存，再发网络结果
     */
    private void loadAreas() {
        // concat subscribes to the network request only after the cached observable completes. The
        // network branch overwrites the "areas" cache only with a successful list.
        Observable<AreaList> areaListObservable = Observable.concat(areaListObservable(), ApiFactory.createLoginApi().getAreaList().subscribeOn(Schedulers.io())
                .doOnNext(new Action1<AreaList>() {
                    @Override
                    public void call(AreaList areaList) {
                        CacheUtils.clearCache();
                        if (areaList.isSuccess()) {
                            PaperStorage.save("areas", areaList);
                        }
                    }
                }));
        // retry resubscribes to the whole concat, so a retried attempt reads the cache again
        // before it calls the network.
        addSubscription(areaListObservable.subscribeOn(Schedulers.io())
                        .retry(new RetryOnTimeoutPredicate())
                        .filter(new Func1<AreaList, Boolean>() {
                            @Override
                            public Boolean call(AreaList result) {
                                return result != null && result.isSuccess();
                            }
                        })
                        // the cached list, when there is one, opens the only picker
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
                            @Override
                            public void call(Throwable throwable) {
                                // Reached on an error, such as one that outlasts the retries. If
                                // the network list is unsuccessful, filter drops it, so neither
                                // callback runs and no toast appears.
                                ToastManager.showDefault();
                            }
                        })
        );
    }


    /**
     * 读取缓存的地区列表
     */
    private Observable<AreaList> areaListObservable() {
        // Emits whatever PaperStorage holds under "areas", null included, then completes. Reading
        // happens on the io scheduler because the store is read from storage.
        return Observable.create(new Observable.OnSubscribe<AreaList>() {
            @Override
            public void call(Subscriber<? super AreaList> subscriber) {
                CacheUtils.clearCache();
                subscriber.onNext((AreaList) PaperStorage.load("areas"));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent here, which is why onViewCreated pads the content by
        // the status bar height.
        StatusBarTranslucency.setTranslucentStatus(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The screen draws its own back button and title, so the inherited header and its shadow
        // are hidden.
        getHeaderView().setVisibility(View.GONE);
        getHeaderShadow().setVisibility(View.GONE);
        getContentContainer().setPadding(0, getStatusBarHeight(), 0, 0);

        // Each text field is paired with its delete icon through ToolbarHelper.setupEditText.
        ToolbarHelper.setupEditText(mPhone, mPhoneDel);
        ToolbarHelper.setupEditText(mPassword, mPasswordDel);
        ToolbarHelper.setupEditText(mVerificationCode, mVerificationCodeDel);

        String protocol = getString(R.string.protocol);
        SpanCreator linkSpanFactory = new SpanCreator() {
            @Override
            public TouchableSpan createSpan(String url) {
                return new TouchableSpan(url, getResources().getColor(R.color.bg_green), 0, 0, false) {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", ApiConfig.apiHost + "/protocol.html");
                        bundle.putString("title", "用户协议");
                        Navigator.startFragment(getActivity(), BrowseFragment.class, bundle);
                    }
                };
            }
        };
        SpannableString spannableString = new SpannableString(protocol);
        // The link covers characters 7 to 12 of the protocol string, so changing that string
        // resource must keep the link text at those positions. The null url is unused: onClick
        // always opens apiHost plus "/protocol.html" with the user-agreement title.
        spannableString.setSpan(linkSpanFactory.createSpan(null), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without this movement method the span would be drawn but would not respond to touches.
        mProtocol.setMovementMethod(LinkTouchMovementMethod.getInstance());
        mProtocol.setText(spannableString);
    }

    private void closeActivity() {
        getActivity().finish();
    }

    /**
     * Lazy creation means no LoginApi exists until the first code or sign-up request.
     */
    private LoginApi getApi() {
        if (api == null) {
            api = ApiFactory.createLoginApi();
        }
        return api;
    }

    /**
     * Counts down from time to 0 on the request button, one step per second, starting at once.
     * Values below 0 are clamped to 0, which shows a single "0" and then completes.
     */
    public void startCountdown(int time) {
        if (time < 0) time = 0;
        final int countdown = time;
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<Long, Integer>() {
                            @Override
                            public Integer call(Long aLong) {
                                // Tick n becomes countdown minus n. The take(countdown + 1) below
                                // stops after 0, so 60 yields 61 values, 60 down to 0, across
                                // about 60 seconds.
                                return countdown - aLong.intValue();
                            }
                        })
                        .take(countdown + 1)
                        .onBackpressureLatest()
                        .observeOn(HandlerScheduler.create(getHandler()))
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                mRequestVerificationCode.setText(integer + "秒重新获取");
                                mRequestVerificationCode.setTextColor(Color.WHITE);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }, new Action0() {
                            // Runs once when take completes. It re-enables the button and relabels
                            // it as a resend, in the same green used after a failed request.
                            @Override
                            public void call() {
                                mRequestVerificationCode.setEnabled(true);
                                mRequestVerificationCode.setText("重发验证码");
                                mRequestVerificationCode.setTextColor(getResources().getColor(R.color.bg_green));
                            }
                        })
        );
    }

    @OnClick({R.id.back, R.id.btn_registe, R.id.area, R.id.request_verification_code, R.id.has_acc})
    public void onClick(View view) {
        // Back and has_acc both finish the host activity. The other three ids each start one
        // network flow.
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.btn_registe:
                register();
                break;
            case R.id.area:
                loadAreas();
                break;
            case R.id.request_verification_code:
                requestVerifyCode();
                break;
            case R.id.has_acc:
                getActivity().finish();
                break;
        }
    }
}
