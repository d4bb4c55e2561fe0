/*
 * Horizontally scrolling row of category tabs kept in step with a ViewPager. setViewPager attaches
 * a page listener, and populateTabs inflates one tab per adapter page, so child index equals page
 * index. As the pager moves, the listener writes currentPosition and positionOffset. The bounds
 * methods turn these into a highlight and an underline rectangle interpolated between the current
 * and next tab. scrollToTab keeps the highlight inside the visible area, and draw paints both
 * rectangles plus nearby titles in the highlight colour. Most methods first call PatchProxy.proxy
 * and return early when its result isSupported.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view2.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CategoryTabStrip extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 热度tag切换，准备好3个TextDrawable来保存tag的颜色大小状态
     * 当被滑动的时, 张贴ViewPager改变1) 当前偏移标签指示器 2) 改变了当前位置。
     */

    private final CategoryTabStrip$PageListener pageListener = new CategoryTabStrip$PageListener(this);

    /**
     * Set by setViewPager. populateTabs reads its adapter with no null check, so setViewPager has
     * to run first.
     */
    ViewPager  viewPager;

    /**
     * 文章分类数目
     */
    int pageCount;

    /**
     * 当前tag的位置
     */
    int currentPosition = 0;

    /**
     * 现在tag的偏移
     */
    float positionOffset = 0f;


    /**
     * 页面tag的容器，一个LinearLayout
     */
    LinearLayout tabContainer;


    private LayoutInflater inflater;

    /**
     * One params object shared by all tabs: width wraps the tab's content and height fills the
     * strip, so tabs can differ in width.
     */
    private LinearLayout.LayoutParams tabLayoutParams;

    /**
     * Holds 10 in dp until the constructor converts it to pixels, for example 30 px at density
     * 3.0. scrollToTab keeps the highlight at least this far inside either visible edge.
     */
    private int tabPadding = 10;

    /**
     * Last target scrollToTab scrolled to, kept unclamped. Scrolls made elsewhere, such as by the
     * page listener or the user, do not update it.
     */
    private int scrollPosition = 0;

    /**
     * Painted over highlightRect in draw, after the tabs themselves.
     */
    private Drawable leftIndicator;
    /**
     * Painted over indicatorRect, the underline below the current text.
     */
    private Drawable rightIndicator;
    private Rect highlightRect;
    private Rect indicatorRect;

    /**
     * Slots for the previous, current and next tab, indexed by i - currentPosition + 1 in draw.
     */
    private TextDrawable[] textDrawables;

    /**
     * Optional. onScrollChanged passes it the new and old horizontal scroll, and when it is null
     * no one is told.
     */
    private PositionListener offsetListener;


    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Get Inflater
        this.inflater = LayoutInflater.from(context);

        // Get text drawable
        textDrawables = new TextDrawable[3];
        for (int i = 0; i < textDrawables.length; i++) {
            textDrawables[i] = new TextDrawable(getContext());
        }

        // Rects for coordinates
        highlightRect = new Rect();
        indicatorRect = new Rect();

        // Default presentation
        setFillViewport(true);
        // A ViewGroup skips its own draw pass by default; clearing the flag makes the overridden
        // draw run, so the indicators and highlighted text appear.
        setWillNotDraw(false);

        // 将 LinearLayout 放到ScrollView中
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Together with setFillViewport(true), MATCH_PARENT lets the container stretch to the
        // strip's width when the tabs are narrower than it.
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        // Scroll margin, converted from 10dp to px
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding,
                getResources().getDisplayMetrics());
        this.tabLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);


        this.leftIndicator = getResources().getDrawable(R.drawable.bg_category_indicator);
        this.rightIndicator = getResources().getDrawable(R.drawable.bg_category_indicator1);
    }

    /**
     * Set the associated view pager.  Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     */
    public void setViewPager(ViewPager viewPager) {
        if (PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 932, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewPager = viewPager;

        // Checked before the listener is attached or tabs are built, because populateTabs reads
        // the adapter's count and titles.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // This setter keeps a single listener, so any listener set earlier on the pager is
        // replaced.
        viewPager.setOnPageChangeListener(pageListener);

        populateTabs();
    }

    /**
     * Create a tab for each 创建tag
     */
    public void populateTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first makes a repeat call rebuild the tabs rather than append to them.
        tabContainer.removeAllViews();
        // Cached count that scrollToTab, the bounds methods and the page listener compare against.
        // It is refreshed only by another populateTabs call.
        pageCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < pageCount; i++) {
            addTab(i, viewPager.getAdapter().getPageTitle(i).toString());
        }
    }

    /**
     * 加入一个tab
     */
    private void addTab(final int position, String title) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), title}, this, changeQuickRedirect, false, 934, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing this as root with attachToRoot false only supplies layout params; the view is
        // added to the container at the end.
        ViewGroup tabView = (ViewGroup) inflater.inflate(R.layout.category_tab, this, false);

        TextView textView = tabView.findViewById(R.id.category_text);
        textView.setText(title);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        textView.setFocusable(true);
        textView.setTextColor(getResources().getColor(R.color.category_tab_text));

        tabView.setOnClickListener(new TabClickListener(this, position));

        tabContainer.addView(tabView, position, tabLayoutParams);
    }

    /**
     * Update the current position to specific value.
     * 设置当前的tag
     *
     * @param position Active position.
     */
    public void setCurrentPosition(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 935, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl), Integer.valueOf(oldt)}, this, changeQuickRedirect, false, 936, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log("滚动滚动滚动。。。。。", l);
        LogUtil.log("滚动滚动滚动oldl。。。。。", oldl);
        super.onScrollChanged(l, t, oldl, oldt);
        if (offsetListener != null) {
            offsetListener.onOffsetChanged(l, oldl);
        }
    }

    public void setOnOffsetChangedListener(PositionListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    /**
     * Calculate the position of the bg hightlight
     */
    private void calculateHighlightBounds(Rect outRect) {
        if (PatchProxy.proxy(new Object[]{outRect}, this, changeQuickRedirect, false, 937, new Class[]{Rect.class}, Void.TYPE).isSupported) {
            return;
        }
        // getChildAt gives null when currentPosition has no tab, as before any tabs exist; outRect
        // then keeps its previous values.
        ViewGroup tabView = (ViewGroup) tabContainer.getChildAt(currentPosition);
        if (tabView != null) {
            TextView textView = tabView.findViewById(R.id.category_text);
            // Left edge of the text in content coordinates: the tab's left within the container
            // plus the text's left within the tab.
            float left = tabView.getLeft() + textView.getLeft();
            float right = left + textView.getWidth();

            // Between pages the edges move linearly toward the next tab's text; the last page has
            // no next tab. Example: left 100, nextLeft 300 and offset 0.25 give 100 * 0.75 + 300 *
            // 0.25 = 150.
            if (positionOffset > 0 && currentPosition < pageCount - 1) {
                ViewGroup nextTabView = (ViewGroup) tabContainer.getChildAt(currentPosition + 1);
                TextView nextTextView = nextTabView.findViewById(R.id.category_text);
                float nextLeft = nextTabView.getLeft() + nextTextView.getLeft();
                float nextRight = nextLeft + nextTextView.getWidth();

                left = left * (1f - positionOffset) + nextLeft * positionOffset;
                right = right * (1f - positionOffset) + nextRight * positionOffset;
            }
            // Padding is added because the container sits inside this view's padding. The rect
            // spans the text's full height.
            outRect.set((int) left + getPaddingLeft(), getPaddingTop() + tabView.getTop()
                            + textView.getTop(), (int) right + getPaddingLeft(), getPaddingTop() + tabView.getTop()
                            + textView.getTop() + textView.getHeight()
            );
        }
    }

    /**
     * Calculate the position of the indicator below the tab text
     */
    private void calculateIndicatorBounds(Rect outRect) {
        if (PatchProxy.proxy(new Object[]{outRect}, this, changeQuickRedirect, false, 938, new Class[]{Rect.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup tabView = (ViewGroup) tabContainer.getChildAt(currentPosition);
        if (tabView != null) {
            TextView textView = tabView.findViewById(R.id.category_text);
            float left = tabView.getLeft() + textView.getLeft();
            float right = left + textView.getWidth();

            if (positionOffset > 0 && currentPosition < pageCount - 1) {
                ViewGroup nextTabView = (ViewGroup) tabContainer.getChildAt(currentPosition + 1);
                TextView nextTextView = nextTabView.findViewById(R.id.category_text);
                float nextLeft = nextTabView.getLeft() + nextTextView.getLeft();
                float nextRight = nextLeft + nextTextView.getWidth();

                left = left * (1f - positionOffset) + nextLeft * positionOffset;
                right = right * (1f - positionOffset) + nextRight * positionOffset;
            }
            // Both cases share the same top and bottom, inset the left edge by three times the
            // left padding, and pull the right edge in by the left padding. The tab titled
            // AppConstants.hotArticleTitle loses a further 23 dp on the right. Example: text from
            // 100 to 180 with left padding 4 gives left 112 and right 176.
            if (textView.getText().equals(AppConstants.hotArticleTitle)) {
                outRect.set((int) left + getPaddingLeft() * 3, getPaddingTop() + tabView.getTop()
                                + textView.getHeight() + textView.getPaddingBottom(), (int) right
                                - getPaddingLeft() - AppUtils.dp2px(23.0F), getPaddingTop() + tabView.getTop()
                                + textView.getTop() * 2 + textView.getHeight()
                );
            } else {
                outRect.set((int) left + getPaddingLeft() * 3, getPaddingTop() + tabView.getTop()
                                + textView.getHeight() + textView.getPaddingBottom(), (int) right
                                - getPaddingLeft(), getPaddingTop() + tabView.getTop()
                                + textView.getTop() * 2 + textView.getHeight()
                );
            }
        }
    }


    /**
     * Largest scrollX the content allows: the child's width minus the width inside the padding,
     * never below 0, and 0 when there is no child. Example: content 1200, view 400 with 20 padding
     * on each side gives 1200 - 360 = 840.
     */
    final int getScrollRange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 939, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (getChildCount() <= 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth()
                - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    /**
     * Scroll background indicator to specific tab
     */
    void scrollToTab(int tabPosition, int positionOffset) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(tabPosition), Integer.valueOf(positionOffset)}, this, changeQuickRedirect, false, 940, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int tabCount = pageCount;
        if (tabCount == 0) {
            return;
        }

        // 高亮和边界
        calculateHighlightBounds(highlightRect);
        calculateIndicatorBounds(indicatorRect);

        int newScrollPosition = scrollPosition;

        // When the highlight is hidden past the left margin, scroll so its left edge sits
        // tabPadding inside. Example: left 500, scrollX 520 and margin 30 give 500 < 550, so the
        // target is 470.
        if (highlightRect.left < getScrollX() + tabPadding) {
            newScrollPosition = highlightRect.left - tabPadding;
        } else if (highlightRect.right > getScrollX() + getWidth() - tabPadding) {
            newScrollPosition = highlightRect.right - getWidth() + tabPadding;
        }

        // HorizontalScrollView.scrollTo clamps the target to 0..range, while scrollPosition keeps
        // the raw value, so repeating an equal target causes no call.
        if (newScrollPosition != scrollPosition) {
            scrollPosition = newScrollPosition;
            scrollTo(newScrollPosition, 0);
        }
    }

    /**
     * 当tag滑动的时候，各个tag的颜色，字体大小通过此方法设置
     */
    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 941, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.draw(canvas);
        // Draw highlight region
        calculateHighlightBounds(highlightRect);
        calculateIndicatorBounds(indicatorRect);
        if (leftIndicator != null) {
            leftIndicator.setBounds(highlightRect);
            leftIndicator.draw(canvas);
        }
        if (rightIndicator != null) {
            rightIndicator.setBounds(indicatorRect);
            rightIndicator.draw(canvas);
        }

        // 通过 Canvas 画各个现在显示的 TextBox
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // 只画出前边，当前，后边的
            if (i < currentPosition - 1 || i > currentPosition + 1) {
                continue;
            }
            ViewGroup tabView = (ViewGroup) tabContainer.getChildAt(i);
            TextView textView = tabView.findViewById(R.id.category_text);
            if (textView != null) {
                // The skip above leaves only i from currentPosition - 1 to currentPosition + 1, so
                // this index is always 0, 1 or 2.
                TextDrawable textDrawable = textDrawables[i - currentPosition + 1];
                // 保存当前状态
                int save = canvas.save();

                // 限制区域
                calculateHighlightBounds(highlightRect);
                // Clipping to the highlight means only the part of each title under the moving
                // highlight is repainted in the highlight colour; the rest keeps the tab's own
                // colour.
                canvas.clipRect(highlightRect);
                calculateHighlightBounds(indicatorRect);
                canvas.clipRect(indicatorRect);

                // 设置绘图参数3个属性
                textDrawable.setText(textView.getText());
                // Text and size are copied from the real TextView so the overlay lines up with it;
                // only the colour differs.
                textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
                textDrawable.setTextColor(getResources().getColor(R.color.category_tab_highlight_text));

                // 计算出要画上Textview的所在的绘图区域
                int top = tabView.getTop() + textView.getTop()
                        + (textView.getHeight() - textDrawable.getIntrinsicHeight()) / 2 + getPaddingTop();
                // Centres the drawable's intrinsic box within the text view. Example: tab left
                // 200, text left 40, text width 120, drawable width 80 and no padding give 200 +
                // 40 + 20 = 260, with right at 340.
                int left = tabView.getLeft() + textView.getLeft()
                        + (textView.getWidth() - textDrawable.getIntrinsicWidth()) / 2 + getPaddingLeft();
                int right = left + textDrawable.getIntrinsicWidth();
                int bottom = top + textDrawable.getIntrinsicHeight();
                textDrawable.setBounds(left, top, right, bottom);

                // 使用textDrawable 画出Text
                textDrawable.draw(canvas);
                // 恢复 canvas 状态
                canvas.restoreToCount(save);
            }
        }

        // 回滚 scroll
        int save = canvas.save();
        canvas.translate(getScrollX(), 0);
        canvas.restoreToCount(save);
    }
}
