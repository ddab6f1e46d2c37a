/*
 * Screen that sets a new password for an account that has already been verified. It reads the
 * account, code, area code and type from its arguments, checks the two entered passwords and then
 * sends the reset request. The request runs on the io scheduler, is retried according to
 * RetryOnTimeoutPredicate, and is delivered on the fragment's handler to ResetResponseCallback or
 * ResetErrorCallback, while a blocking dialog covers the screen. Leaving through toolbar
 * navigation or back shows the forgot dialog.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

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
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.view.BlockingDialog;

import rx.schedulers.Schedulers;

public class ResetFragment extends SubscriptionFragment {
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.password_del)
    ImageView mPasswordDel;
    @Bind(R.id.repassword)
    EditText mRepassword;
    @Bind(R.id.repassword_del)
    ImageView mRepasswordDel;
    @Bind(R.id.input_block)
    LinearLayoutCompat mInputBlock;
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;
    private String account;
    private String vCode;
    private String areaCode;
    private int type;

    /**
     * The checks stop at the first failure and show its message, in this order: empty password,
     * length outside 6 to 16 characters, empty repeat, then a mismatch. For example, a 5-character
     * password never reaches the mismatch check.
     */
    private void submit() {
        final String password = mPassword.getText().toString();
        String repassword = mRepassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastManager.showMessage("请填写新密码");
        } else if (password.length() < 6 || password.length() > 16) {
            ToastManager.showMessage("密码长度应为6~16位字符");
        } else if (TextUtils.isEmpty(repassword)) {
            ToastManager.showMessage("请再次填写新密码");
        } else if (!password.equals(repassword)) {
            ToastManager.showMessage("两次密码不一致");
        } else {
            // The same dialog is handed to both callbacks, and each of them dismisses it, so it
            // closes whichever way the request ends.
            final BlockingDialog dialog = BlockingDialog.create(getActivity());
            dialog.show();
            // type 0 resets with the area code, any other type without it
            (type == 0 ? ApiFactory.createLoginApi().resetPasswordWithAreaCode(account, vCode, areaCode, password)
                    : ApiFactory.createLoginApi().resetPassword(account, vCode, password)).subscribeOn(Schedulers.io())
                    .retry(new RetryOnTimeoutPredicate())
                    .observeOn(HandlerScheduler.create(getHandler()))
                    .subscribe(new ResetResponseCallback(this, dialog), new ResetErrorCallback(this, dialog));
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset, container, false);
    }

    @Override
    protected String getTitle() {
        return "重置密码";
    }

    @Override
    public boolean onBackPressed() {
        // The forgot dialog is shown on every back press, before the base class handles the press.
        ForgotDialog.show(getActivity());
        return !super.onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Only the submit button is handled, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
        // Arguments must be set before onCreate runs. A missing key yields null strings or a type
        // of 0, and type 0 selects the area-code request.
        account = getArguments().getString("acc");
        vCode = getArguments().getString("v_code");
        areaCode = getArguments().getString("area_code");
        type = getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs each password field with its delete icon.
        ToolbarHelper.setupEditText(mPassword, mPasswordDel);
        ToolbarHelper.setupEditText(mRepassword, mRepasswordDel);
        getRootView().setBackgroundColor(getResources().getColor(R.color.background));
        Toolbar toolbar = getToolbar();
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_close);
        // Toolbar navigation shows the forgot dialog rather than closing the screen.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }
}
