/*
 * Activity base that hosts a single BackHandlingFragment, found by the tag from getFragmentName,
 * inside a swipe-aware content frame. onCreate installs the layout and turns a swipe into a back
 * press with a slide animation. It adds the fragment from createFragment on first creation only.
 * onBackPressed lets that fragment consume back before the default handling runs.
 */
package com.obvezo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obvezo.R;
import com.obvezo.view.SwipeGate;
import com.obvezo.view.SwipeOverlayFrameLayout;

public abstract class BaseFragmentActivity extends AppCompatActivity {

    private SwipeOverlayFrameLayout swipeLayout;

    public static void applySlideTransition(Activity activity){
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void setSwipeEnabled(boolean enabled){
        swipeLayout.setSwipeEnabled(enabled);
    }

    /**
     * Looks the fragment up by tag, so it returns null until the transaction committed in onCreate
     * has been executed.
     */
    protected final BackHandlingFragment getCurrentFragment() {
        return (BackHandlingFragment) getSupportFragmentManager().findFragmentByTag(getFragmentName());
    }

    protected abstract String getFragmentName();

    protected abstract BackHandlingFragment createFragment();

    @Override
    public void onBackPressed() {
        BackHandlingFragment fragment = getCurrentFragment();
        // A null fragment, or one returning false from onBackPressed, falls through to the default
        // back action.
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        swipeLayout = (SwipeOverlayFrameLayout) findViewById(R.id.content);
        swipeLayout.setOnSwipeListener(new SwipeGate() {
            @Override
            public boolean canSwipeStart() {
                // A swipe start acts as a back press followed by the slide transition.
                onBackPressed();
                applySlideTransition(BaseFragmentActivity.this);
                return true;
            }

            @Override
            public boolean canSwipeEnd() {
                return false;
            }
        });
        BackHandlingFragment fragment = (BackHandlingFragment) getSupportFragmentManager().findFragmentByTag(getFragmentName());

        // On recreation the fragment manager restores the fragment, so it is added only when there
        // is no saved state. A null result from createFragment leaves the frame empty.
        if (savedInstanceState == null) {
            if (fragment == null) {
                fragment = createFragment();
            }
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, getFragmentName()).commit();
            }
        }
    }
}
