/*
 * Base for clickable spans whose look is fixed when they are built; subclasses supply onClick, and
 * updateDrawState, called whenever the span's text is drawn, always sets the same colour and
 * underline.
 */
package com.obvezo.utils.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in its own colour, underlined or not. The text and the pressed colours that
 * callers pass are not used.
 */
public abstract class TouchableSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;

    public TouchableSpan(String text, int color, int pressedColor, int pressedBackground, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }
}
