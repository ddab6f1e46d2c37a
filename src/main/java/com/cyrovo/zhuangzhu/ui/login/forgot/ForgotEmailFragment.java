/*
 * Runs the email branch of password recovery: the user enters an address, asks for a verification
 * code, then moves on to the reset screen. Both clickable views go through onClick. The code
 * request validates the address, disables the request view and calls the login API off the main
 * thread, with results delivered through getHandler(). On success a countdown relabels the view
 * every second and enables it again at zero. Every stream is registered with addSubscription from
 * the base fragment.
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
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.ui.login.LoginApi;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.utils.ValidateUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgotEmailFragment extends SubscriptionFragment {

    @Bind(R.id.email)
    EditText mEmail;
    @Bind(R.id.email_del)
    ImageView mEmailDel;
    @Bind(R.id.verification_code)
    EditText mVerificationCode;
    @Bind(R.id.verification_code_del)
    ImageView mVerificationCodeDel;
    @Bind(R.id.request_verification_code)
    TextView mRequestVerificationCode;
    @Bind(R.id.input_block)
    LinearLayoutCompat mInputBlock;
    @Bind(R.id.btn_next)
    TextView mBtnNext;

    /**
     * Set only from a successful verification-code response.
     */
    String verifyCode;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_email, container, false);
    }

    @Override
    protected String getTitle() {
        return "邮箱找回密码";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarHelper.setupEditText(mEmail, mEmailDel);
        ToolbarHelper.setupEditText(mVerificationCode, mVerificationCodeDel);
        View rootView = getContentView();
        rootView.setBackgroundColor(getResources().getColor(R.color.color_primary));
        Toolbar toolbar = getToolbar();
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.setNavigationIcon(R.drawable.bg_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Callers leave the request view disabled before this runs. Each tick rewrites its label, and
     * only completion makes it clickable again.
     */
    public void startCountdown(int seconds) {
        // A negative count is clamped to zero so that take still receives one item. With 0, the
        // label shows 0 once and completion follows right away.
        if (seconds < 0) {
            seconds = 0;
        }
        final int finalSeconds = seconds;
        // interval emits 0, 1, 2 and so on, one second apart, starting immediately. map turns
        // elapsed seconds into remaining seconds, and take(seconds + 1) stops after the zero tick.
        // For 60, the label shows 60, 59 and so on down to 0 over about a minute, and then
        // onCompleted runs.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long elapsed) {
                        return finalSeconds - elapsed.intValue();
                    }
                }).take(seconds + 1)
                .onBackpressureLatest()
                .observeOn(HandlerScheduler.create(getHandler()))
                .subscribe(new Action1<Integer>() {
                               @Override
                               public void call(Integer count) {
                                   mRequestVerificationCode.setText(count + "秒重新获取");
                                   mRequestVerificationCode.setTextColor(Color.WHITE);
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // ignore error, nothing to do
                               }
                           }, new Action0() {
                               // Runs only after the zero tick has been shown. It restores the
                               // resend label and the primary colour that the ticks replaced with
                               // white.
                               @Override
                               public void call() {
                                   mRequestVerificationCode.setEnabled(true);
                                   mRequestVerificationCode.setText("重发验证码");
                                   mRequestVerificationCode.setTextColor(getResources().getColor(R.color.color_primary));

                               }
                           }

                ));
    }

    /**
     * Checks emptiness first and format second, showing one message and sending nothing if either
     * check fails. For a valid address, the view is disabled and relabelled before the call, so
     * another tap cannot start a second request while one is pending.
     */
    private void sendVerificationCode() {
        String email = mEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastManager.showMessage("请输入邮箱");
        } else if (!ValidateUtil.isEmail(email)) {
            ToastManager.showMessage("输入的邮箱格式有误");
        } else {
            mRequestVerificationCode.setEnabled(false);
            mRequestVerificationCode.setText("获取中...");

            // The request runs on the io scheduler and is resubscribed whenever
            // RetryOnTimeoutPredicate accepts the failure. Its result is delivered through a
            // HandlerScheduler built on getHandler().
            addSubscription(ApiFactory.createLoginApi()
                    .requestVerifyCode(email, 3)
                    .subscribeOn(Schedulers.io())
                    .retry(new RetryOnTimeoutPredicate())
                    .observeOn(HandlerScheduler.create(getHandler()))
                    .subscribe(new Action1<LoginApi.VerifyCode>() {
                                   @Override
                                   public void call(LoginApi.VerifyCode result) {
                                       // A response can arrive without a transport error and still
                                       // report failure. That branch and the error handler both
                                       // restore the enabled, primary-coloured request state and
                                       // show a message. Success keeps the view disabled and hands
                                       // control to the countdown.
                                       if (result.isSuccess()) {
                                           verifyCode = result.getVcode();
                                           ToastManager.showMessage("验证码已发送,请查收");
                                           startCountdown(60);
                                       } else {
                                           mRequestVerificationCode.setEnabled(true);
                                           mRequestVerificationCode.setText("获取验证码");
                                           mRequestVerificationCode.setTextColor(getResources().getColor(R.color.color_primary));
                                           ToastManager.showMessage(result.getMessage());
                                       }
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       mRequestVerificationCode.setEnabled(true);
                                       mRequestVerificationCode.setText("获取验证码");
                                       mRequestVerificationCode.setTextColor(getResources().getColor(R.color.color_primary));
                                       ToastManager.showMessage("网络异常");
                                   }
                               }

                    )
            );
        }
    }

    /**
     * Checks only that both fields are non-empty, then opens ResetFragment with the email under
     * acc, the typed code under v_code and type 1. The code is passed on exactly as entered.
     */
    private void goToReset() {
        String email = mEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastManager.showMessage("请输入邮箱");
            return;
        }
        String vCode = mVerificationCode.getText().toString();
        if (TextUtils.isEmpty(vCode)) {
            ToastManager.showMessage("请输入验证码");
            return;
        }
        Bundle args = new Bundle();
        args.putString("acc", email);
        args.putString("v_code", vCode);
        args.putInt("type", 1);//1：使用邮箱
        Navigator.startFragment(getActivity(), ResetFragment.class, args);
    }


    @OnClick({R.id.request_verification_code, R.id.btn_next})
    public void onClick(View view) {
        // Both clickable views share this method, so the view id chooses the action. Any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.request_verification_code:
                sendVerificationCode();
                break;
            case R.id.btn_next:
                goToReset();
                break;
        }
    }
}
