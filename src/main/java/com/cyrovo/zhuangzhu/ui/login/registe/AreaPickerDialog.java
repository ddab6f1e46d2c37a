/*
 * Full-screen dialog that hosts the area list inside a draggable bottom sheet. The sheet is built
 * in onCreate, so setAreas and setOnAreaSelectedListener must be called before the dialog is first
 * shown. Back, the cancel view and a row click all hide the sheet, and DismissOnHiddenListener
 * dismisses the dialog once the sheet reports HIDDEN.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.bean.Area;
import com.obvezo.utils.CacheUtils;
import com.obvezo.view.BottomSheetLayout;
import com.obvezo.view.SheetLayoutParams;
import com.obvezo.view.recyclerView.DividerDecoration;

import java.util.List;

public class AreaPickerDialog extends Dialog implements View.OnClickListener {
    private BottomSheetLayout sheet;
    OnAreaSelectedListener listener;
    private List<Area> areas;
    TextView cancelView;
    RecyclerView areaList;

    private AreaPickerDialog(Context context) {
        this(context, R.style.Theme_Dialog_Bottom);
    }

    private AreaPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    public static AreaPickerDialog create(Context context) {
        return new AreaPickerDialog(context);
    }

    /**
     * The sheet is installed through super.setContentView, because this class's own setContentView
     * overloads throw.
     */
    private void setupSheet() {
        this.sheet = new BottomSheetLayout(getContext());
        this.sheet.setCoveredFadeColor(0);
        super.setContentView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        // Back presses and outside touches cannot cancel the dialog directly, so closing runs
        // through the sheet's hide and its state listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View content = getLayoutInflater().inflate(R.layout.dialog_area_sheet, sheet, false);
        // Inflating the content with the sheet as parent lets the sheet supply the layout params
        // that are cast here.
        SheetLayoutParams params = (SheetLayoutParams) content.getLayoutParams();
        params.hideable = true;
        params.draggable = true;
        params.dimEnabled = true;
        params.dimAmount = 0.5f;
        // The collapsed height is 300dp, converted to pixels for the current screen density.
        params.peekHeight = CacheUtils.dpToPx(getContext(), 300f);
        sheet.addView(content);
        sheet.setOnSheetStateChangeListener(new DismissOnHiddenListener(this));
        // These lookups work only after sheet.addView(content), because the cancel and list views
        // live inside the sheet content.
        cancelView = (TextView) findViewById(R.id.cancel);
        areaList = (RecyclerView) findViewById(R.id.area_list);
        cancelView.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getOwnerActivity());
        manager.setSmoothScrollbarEnabled(true);
        areaList.setLayoutManager(manager);
        // The areas list is read here, during onCreate, so a later setAreas call does not reach
        // this adapter.
        areaList.setAdapter(new AreaAdapter(getOwnerActivity(), areas, this));
        areaList.addItemDecoration(new DividerDecoration(getOwnerActivity(), R.drawable
                .divide_line_full));
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public void onBackPressed() {
        this.sheet.dismissSheet();
    }

    /**
     * Every setContentView overload throws, which keeps the sheet as the only content.
     */
    public void setContentView(int layoutResID) {
        throw new IllegalStateException("Can not call setContentView method");
    }

    public void setContentView(View view) {
        throw new IllegalStateException("Can not call setContentView method");
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new IllegalStateException("Can not call setContentView method");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                sheet.dismissSheet();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSheet();
    }
}
