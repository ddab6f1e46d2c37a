/*
 * Sheet state listener that dismisses the picker dialog once its sheet reaches HIDDEN, so that
 * hiding the sheet also closes the dialog.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import android.view.View;

import com.obvezo.view.SheetState;
import com.obvezo.view.SheetStateListener;

class DismissOnHiddenListener implements SheetStateListener {
    final AreaPickerDialog dialog;

    DismissOnHiddenListener(AreaPickerDialog dialog) {
        this.dialog = dialog;
    }

    public void onStateChanged(View view, SheetState newState, float slideOffset) {
        if (newState == SheetState.HIDDEN) {
            this.dialog.dismiss();
        }
    }
}
