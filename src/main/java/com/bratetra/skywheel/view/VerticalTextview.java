/*
 * TextSwitcher that shows a list of strings one line at a time with vertical slide animations.
 * Setup order matters: setText styles only views made afterwards, and setAnimTime installs this
 * class as the view factory along with the slide animations. setTextStillTime creates the
 * AutoScrollHandler, setTextList loads the strings, and startScrolling posts the first message,
 * which fails if no handler was created yet. Each generated TextView forwards clicks through an
 * ItemClickListener bound to this view.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements
        ViewSwitcher.ViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 需要滚动显示的文本集合
    ArrayList<String> textList;

    // 当前需要显示的字符串在集合的位置
    int currentIndex = -1;
    // 文字显示的属性，需要显示的文字大小，行数和颜色，暂只支持单行显示
    private float textSize = 16;
    private int lineCount = 5;
    /**
     * Color resource id, resolved through getResources().getColor when each TextView is made.
     */
    private int textColor = android.R.color.black; // 颜色资源 id
    // 切换字符串的Handler
    Handler textHandler;
    // 动画开关，true为打开动画，false为关闭动画
    private boolean running = false;
    private Context context;

    OnItemSelectedListener itemClickListener;

    /**
     * Call this before setAnimTime: the factory builds its views at that point, so later changes
     * do not reach them.
     */
    public void setText(float textSize, int lineCount, int textColor) {
        this.textSize = textSize;
        this.lineCount = lineCount;
        this.textColor = textColor;
    }

    public VerticalTextview(Context context) {
        // The two-argument constructor has already set context and created textList.
        this(context, null);
        this.context = context;
        running = false;
        LogUtil.log("滚动TextView的动画1111111111。。。", "");
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<>();
        running = false;
        LogUtil.log("滚动TextView的动画。。。", "");
    }

    public void setAnimTime(long time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 1052, new Class[]{long.class}, Void.TYPE).isSupported) return;
        // setFactory calls makeView at once to create the switcher's two children.
        setFactory(this);
        // The time value doubles as the slide distance in pixels: with 300, text enters from 300
        // px below over 300 ms and leaves 300 px upward.
        TranslateAnimation in = new TranslateAnimation(0, 0, time, 0);
        in.setDuration(time);
        in.setInterpolator(new AccelerateInterpolator());
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -time);
        out.setDuration(time);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    // 设置文字停留的时间
    public void setTextStillTime(long time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 1053, new Class[]{long.class}, Void.TYPE).isSupported) return;
        // Each call replaces the previous handler; startScrolling relies on this field being set.
        textHandler = new AutoScrollHandler(this, time);
    }

    public void setTextList(ArrayList<String> texts) {
        if (PatchProxy.proxy(new Object[]{texts}, this, changeQuickRedirect, false, 1054, new Class[]{ArrayList.class}, Void.TYPE).isSupported) return;
        // Elements are copied into the view's own list, so later edits to the caller's list have
        // no effect; a null argument throws.
        textList.clear();
        textList.addAll(texts);
        // 从0开始
        currentIndex = -1;
    }

    public void startScrolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1055, new Class[0], Void.TYPE).isSupported) return;
        running = true;
        // Sends an empty message with what set to 0 to start the handler's cycle.
        textHandler.sendEmptyMessage(0);
    }

    /**
     * 设置ViewSwitcher的View
     */
    @Override
    public View makeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1057, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        TextView tv = new TextView(context);
        tv.setMaxLines(1);
        tv.setTextColor(getResources().getColor(textColor));
        tv.setTextSize(textSize);
        tv.setClickable(true);
        tv.setGravity(Gravity.LEFT);
        // Every generated TextView reports clicks through a listener that holds this switcher.
        tv.setOnClickListener(new ItemClickListener(this));
        return tv;

    }

    public void setOnItemClickListener(OnItemSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
