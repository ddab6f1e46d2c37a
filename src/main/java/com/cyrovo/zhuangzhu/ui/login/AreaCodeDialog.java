/*
 * Shows a bottom sheet inside a full-screen dialog that offers two area codes for a phone number
 * and reports the picked code to an AreaCodeListener. create builds the dialog, and setPhoneNumber
 * and setOnAreaSelectedListener must be called before it is shown. onCreate runs initView, which
 * writes the number into both option labels, and onClick reads the listener. The close view, an
 * option and the back key all go through dismissSheet, and the dialog dismisses itself only when
 * the sheet reports the HIDDEN state.
 */
package com.cyrovo.zhuangzhu.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.obvezo.utils.CacheUtils;
import com.obvezo.view.BottomSheetLayout;
import com.obvezo.view.SheetLayoutParams;
import com.obvezo.view.SheetState;
import com.obvezo.view.SheetStateListener;

public class AreaCodeDialog extends Dialog implements View.OnClickListener {

    private BottomSheetLayout sheetLayout;

    TextView titleView;

    TextView hongKongOption;

    TextView macauOption;
    AreaCodeListener listener;
    TextView cancelView;
    private String phoneNumber;

    /**
     * Both constructors are private, so instances come only from create; the one-argument form
     * applies R.style.Dialog.
     */
    private AreaCodeDialog(Context context) {
        this(context, R.style.Dialog);
    }

    private AreaCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Create a Dialog
     *
     * @param context Context
     * @return AreaCodeDialog
     */
    public static AreaCodeDialog create(Context context) {
        return new AreaCodeDialog(context);
    }

    /**
     * Builds the sheet in code and installs it with super.setContentView, because this class's own
     * setContentView overloads throw.
     */
    private void initView() {
        sheetLayout = new BottomSheetLayout(getContext());
        sheetLayout.setCoveredFadeColor(0);
        super.setContentView(sheetLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The window itself is stretched to match parent on both axes, so the sheet layout can
        // cover the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Back presses and outside touches never cancel the dialog directly, so closing always
        // passes through the sheet and its HIDDEN callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.fragment_dialog_area, sheetLayout, false);
        // The cast relies on the view being inflated with sheetLayout as root but not attached, so
        // its layout params come from sheetLayout.
        SheetLayoutParams layoutParams = (SheetLayoutParams) view.getLayoutParams();
        layoutParams.pinned = true;
        layoutParams.hideable = true;
        layoutParams.draggable = true;
        layoutParams.anchorRatio = 0.5f;
        layoutParams.peekHeight = CacheUtils.dpToPx(getContext(), 300);
        sheetLayout.addView(view);
        // HIDDEN is the one state that dismisses the dialog, whether the sheet was dragged away or
        // hidden by dismissSheet.
        sheetLayout.setOnSheetStateChangeListener(new SheetStateListener() {
            @Override
            public void onStateChanged(View sheet, SheetState state, float progress) {
                if (state == SheetState.HIDDEN) {
                    dismiss();
                }
            }
        });
        // These lookups work only after addView above, because they search the dialog's content,
        // which now holds the inflated layout.
        cancelView = (TextView) findViewById(R.id.close);
        titleView = (TextView) findViewById(R.id.title);
        hongKongOption = (TextView) findViewById(R.id.area_hk);
        macauOption = (TextView) findViewById(R.id.area_mo);
        titleView.setBackgroundColor(getOwnerActivity().getResources().getColor(R.color.color_white));
        hongKongOption.setBackgroundColor(getOwnerActivity().getResources().getColor(R.color.color_white));
        macauOption.setBackgroundColor(getOwnerActivity().getResources().getColor(R.color.color_white));

        cancelView.setOnClickListener(this);
        titleView.setText("请选择号码归属地");
        // phoneNumber is read here, so a value set after onCreate does not reach the labels, and a
        // null number appears as the text null.
        hongKongOption.setText("(香港) +852 " + phoneNumber);
        hongKongOption.setOnClickListener(this);
        macauOption.setText("(澳门) +853 " + phoneNumber);
        macauOption.setOnClickListener(this);

    }

    /**
     * 设置监听
     *
     * @param listener listener
     */
    public void setOnAreaSelectedListener(AreaCodeListener listener) {
        this.listener = listener;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onBackPressed() {
        // Hides the sheet instead of closing at once, so the HIDDEN callback performs the dismiss.
        sheetLayout.dismissSheet();
    }

    @Override
    public void onClick(View view) {
        // An option reports its code without a plus sign and then hides the sheet; close only
        // hides it, so the listener hears nothing.
        switch (view.getId()) {
            case R.id.area_hk:
                listener.onAreaSelected("852");
                sheetLayout.dismissSheet();
                break;
            case R.id.area_mo:
                listener.onAreaSelected("853");
                sheetLayout.dismissSheet();
                break;
            case R.id.close:
                sheetLayout.dismissSheet();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    public void setContentView(int resId) {
        // Every setContentView overload throws, so the sheet layout installed in initView cannot
        // be replaced.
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
