/*
 * Toolbar navigation handler for the reset screen that shows the forgot dialog over the fragment's
 * activity instead of leaving directly.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final ResetFragment fragment;

    NavigationClickListener(ResetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ForgotDialog.show(this.fragment.getActivity());
    }
}
