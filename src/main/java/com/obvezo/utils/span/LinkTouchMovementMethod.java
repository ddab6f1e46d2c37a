/*
 * One shared instance serves every TextView that uses it, so callers take it from getInstance
 * instead of creating new ones.
 */
package com.obvezo.utils.span;

import android.text.method.LinkMovementMethod;

/**
 * The movement method of texts with a TouchableSpan: the framework's link handling, which hands a tap
 * on the span to its onClick.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    private static final LinkTouchMovementMethod INSTANCE = new LinkTouchMovementMethod();

    public static LinkTouchMovementMethod getInstance() {
        return INSTANCE;
    }
}
