/*
 * Key listener for the phone field. It accepts only digits and '-', and reports the phone input
 * class so that a dial-pad keyboard is shown.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.text.InputType;
import android.text.method.NumberKeyListener;

class PlugApplyFragment$3 extends NumberKeyListener {
  final PlugApplyFragment fragment;
  char[] acceptedChars = "0123456789-".toCharArray();

  PlugApplyFragment$3(PlugApplyFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  protected char[] getAcceptedChars()
  {
    return this.acceptedChars;
  }

  @Override
  public int getInputType()
  {
    return InputType.TYPE_CLASS_PHONE;
  }
}
