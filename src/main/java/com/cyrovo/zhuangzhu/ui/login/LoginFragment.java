/*
 * Runs the sign-in screen: it refills the last saved account, checks the typed name and password,
 * and sends them to the login API. When the name is a run of digits starting with 66 or 68, it
 * first asks for an area code through AreaCodeDialogFragment. login shows a blocking dialog and
 * runs the request on the io scheduler with retry. In doOnNext, off the main thread, it stores the
 * profile, token and account. Then, on the fragment's handler, it either opens the main screen and
 * finishes the activity or shows the returned message. One onClick handles the help toggle, the
 * forgot and register pages and the service call.
 */
package com.cyrovo.zhuangzhu.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.ui.login.forgot.ForgotPhoneFragment;
import com.cyrovo.zhuangzhu.ui.login.registe.RegisteFragment;
import com.cyrovo.zhuangzhu.ui.main.MainActivity;
import com.cyrovo.zhuangzhu.ui.main.MainFragment;
import com.obvezo.PaperStorage;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.utils.CacheUtils;
import com.obvezo.utils.span.LinkTouchMovementMethod;
import com.obvezo.utils.span.SpanCreator;
import com.obvezo.utils.span.TouchableSpan;
import com.obvezo.view.BlockingDialog;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录页面
 */
public class LoginFragment extends SubscriptionFragment {
    /**
     * Views bound by LoginFragment$$ViewBinder; they are null before binding and again after
     * unbind.
     */
    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.user_name)
    EditText mUserName;

    @Bind(R.id.ic_delete_user_name)
    ImageView mUserNameDel;

    @Bind(R.id.password)
    EditText mPassword;

    @Bind(R.id.ic_delete_password)
    ImageView mPasswordDel;

    @Bind(R.id.forget)
    TextView mForget;

    @Bind(R.id.input_block)
    LinearLayoutCompat mInputBlock;

    @Bind(R.id.btnLogin)
    TextView mBtnLogin;

    @Bind(R.id.btnRegister)
    TextView mBtnRegister;

    @Bind(R.id.login_help)
    TextView mBtnLoginHelp;

    @Bind(R.id.login_help_tips1)
    TextView mLoginHelpTips1;

    @Bind(R.id.login_help_layout)
    LinearLayout mLoginHelpLayout;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign, container, false);
    }

    @Override
    protected String getTitle() {
        return "登录页面";
    }

    @OnClick({R.id.login_help, R.id.btnLogin, R.id.forget, R.id.service, R.id.btnRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_help:
                // isShown is true only when the layout and every ancestor are visible. A shown
                // help block is collapsed and the button gets a 48 dp bottom margin; otherwise the
                // block is shown and the margin is reset to 0.
                if (mLoginHelpLayout.isShown()) {
                    mLoginHelpLayout.setVisibility(View.GONE);
                    ((ViewGroup.MarginLayoutParams) mBtnLoginHelp.getLayoutParams()).bottomMargin = CacheUtils.dpToPx(getActivity(), 48);
                } else {
                    mLoginHelpLayout.setVisibility(View.VISIBLE);
                    ((ViewGroup.MarginLayoutParams) mBtnLoginHelp.getLayoutParams()).bottomMargin = 0;
                }
                break;
            case R.id.btnLogin:
                attemptLogin();

                break;
            case R.id.forget:
                Navigator.startFragment(getActivity(), ForgotPhoneFragment.class);
                break;
            case R.id.btnRegister:
                Navigator.startFragment(getActivity(), RegisteFragment.class);
                break;
            case R.id.service:
                CacheUtils.dial(getActivity(), "tel:4000000000");


                break;
            default:
                break;
        }


    }

    private void attemptLogin() {
        // Both fields are trimmed, so input made only of spaces counts as empty and stops with a
        // toast before any request is sent.
        String userName = mUserName.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastManager.showMessage("请输入手机号/邮箱");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastManager.showMessage("请输入密码");
            return;
        }

        //判断是否是66 68开了的，如果是打开地区选择
        if (userName.matches("^\\d+$") && (userName.startsWith("66") || userName.startsWith("68"))) {
            // The trimmed name becomes the dialog's argument, so each option label shows it after
            // the code.
            AreaCodeDialogFragment dialog = AreaCodeDialogFragment.newInstance(userName);
            // Login runs only when an area is picked; closing the picker sends no request.
            dialog.setOnAreaSelectedListener(new AreaCodeListener() {
                @Override
                public void onAreaSelected(String areaCode) {
                    login(userName, password, areaCode);
                }
            });
            // onViewCreated uses this tag to find a picker that was rebuilt after the view was
            // recreated.
            dialog.show(getChildFragmentManager(), "areaSelectDialog");
        } else {
            //一般的路子
            login(userName, password, null);
        }


    }

    private void login(final String userName, String password, String areaCode) {
        // The dialog is created before the request and dismissed in both the success and the error
        // callbacks, so it blocks the screen for the whole call, retries included.
        final BlockingDialog dialog = BlockingDialog.create(getActivity());
        dialog.show();
        // areaCode is null on the plain path, and 852 or 853 when it comes from the picker.
        ApiFactory.createLoginApi().login(userName, password, areaCode)
                .subscribeOn(Schedulers.io())
                .retry(new RetryOnTimeoutPredicate())
                .doOnNext(new Action1<LoginApi.SignUp>() {
                    @Override
                    public void call(LoginApi.SignUp signUp) {
                        CacheUtils.clearCache();
                        if (signUp.isSuccess()) {
                            // On success the profile and token go to App. The trimmed name,
                            // without any area code, is saved under acc, and onViewCreated reads
                            // it back into the name field.
                            App.getInstance().setUser(signUp.getProfile());
                            App.getInstance().setToken(signUp.getToken());
                            //记录账号
                            PaperStorage.save("acc", userName);
                        }
                    }
                })
                .observeOn(HandlerScheduler.create(getHandler()))
                .subscribe(new Action1<LoginApi.SignUp>() {
                    @Override
                    public void call(LoginApi.SignUp signUp) {
                        // The blocking dialog is dismissed first for both outcomes. On success the
                        // main screen starts and this activity finishes, so login is no longer on
                        // the back stack.
                        dialog.dismiss();
                        if (signUp.isSuccess()) {
                            Navigator.startActivityWithFragment(getActivity(), MainActivity.class, MainFragment.class);
                            getActivity().finish();
                        } else {
                            ToastManager.showMessage(signUp.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error that the retry predicate stops retrying ends here with a
                        // generic toast.
                        dialog.dismiss();
                        ToastManager.showDefault();
                    }
                });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent at creation, before the view exists.
        StatusBarTranslucency.setTranslucentStatus(getActivity());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each field is paired with its delete icon through ToolbarHelper.
        ToolbarHelper.setupEditText(mUserName, mUserNameDel);
        ToolbarHelper.setupEditText(mPassword, mPasswordDel);

        final String source = mLoginHelpTips1.getText().toString();
        SpanCreator linkResolver = new SpanCreator() {
            @Override
            public TouchableSpan createSpan(String text) {
                // opens the companion app, or its store page if it cannot be launched
                return new TouchableSpan(text, getResources().getColor(R.color.theme_primary_end), 0, 0, false) {
                    @Override
                    public void onClick(View widget) {
                        try {
                            // A launch that fails, including one with a null intent for an app
                            // that is not installed, throws, and the catch opens the store page
                            // instead.
                            Intent run = getActivity().getPackageManager().getLaunchIntentForPackage("com.chargerlink.teslife");
                            startActivity(run);
                        } catch (Throwable e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.chargerlink.teslife"));
                            startActivity(intent);
                        }
                    }
                };
            }
        };
        Spannable spannable = new SpannableString(source);
        // The span covers characters 3 to 8 of the help text because the end index 9 is exclusive;
        // the text must be at least nine characters long, or setSpan throws.
        spannable.setSpan(linkResolver.createSpan(null), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The movement method is set so that touches on the text reach the span's onClick.
        mLoginHelpTips1.setMovementMethod(LinkTouchMovementMethod.getInstance());
        mLoginHelpTips1.setText(spannable);

        //设置当前账号
        mUserName.setText((CharSequence) PaperStorage.load("acc"));

        // An area picker that the system rebuilt, after a rotation, has lost its listener: it gets
        // one that signs in with the fields, which keep their text.
        AreaCodeDialogFragment areaDialog = (AreaCodeDialogFragment) getChildFragmentManager().findFragmentByTag("areaSelectDialog");
        if (areaDialog != null) {
            areaDialog.setOnAreaSelectedListener(new AreaCodeListener() {
                @Override
                public void onAreaSelected(String areaCode) {
                    // The fields are read when an area is picked, so text edited after the rebuild
                    // is the text that gets sent.
                    login(mUserName.getText().toString().trim(), mPassword.getText().toString().trim(), areaCode);
                }
            });
        }
    }

}
