/*
 * Binds ResetFragment's view fields from the inflated layout, wires the submit button, and clears
 * those fields again on unbind. Each findRequiredView call fails with the quoted field name if the
 * id is missing from the layout, and castView converts the found view to the field's declared
 * type.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyrovo.zhuangzhu.R;

public class ResetFragment$$ViewBinder<T extends ResetFragment> implements ViewBinder<T> {
    public void bind(final Finder finder, T target, Object source) {
        View view;
        target.mPassword = finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'mPassword'"), R.id.password, "field 'mPassword'");
        target.mPasswordDel = finder.castView((View) finder.findRequiredView(source, R.id.password_del, "field 'mPasswordDel'"), R.id.password_del, "field 'mPasswordDel'");
        target.mRepassword = finder.castView((View) finder.findRequiredView(source, R.id.repassword, "field 'mRepassword'"), R.id.repassword, "field 'mRepassword'");
        target.mRepasswordDel = finder.castView((View) finder.findRequiredView(source, R.id.repassword_del, "field 'mRepasswordDel'"), R.id.repassword_del, "field 'mRepasswordDel'");
        target.mInputBlock = finder.castView((View) finder.findRequiredView(source, R.id.input_block, "field 'mInputBlock'"), R.id.input_block, "field 'mInputBlock'");
        // The submit view is looked up once and used both for the field and for the debounced
        // click listener that calls the fragment's onClick.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view.setOnClickListener(new SubmitClickListener(this, target));
    }

    /**
     * Nulls every bound field so the fragment no longer references the views, while the click
     * listener stays attached to the button view itself.
     */
    public void unbind(T target) {
        target.mPassword = null;
        target.mPasswordDel = null;
        target.mRepassword = null;
        target.mRepasswordDel = null;
        target.mInputBlock = null;
        target.mBtnSubmit = null;
    }
}
