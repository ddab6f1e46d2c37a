/*
 * Connects PlugApplyFragment's view fields to views found in a source object, and hooks three
 * clickable views to the fragment's onClick. bind has to run once the fragment's layout exists, so
 * that every lookup finds its view. unbind clears the same eleven fields, so the fragment keeps no
 * view references after that. Each click target gets its own numbered DebouncingOnClickListener
 * subclass, and all of them call the same onClick.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PlugApplyFragment$$ViewBinder<T extends PlugApplyFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each field is looked up with findRequiredView and then cast to its declared type with
   * castView. The quoted text names the field or method, so a missing view or a wrong type
   * produces an error that says which one. The eleven fields are assigned first, and then the
   * three click targets get their listeners.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.latitude = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427492, "field 'latitude'"), 2131427492, "field 'latitude'"));
    target.longitude = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427493, "field 'longitude'"), 2131427493, "field 'longitude'"));
    target.address = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427491, "field 'address'"), 2131427491, "field 'address'"));
    target.mAddressEdit = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131427551, "field 'mAddressEdit'"), 2131427551, "field 'mAddressEdit'"));
    target.otherAddress = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131427552, "field 'otherAddress'"), 2131427552, "field 'otherAddress'"));
    target.parkNumCount = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131427554, "field 'parkNumCount'"), 2131427554, "field 'parkNumCount'"));
    target.carTypeEdt = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131427556, "field 'carTypeEdt'"), 2131427556, "field 'carTypeEdt'"));
    target.otherNeedEdt = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131427557, "field 'otherNeedEdt'"), 2131427557, "field 'otherNeedEdt'"));
    target.nameEdt = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131427558, "field 'nameEdt'"), 2131427558, "field 'nameEdt'"));
    target.mailEdt = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131427559, "field 'mailEdt'"), 2131427559, "field 'mailEdt'"));
    target.phoneEdt = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131427560, "field 'phoneEdt'"), 2131427560, "field 'phoneEdt'"));
    ((View)finder.findRequiredView(source, 2131427553, "method 'onClick'")).setOnClickListener(new PlugApplyFragment$$ViewBinder$1(this, target));
    ((View)finder.findRequiredView(source, 2131427555, "method 'onClick'")).setOnClickListener(new PlugApplyFragment$$ViewBinder$2(this, target));
    ((View)finder.findRequiredView(source, 2131427561, "method 'onClick'")).setOnClickListener(new PlugApplyFragment$$ViewBinder$3(this, target));
  }

  /**
   * Nulls the eleven view fields that bind assigned. The click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target)
  {
    target.latitude = null;
    target.longitude = null;
    target.address = null;
    target.mAddressEdit = null;
    target.otherAddress = null;
    target.parkNumCount = null;
    target.carTypeEdt = null;
    target.otherNeedEdt = null;
    target.nameEdt = null;
    target.mailEdt = null;
    target.phoneEdt = null;
  }
}
