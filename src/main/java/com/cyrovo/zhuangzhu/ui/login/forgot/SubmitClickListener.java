/*
 * Debounced click listener for the submit button that passes the click on to the fragment's
 * onClick, which runs the reset submission.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final ResetFragment$$ViewBinder binder;
    final ResetFragment fragment;

    SubmitClickListener(ResetFragment$$ViewBinder binder, ResetFragment target) {
        this.binder = binder;
        this.fragment = target;
    }

    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
