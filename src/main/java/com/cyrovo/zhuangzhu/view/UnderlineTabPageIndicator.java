/*
 * Keeps a row of text tabs in step with a ViewPager in both directions. A tap on a tab calls
 * setCurrentItem, which moves the pager and selects the tab; a swipe on the pager arrives through
 * onPageSelected, which also selects. Both paths end in select, the one place that records the
 * selected index, recolours the tabs, scrolls the strip and requests a redraw. onDraw then paints
 * the underline and the indicator from that index. setViewPager must be called once before any
 * tap, because setCurrentItem uses the pager.
 */
package com.cyrovo.zhuangzhu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

/**
 * A strip of tabs, one per page of a ViewPager (titled by the adapter's getPageTitle), with a line
 * under the selected tab. A tap on a tab shows its page; the tabs share the width.
 */
public class UnderlineTabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's single child, with one TextView per page in adapter order, so a child's
     * index equals its page index.
     */
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private final int indicatorColor;
    private final int underlineColor;
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int scrollOffset;
    private ViewPager pager;
    /**
     * Index of the highlighted page, starting at 0. onDraw reads it, so it must stay in step with
     * the tabs' selected state.
     */
    private int selected;

    public UnderlineTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the tab row to at least the view's width, which lets the
        // weight-1 tabs split that width evenly when they fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns drawing back on so the underline and
        // indicator are painted.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorColor = getResources().getColor(R.color.default_underline_tab_indicator_color);
        underlineColor = getResources().getColor(R.color.default_underline_tab_underline_color);
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.default_underline_tab_indicator_height);
        underlineHeight = getResources().getDimensionPixelSize(R.dimen.default_underline_tab_underline_height);
        scrollOffset = getResources().getDimensionPixelSize(R.dimen.default_underline_tab_scrollOffset);
    }

    /** Follows the pager and builds one tab per page of its adapter, which must be set. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        int left = getResources().getDimensionPixelSize(R.dimen.default_underline_tab_paddding_left);
        int top = getResources().getDimensionPixelSize(R.dimen.default_underline_tab_paddding_top);
        int right = getResources().getDimensionPixelSize(R.dimen.default_underline_tab_paddding_right);
        int bottom = getResources().getDimensionPixelSize(R.dimen.default_underline_tab_paddding_bottom);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(left, top, right, bottom);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row. For example, three
            // tabs in a 900 px row get 300 px each, with the padding inside each share.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the page the pager already shows, since adding the listener does not report
        // the current page.
        select(pager.getCurrentItem());
    }

    /**
     * The tabs always share the width: the only caller passes true.
     */
    public void setShouldExpand(boolean shouldExpand) {
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
        // Selects at once rather than waiting for the pager. When the item is already shown no
        // page change fires, and when it does fire, select runs a second time with the same item,
        // which is harmless.
        select(item);
    }

    private void select(int item) {
        selected = item;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == item);
            tab.setTextColor(i == item ? indicatorColor : 0xff666666);
        }
        View tab = tabs.getChildAt(item);
        // A null child means the item is out of range, for example before any tab exists, so there
        // is nothing to scroll to.
        if (tab != null) {
            // Leaves scrollOffset pixels of the row visible to the left of the selected tab. The
            // max keeps the target from going negative: a tab at left 40 with an offset of 100
            // scrolls to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // The base line runs under the whole tab row, which can be wider than the view when the
        // row scrolls. Both lines sit on the bottom edge.
        canvas.drawRect(0, height - underlineHeight, tabs.getWidth(), height, paint);
        View tab = tabs.getChildAt(selected);
        if (tab != null) {
            paint.setColor(indicatorColor);
            // The thicker indicator covers exactly the selected tab's span, measured in the row's
            // coordinates.
            canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
        }
    }

    /**
     * Left empty: the indicator jumps on selection rather than following the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
