/*
 * Gives the application and sharing tests one fixed screen: layout measures a view at exactly 720
 * by 1280 pixels and places it at the origin.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

import com.cyrovo.zhuangzhu.ScreenTest;

/** The steps that the application and sharing tests take through the screens. */
abstract class ApplyScreens extends ScreenTest {

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
