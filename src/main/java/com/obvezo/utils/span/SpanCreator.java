/*
 * Lets a caller decide which TouchableSpan to build for a given text.
 */
package com.obvezo.utils.span;

public interface SpanCreator {
    TouchableSpan createSpan(String text);
}
