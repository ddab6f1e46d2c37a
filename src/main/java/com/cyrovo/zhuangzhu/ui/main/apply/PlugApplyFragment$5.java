/*
 * Keeps the car-space count field within 1 to 99 while the user types. An out-of-range value shows
 * a toast and is replaced by the nearest bound. An in-range value updates the fragment's parkCount
 * and moves the cursor to the end. Empty text is left alone here; PlugApplyFragment$4 fills it in
 * when focus is lost.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrovo.zhuangzhu.ToastManager;

class PlugApplyFragment$5 implements TextWatcher {
  final PlugApplyFragment fragment;

  PlugApplyFragment$5(PlugApplyFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    String text = editable.toString();
    if (!text.equals("")) {
      int count;
      try {
        count = Integer.parseInt(text);
      } catch (NumberFormatException e) {
        // The field takes digits only, so a number too long for an int is over the maximum.
        count = Integer.MAX_VALUE;
      }
      // For example, typing 0 or 00 resets the field to "1", and typing 150 resets it to "99".
      // That setText calls this watcher again with an in-range value, and that second call stores
      // parkCount.
      if (count < 1)
      {
        ToastManager.showMessage("车位数量最少为1");
        this.fragment.parkNumCount.setText("1");
      }
      else if (count > 99)
      {
        ToastManager.showMessage("车位数量最多为99");
        this.fragment.parkNumCount.setText("99");
      }
      else
      {
        // Moves the cursor to the end so that a value replaced by setText keeps the caret after
        // the last digit.
        this.fragment.parkNumCount.setSelection(this.fragment.parkNumCount.getText().toString().length());
        this.fragment.parkCount = count;
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
  }
}
