/*
 * Shows a serialized list of media items in a full-screen pager where each page can be checked or
 * unchecked, and returns the checked items to the hosting activity as its result. Setup follows
 * the fragment lifecycle: onCreate reads the list from the "preview_list" argument, and
 * onViewCreated builds the transparent toolbar header with its page indicator and check box and
 * sets up the system-UI hider. onActivityCreated then creates the pager adapter with that hider
 * and wires the listeners. The check box, the header select button and page changes all act on the
 * items' checked flags, and updateCompleteState recounts those flags for the count badge and the
 * complete button.
 */
package com.obvezo.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nineoldandroids.animation.ObjectAnimator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.view.ViewPagerFixed;
import com.obvezo.view.systemui.OnVisibilityChangeListener;
import com.obvezo.view.systemui.SystemUiHider;

import java.util.ArrayList;

public class PreviewFragment extends SubscriptionFragment {
    /**
     * Changed in place through setChecked; returnResult builds its list from these same objects.
     */
    ArrayList<MediaItem> items;

    @Bind(R.id.vpImage)
    ViewPagerFixed mPager;

    @Bind(R.id.tag)
    ImageView mTag;

    @Bind(R.id.tvCount)
    TextView mCount;

    @Bind(R.id.anchor)
    RelativeLayout mCountLayout;

    @Bind(R.id.YES)
    TextView mComplete;

    @Bind(R.id.footer)
    FrameLayout mFooter;

    private SystemUiHider footerAnimator;
    /**
     * Zero until the first visibility change, when it is loaded from the platform's short
     * animation time.
     */
    int animDuration;

    /**
     * Set from the toolbar header in onViewCreated and cleared in onDestroyView, so they are null
     * outside that span.
     */
    TextView pageIndicator;
    CheckBox checkBox;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview, container, false);
    }

    @Override
    protected String getTitle() {
        return "预览图片";
    }

    @Override
    public boolean onBackPressed() {
        // When the base class does not handle back, the current checks are still handed to the
        // caller, flagged with preview_complete false.
        boolean result = super.onBackPressed();
        if (!result)
            returnResult(false);
        return result;
    }

    /**
     * Sets the result without finishing. For example, with items A, B and C and only B checked,
     * "preview_list" holds a one-element list. Finishing is up to the caller, as the complete
     * button shows.
     */
    public void returnResult(boolean complete) {
        ArrayList<MediaItem> list = new ArrayList<>();
        for (MediaItem item : items) {
            if (item.isChecked())
                list.add(item);
        }
        Intent data = new Intent();
        data.putExtra("preview_complete", complete);
        data.putExtra("preview_list", list);
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // footerAnimator must already exist here; onViewCreated, which creates it, runs before
        // onActivityCreated.
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(getActivity(), this, items, footerAnimator);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (items != null)
                    pageIndicator.setText(position + 1 + "/" + items.size());
                // Setting the box fires its change listener only when the value differs; that
                // listener writes the same value back and refreshes the count.
                checkBox.setChecked(items.get(position).isChecked());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        mPager.setAdapter(adapter);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Always writes to the page that is showing, so the flag changes for the visible
                // item.
                items.get(mPager.getCurrentItem()).setChecked(isChecked);
                updateCompleteState();
            }
        });

        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike back, this flags the result as complete and then finishes the activity
                // itself.
                returnResult(true);
                getActivity().finish();
            }
        });
    }

    /**
     * Two of five items checked show the count "2" and enable the complete button in the selected
     * color; with none checked, the count is hidden and the button disabled. A null list changes
     * nothing.
     */
    final void updateCompleteState() {
        if (items != null) {
            int count = 0;
            for (MediaItem item : items) {
                if (item.isChecked())
                    count++;
            }
            if (count == 0) {
                mCountLayout.setVisibility(View.GONE);
                mComplete.setEnabled(false);
                mComplete.setTextColor(getResources().getColor(R.color.secondary_text_disabled));
            } else {
                mCountLayout.setVisibility(View.VISIBLE);
                mCount.setText("" + count);
                mComplete.setEnabled(true);
                mComplete.setTextColor(getResources().getColor(R.color.selected_text_color));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
        items = (ArrayList<MediaItem>) getArguments().getSerializable("preview_list");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references so the fragment, which can outlive its view, does not keep the old
        // views.
        footerAnimator = null;
        pageIndicator = null;
        checkBox = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareToolbar();
        setToolbarOverlay(true);
        getToolbarContainer().setBackgroundColor(getResources().getColor(R.color.transparent_black));
        // Inflates the header straight into the toolbar container, which then supplies the select
        // button, title and check box looked up below.
        getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_preview_header, getToolbarContainer(), true);
        getToolbarContainer().findViewById(R.id.SELECT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current item's flag, then copies it into the check box, whose listener
                // recounts the selection.
                if (items != null)
                    items.get(mPager.getCurrentItem()).setChecked(!items.get(mPager.getCurrentItem()).isChecked());
                checkBox.setChecked(items.get(mPager.getCurrentItem()).isChecked());
            }
        });
        // This hider's visibility callback drives the slide animations below, and the same
        // instance goes to the pager adapter in onActivityCreated.
        footerAnimator = SystemUiHider.getInstance(getActivity(), 6);
        footerAnimator.setup();
        footerAnimator.setOnVisibilityChangeListener(new OnVisibilityChangeListener() {
            @Override
            public void onVisibilityChange(boolean visible) {
                if (animDuration == 0)
                    animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
                // slide the header and footer out when the system UI hides, back in when it shows
                ObjectAnimator.ofFloat(getHeaderView(), "translationY", visible ? 0.0F : -getHeaderHeight()).setDuration(animDuration).start();
                // The header moves up by its own height and the footer down by its own height; a
                // 120 px footer goes to translationY 120 when hidden and back to 0 when shown.
                ObjectAnimator.ofFloat(mFooter, "translationY", !visible ? mFooter.getHeight() : 0.0F).setDuration(animDuration).start();
            }
        });

        pageIndicator = (TextView) getToolbarContainer().findViewById(R.id.title);
        checkBox = (CheckBox) getToolbarContainer().findViewById(R.id.RADIO);

        if (items != null) {
            // With 3 items the indicator starts at "1/3" and the badge shows 3, the list size,
            // until updateCompleteState recounts.
            pageIndicator.setText("1/" + items.size());
            mCountLayout.setVisibility(View.VISIBLE);
            mCount.setText("" + items.size());
            // The first page gets no page-selected call, so its check is set here.
            checkBox.setChecked(items.get(0).isChecked());
        }
    }
}
