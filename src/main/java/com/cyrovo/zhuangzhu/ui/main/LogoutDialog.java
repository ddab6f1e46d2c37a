/*
 * Shows a centered, cancelable confirmation dialog with an icon, a message and cancel and submit
 * buttons. Callers build it with create, set a LogoutListener and call show. onCreate inflates the
 * fixed layout and binds the views. Cancel dismisses the dialog, and submit reports result 1 to
 * the listener. The content cannot be replaced, because every public setContentView overload
 * throws.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LogoutDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tips_icon)
    ImageView mTipsIcon;
    @Bind(R.id.message)
    TextView mMessage;
    @Bind(R.id.cancel)
    TextView mCancel;
    @Bind(R.id.submit)
    TextView mSubmit;

    /**
     * May stay null, in which case submit does nothing.
     */
    LogoutListener listener;

    /**
     * Private so that instances come only from create, which applies the R.style.Dialog theme.
     */
    private LogoutDialog(Context context) {
        this(context, R.style.Dialog);
    }

    private LogoutDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LogoutDialog create(Context context) {
        return new LogoutDialog(context);
    }

    private void initViews() {
        // Calls the superclass version because this class's own overloads throw. Binding comes
        // after it so the views exist when ButterKnife looks them up.
        super.setContentView(R.layout.logout_dialog);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The back key and touches outside the window both cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.cancel, R.id.submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // Submit does not dismiss the dialog here.
            case R.id.submit:
                if (listener != null) {
                    listener.onResult(1);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Stops callers from swapping out the layout that the bound fields depend on.
        throw new IllegalStateException("Can not call setContentView method");
    }

    @Override
    public void setContentView(View view) {
        throw new IllegalStateException("Can not call setContentView method");
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new IllegalStateException("Can not call setContentView method");
    }

}
