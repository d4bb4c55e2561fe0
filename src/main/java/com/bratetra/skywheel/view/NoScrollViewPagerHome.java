/*
 * ViewPager with an on/off switch for swipe paging that starts with swiping on; while noScroll is
 * set, touches are neither consumed nor intercepted, but setCurrentItem still moves pages. It
 * measures like a plain ViewPager. Unlike scrollTo and setCurrentItem, its touch hooks do not
 * check the patch redirect.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoScrollViewPagerHome extends ViewPager
{
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Defaults to false, so swiping works until setNoScroll(true) is called.
   */
  private boolean noScroll = false;

  public NoScrollViewPagerHome(Context context)
  {
    super(context);
  }

  public NoScrollViewPagerHome(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setNoScroll(boolean noScroll)
  {
    this.noScroll = noScroll;
  }


  @Override
  public void scrollTo(int x, int y)
  {
    if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 979,
        new Class[]{int.class, int.class}, void.class).isSupported)
    {
      return;
    }
    super.scrollTo(x, y);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    // Checked at once with no redirect lookup; returning false hands the unconsumed event back to
    // the parent.
    if (noScroll)
      return false;
    else
      return super.onTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    // Declining to intercept lets children keep their touches, so drags over a page never change
    // the page.
    if (noScroll)
      return false;
    else
      return super.onInterceptTouchEvent(ev);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll)
  {
    if (PatchProxy.proxy(new Object[]{new Integer(item), new Byte(smoothScroll ? (byte) 1 : (byte) 0)}, this,
        changeQuickRedirect, false, 980, new Class[]{int.class, boolean.class}, void.class).isSupported)
    {
      return;
    }
    super.setCurrentItem(item, smoothScroll);
  }


  @Override
  public void setCurrentItem(int item)
  {
    if (PatchProxy.proxy(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 981,
        new Class[]{int.class}, void.class).isSupported)
    {
      return;
    }
    super.setCurrentItem(item);
  }


}
