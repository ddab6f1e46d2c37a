/*
 * Dialog fragment that carries the area list in its arguments and builds an AreaPickerDialog from
 * them. The listener is held on the fragment so that it can be set either before or after the
 * dialog exists.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyrovo.zhuangzhu.bean.Area;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerFragment extends DialogFragment {
    private OnAreaSelectedListener listener;

    public static AreaPickerFragment newInstance(ArrayList<Area> areas) {
        AreaPickerFragment fragment = new AreaPickerFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", areas);
        fragment.setArguments(args);
        return fragment;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AreaPickerDialog dialog = AreaPickerDialog.create(getContext());
        dialog.setOnAreaSelectedListener(listener);
        // The list is read back from the "data" key that newInstance stored.
        dialog.setAreas((List) getArguments().getSerializable("data"));
        return dialog;
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
        // If the dialog already exists, the listener is also pushed to it; otherwise
        // onCreateDialog applies it.
        if (getDialog() != null) {
            ((AreaPickerDialog) getDialog()).setOnAreaSelectedListener(listener);
        }
    }
}
