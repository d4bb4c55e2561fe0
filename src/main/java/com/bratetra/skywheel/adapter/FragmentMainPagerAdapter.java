/*
 * Pager adapter for the main screen's tab pages. Page positions index a fragment list directly:
 * page n is fragments.get(n) and the count is the list size. The list is kept by reference, so
 * later changes by the caller show up in getItem and getCount. Both methods first let PatchProxy
 * answer.
 */
package com.bratetra.skywheel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 描述>>
 *
 * @Explain describe FragmentMainPagerAdapter 主界面的viewpage 适配器
 */
public class FragmentMainPagerAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<Fragment> fragments;

    public FragmentMainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 255, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 256, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return fragments.size();
    }

    /**
     * The empty body skips the base adapter's detach of the page's fragment. A page scrolled out
     * of range therefore keeps its fragment attached to the fragment manager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
