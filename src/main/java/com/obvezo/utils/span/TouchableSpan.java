package com.obvezo.utils.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in its own colour, with a pressed colour and background while it is
 * touched (LinkTouchMovementMethod keeps the pressed state).
 */
public abstract class TouchableSpan extends ClickableSpan {
    private final int normalColor;
    private final int pressedColor;
    private final int pressedBackground;
    private final boolean underline;
    private boolean pressed;

    public TouchableSpan(String text, int normalColor, int pressedColor, int pressedBackground, boolean underline) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.pressedBackground = pressedBackground;
        this.underline = underline;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(pressed && pressedColor != 0 ? pressedColor : normalColor);
        paint.bgColor = pressed ? pressedBackground : 0;
        paint.setUnderlineText(underline);
    }
}
