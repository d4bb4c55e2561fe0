/*
 * Fills the home page's account header from a balance reply: balance, student count, user id and
 * currency. It saves the withdraw tip to shared preferences, loads the avatar, and replaces the
 * shared ShareUtil share settings. handleBalance does all of the success work, and onFailure only
 * swaps the home content for the no-data view.
 */
package com.bratetra.skywheel.fragment;

import android.view.View;

import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.MineMyBalanceBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.ShareUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;

import okhttp3.Response;
import okhttp3.Call;

public class BalanceCallback extends JsonCallback<BaseEntity<MineMyBalanceBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainHomeFragment mainHomeFragment;

    BalanceCallback(MainHomeFragment mainHomeFragment) {
        this.mainHomeFragment = mainHomeFragment;
    }

    @Override
    public void onSuccess(BaseEntity<MineMyBalanceBean> entity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{entity, call, response}, this, changeQuickRedirect, false, 452, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleBalance(entity, call, response);
    }

    public void handleBalance(BaseEntity<MineMyBalanceBean> baseEntity, Call call, Response response) {
        // A null reply or a non-zero code returns before any view is touched, so the header keeps
        // whatever it showed before.
        if (PatchProxy.proxy(new Object[]{baseEntity, call, response}, this, changeQuickRedirect, false, 450, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported || baseEntity == null || baseEntity.getCode() != 0) {
            return;
        }
        this.mainHomeFragment.balanceTv.setText(baseEntity.data.getMoney());
        this.mainHomeFragment.studentTv.setText(baseEntity.data.getStudentNum());
        // The shown id is getShow_id() from the nested user object, with a fixed label in front of
        // it.
        this.mainHomeFragment.tv_userId.setText("用户id：" + baseEntity.data.getUser().getShow_id());
        this.mainHomeFragment.unitTv.setText(baseEntity.data.getCurrency());
        // The tip is written to shared preferences under userWithdrawTipKey, so it can be read
        // after this callback is gone.
        SharedPrefUtil.putString(AppConstants.userWithdrawTipKey, baseEntity.data.getTip());
        LogUtil.log("我的界面我的余额。。。", baseEntity.data.getMoney());
        LogUtil.log("我的界面我的徒儿。。。", baseEntity.data.getStudentNum());
        LogUtil.log("我的界面个人信息界面提示语。。。", baseEntity.data.getTip());
        // The avatar URL comes from the user info held by UserManager, not from this reply. A
        // profile picture changed on the server appears here only after UserManager is updated.
        ImageLoader.getInstance().displayImage(UserManager.getInstance().getUserInfo().getHeadimg(), this.mainHomeFragment.riv_userHead);
        // shareApps and shareMode are replaced by each successful response.
        ShareUtil.shareApps.clear();
        ShareUtil.shareApps.addAll(baseEntity.data.getShare_app());
        ShareUtil.shareMode = baseEntity.data.getShareType();
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 451, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base JsonCallback failure handling runs first; the view changes below follow it.
        super.onFailure(call, response, e);
        // A failure only switches the home page to its no-data view, as a failed category load
        // does, and leaves the existing values in place. (The page has no ll_haveData, so
        // updateNoDataState would throw.)
        if (this.mainHomeFragment.llDataHome != null) {
            this.mainHomeFragment.llDataHome.setVisibility(View.GONE);
            this.mainHomeFragment.rlNodata.setVisibility(View.VISIBLE);
        }
    }
}
