/*
 * Static helpers that add a single-line, end-ellipsized, centered title to a toolbar, and that
 * wire an EditText to a clear button which empties it and is shown only while the field has focus
 * and text.
 */
package com.cyrovo.zhuangzhu.ui;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

public class ToolbarHelper {

    public static void addToolbarTitle(Activity activity, Toolbar toolbar, String title) {
        // Inflated without attaching, so the Toolbar-specific layout params below can be applied
        // by addView.
        TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.headbar_title, toolbar, false);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(title);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Centered horizontally at the top at full toolbar height; long titles are cut with an
        // ellipsis at the end.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        toolbar.addView(textView, layoutParams);
    }

    public static void setupEditText(final EditText et, final View clear) {

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which then hides this button.
                et.setText("");
            }
        });

        // The clear button is shown only while the field holds text
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the button even when text remains; regaining focus shows it
                // only if the field is non-empty.
                clear.setVisibility(hasFocus && et.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
