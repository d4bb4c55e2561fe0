/*
 * Loads the home page's category list and builds its tabs. A valid reply replaces the fragment's
 * channelItems, shows the content view in place of the no-data view, builds the tabs with
 * setupTabs and then calls runAfterMainActivity. A failed request shows the no-data view, and in
 * both paths nothing happens when llDataHome is null.
 */
package com.bratetra.skywheel.fragment;

import android.view.View;

import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.bean.ChannelItem;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Call;

public class ChannelListCallback extends JsonCallback<BaseListEntity<ChannelItem>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainHomeFragment mainHomeFragment;

    ChannelListCallback(MainHomeFragment mainHomeFragment) {
        this.mainHomeFragment = mainHomeFragment;
    }

    @Override
    public void onSuccess(BaseListEntity<ChannelItem> entity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{entity, call, response}, this, changeQuickRedirect, false, 458, new Class[]{BaseListEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleChannels(entity, call, response);
    }

    public void handleChannels(BaseListEntity<ChannelItem> baseListEntity, Call call, Response response) {
        // The method also stops early when llDataHome is null, or the reply is null, has no data
        // or has a non-zero code. In those cases the current tabs and visibility stay as they are.
        if (PatchProxy.proxy(new Object[]{baseListEntity, call, response}, this, changeQuickRedirect, false, 456, new Class[]{BaseListEntity.class, Call.class, Response.class}, Void.TYPE).isSupported || this.mainHomeFragment.llDataHome == null || baseListEntity == null || baseListEntity.data == null || baseListEntity.getCode() != 0) {
            return;
        }
        // The cast needs data to be an ArrayList at run time; any other List would throw
        // ClassCastException here.
        ArrayList<ChannelItem> arrayList = (ArrayList) baseListEntity.data;
        // Clearing before addAll replaces the stored channels, so a second reply does not add
        // duplicate entries.
        this.mainHomeFragment.channelItems.clear();
        this.mainHomeFragment.channelItems.addAll(arrayList);
        this.mainHomeFragment.llDataHome.setVisibility(View.VISIBLE);
        this.mainHomeFragment.rlNodata.setVisibility(View.GONE);
        LogUtil.log("类目列表成功2222。。。。", arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            LogUtil.log("类目列表成功111。。。。", arrayList.get(i).getName());
        }
        // Tabs are built from the new list before runAfterMainActivity is called, so that call
        // always runs after the tabs exist.
        this.mainHomeFragment.setupTabs(arrayList);
        this.mainHomeFragment.runAfterMainActivity();
        LogUtil.log("updateFragments");
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 457, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFailure(call, response, e);
        LogUtil.log("类目列表失败。。。。", "");
        // The same null check as on success keeps this method from touching views that are not
        // there.
        if (this.mainHomeFragment.llDataHome != null) {
            this.mainHomeFragment.llDataHome.setVisibility(View.GONE);
            this.mainHomeFragment.rlNodata.setVisibility(View.VISIBLE);
        }
    }
}
