/*
 * Hosts a LogoutDialog inside a DialogFragment and gives it the listener that receives the
 * dialog's result code.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class LogoutDialogFragment extends DialogFragment {

    private LogoutListener listener;

    public static LogoutDialogFragment newInstance() {
        return new LogoutDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogoutDialog dialog = LogoutDialog.create(getContext());
        dialog.setListener(listener);
        return dialog;
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
        // Before onCreateDialog runs there is no dialog yet, so the stored listener is applied
        // when the dialog is built; after that, a new listener is passed straight to the live
        // dialog.
        if (getDialog() != null) {
            ((LogoutDialog) getDialog()).setListener(listener);
        }
    }

}
