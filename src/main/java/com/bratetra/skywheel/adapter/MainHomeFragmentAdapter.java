/*
 * Home-page tab adapter that pairs a fragment list with a channel list by index: page n shows
 * fragments.get(n), titled with channels.get(n).getName(). The page count follows the fragment
 * list, so the channel list needs at least as many entries, or a title lookup runs past its end.
 * Both lists are kept by reference and the channel list is public, so a caller can change them and
 * then notify the adapter.
 */
package com.bratetra.skywheel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.bratetra.skywheel.bean.ChannelItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MainHomeFragmentAdapter extends FragmentStatePagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<Fragment> fragments;
    /**
     * Read only for page titles, at the same index as the fragment list.
     */
    public List<ChannelItem> channels;

    public MainHomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<ChannelItem> channelItems) {
        super(fm);
        this.fragments = fragments;
        channels = channelItems;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 265, new Class[]{Integer.TYPE}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        return channels.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 266, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 267, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return fragments.size();
    }

    //覆写此方法，可使FragmentStatePagerAdapter每次都刷新数据
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop all pages on notifyDataSetChanged and
        // request each one again. Replaced fragments or renamed channels then appear.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
