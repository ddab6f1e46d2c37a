/*
 * Key listener for the e-mail field. It limits typed characters to ASCII letters, digits, '@', '.'
 * and '_', and asks for an e-mail style text keyboard.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.text.InputType;
import android.text.method.NumberKeyListener;

class PlugApplyFragment$2 extends NumberKeyListener {
  final PlugApplyFragment fragment;
  /**
   * NumberKeyListener drops any typed character that is not in this array, so a hyphen or a plus
   * sign cannot be entered.
   */
  char[] acceptedChars = "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM0123456789@._".toCharArray();

  PlugApplyFragment$2(PlugApplyFragment fragment)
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
    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
  }
}
