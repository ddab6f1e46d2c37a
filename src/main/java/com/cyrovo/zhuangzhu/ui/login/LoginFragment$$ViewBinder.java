/*
 * Connects the views of a LoginFragment layout to its fields and to its click handler through
 * ButterKnife. bind looks up each required view by id, casts it to the field's type and assigns
 * it. For the five clickable ids, bind also installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind later clears the twelve field references, and the click listeners stay on
 * the views. Writing the target's fields directly only compiles because they are package-private
 * and this class sits in the same package.
 */
package com.cyrovo.zhuangzhu.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrovo.zhuangzhu.R;

/**
 * The type parameter lets one binder serve LoginFragment and any subclass of it.
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, and the quoted text names
        // the field in that error.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
        view = (View) finder.findRequiredView(source, R.id.ic_delete_user_name, "field 'mUserNameDel'");
        target.mUserNameDel = finder.castView(view, R.id.ic_delete_user_name, "field 'mUserNameDel'");
        view = (View) finder.findRequiredView(source, R.id.password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
        view = (View) finder.findRequiredView(source, R.id.ic_delete_password, "field 'mPasswordDel'");
        target.mPasswordDel = finder.castView(view, R.id.ic_delete_password, "field 'mPasswordDel'");
        // The description names both a field and a method because this view is stored and also
        // gets the onClick listener.
        view = (View) finder.findRequiredView(source, R.id.forget, "field 'mForget' and method 'onClick'");
        target.mForget = finder.castView(view, R.id.forget, "field 'mForget'");
        // The debouncing wrapper ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v) {
                        // All wrapped views call the same target.onClick, which tells them apart
                        // by view id.
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.input_block, "field 'mInputBlock'");
        target.mInputBlock = finder.castView(view, R.id.input_block, "field 'mInputBlock'");
        view = (View) finder.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = finder.castView(view, R.id.btnLogin, "field 'mBtnLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v) {
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.btnRegister, "field 'mBtnRegister' and method 'onClick'");
        target.mBtnRegister = finder.castView(view, R.id.btnRegister, "field 'mBtnRegister'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v) {
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.login_help, "field 'mBtnLoginHelp' and method 'onClick'");
        target.mBtnLoginHelp = finder.castView(view, R.id.login_help, "field 'mBtnLoginHelp'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v) {
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.login_help_tips1, "field 'mLoginHelpTips1'");
        target.mLoginHelpTips1 = finder.castView(view, R.id.login_help_tips1, "field 'mLoginHelpTips1'");
        view = (View) finder.findRequiredView(source, R.id.login_help_layout, "field 'mLoginHelpLayout'");
        target.mLoginHelpLayout = finder.castView(view, R.id.login_help_layout, "field 'mLoginHelpLayout'");
        // The service view gets a click handler but no field, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.service, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v) {
                        target.onClick(v);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; after unbind these fields are null, so the fragment
        // must not use them.
        target.mTitle = null;
        target.mUserName = null;
        target.mUserNameDel = null;
        target.mPassword = null;
        target.mPasswordDel = null;
        target.mForget = null;
        target.mInputBlock = null;
        target.mBtnLogin = null;
        target.mBtnRegister = null;
        target.mBtnLoginHelp = null;
        target.mLoginHelpTips1 = null;
        target.mLoginHelpLayout = null;
    }
}
