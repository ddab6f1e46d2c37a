/*
 * A modal dialog showing a message that the user cannot cancel with the back key or by touching
 * outside it. create() builds it with a fixed theme, and the constructor inflates a fixed layout
 * once and caches its views. setMessage returns the dialog so it can be chained before show(). Its
 * layout cannot be replaced: every public setContentView overload throws.
 */
package com.obvezo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvezo.R;

/**
 * 不可关闭异步Dialog
 * used like this: BlockingDialog.create(context);
 */
public class BlockingDialog extends Dialog {
    private View progressContainer;
    private ProgressBar progressBar;
    private TextView resultText;
    private TextView contentText;
    /**
     * Dismisses only while the dialog is still showing, so running it after the dialog has closed
     * does nothing.
     */
    private final Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public static BlockingDialog create(Context context) {
        return new BlockingDialog(context);
    }

    private BlockingDialog(Context context) {
        this(context, R.style.dialogTheme);
    }

    private BlockingDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    private void initViews() {
        // Goes through super because this class's own setContentView overloads always throw.
        super.setContentView(R.layout.dialog_block);
        progressContainer = findViewById(R.id.progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        contentText = (TextView) findViewById(R.id.content);
        resultText = (TextView) findViewById(R.id.result);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public BlockingDialog setMessage(String content) {
        contentText.setText(content);
        return this;
    }

    @Override
    public void dismiss() {
        // Drops any post of hideRunnable still queued on resultText, so it cannot run after this
        // dismissal.
        resultText.removeCallbacks(hideRunnable);
        super.dismiss();
    }

    @Override
    public void setContentView(int layoutResID) {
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
