package com.cyrovo.zhuangzhu.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 手机所在区域选择Dialog
 */
public class AreaCodeDialogFragment extends DialogFragment {
    private AreaCodeListener listener;

    /**
     * The number is stored under "data" and read back when the dialog is built.
     */
    public static AreaCodeDialogFragment newInstance(String data) {
        AreaCodeDialogFragment dialogFragment = new AreaCodeDialogFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Builds a new AreaCodeDialog each time, passing it the current listener and the stored
     * number.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AreaCodeDialog areaCodeDialog = AreaCodeDialog.create(getContext());
        areaCodeDialog.setOnAreaSelectedListener(listener);
        areaCodeDialog.setPhoneNumber(getArguments().getString("data"));
        return areaCodeDialog;
    }

    /**
     * The listener is kept in a field and also forwarded when getDialog() already returns a dialog, so a
     * later call reaches the open dialog too.
     */
    public void setOnAreaSelectedListener(AreaCodeListener listener) {
        this.listener = listener;
        if (getDialog() != null) {
            ((AreaCodeDialog) getDialog()).setOnAreaSelectedListener(listener);
        }
    }
}
