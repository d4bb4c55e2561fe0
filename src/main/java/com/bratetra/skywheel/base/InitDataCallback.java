/*
 * Handles the reply to an initialization request. On success with code 0, it stores the status
 * flags, the popup notice title and content, and the service contact fields of InitDataBean in
 * SharedPrefUtil under AppConstants keys, then logs them. On failure it runs the JsonCallback
 * handling and then logs the exception.
 */
package com.bratetra.skywheel.base;

import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.InitDataBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;

import okhttp3.Call;
import okhttp3.Response;

public final class InitDataCallback extends JsonCallback<BaseEntity<InitDataBean>> {

    /**
     * Package-private, so only code in this package can create the callback.
     */
    InitDataCallback() {
    }

    @Override
    public void onSuccess(BaseEntity<InitDataBean> t, Call call, Response response) {
        // Delegates to saveInitData, which can also be called directly with an already parsed
        // entity.
        saveInitData(t, call, response);
    }

    public void saveInitData(BaseEntity<InitDataBean> baseEntity, Call call, Response response) {
        LogUtil.log("初始化参数", baseEntity != null ? baseEntity.getCode() : null);
        // Only code 0 counts as success. A null entity or any other code stores nothing, so values
        // saved earlier stay as they were.
        if (baseEntity != null && baseEntity.getCode() == 0) {
            //保存
            SharedPrefUtil.putInt(AppConstants.initStatusKey, baseEntity.data.getStatus());
            SharedPrefUtil.putInt(AppConstants.initStatusStudentsKey, baseEntity.data.getIs_students());
            SharedPrefUtil.putInt(AppConstants.initStatusPopupKey, baseEntity.data.getIs_popup());
            SharedPrefUtil.putString(AppConstants.initStatusPopupTitleKey, baseEntity.data.getTitle());
            SharedPrefUtil.putString(AppConstants.initStatusPopupContentKey, baseEntity.data.getContent());

            // These four values all come from the nested service object of data.
            SharedPrefUtil.putString(AppConstants.initServiceWechatKey, baseEntity.data.getService().getService_wechat());
            SharedPrefUtil.putString(AppConstants.initServiceQqGroupKey, baseEntity.data.getService().getService_qqgroup());
            SharedPrefUtil.putString(AppConstants.initServiceQqKey, baseEntity.data.getService().getService_qq());
            SharedPrefUtil.putString(AppConstants.initServiceQqBussionKey, baseEntity.data.getService().getService_qqbussion());


            LogUtil.log("初始化是否显示公告getIs_popup。。。", baseEntity.data.getIs_popup());
            LogUtil.log("初始化是否显示公告标题getTitle。。。", baseEntity.data.getTitle());
            LogUtil.log("初始化是否显示公告内容getContent。。。", baseEntity.data.getContent());
            LogUtil.log("初始化是否显示公告getStatus。。。", baseEntity.data.getStatus());
            LogUtil.log("初始化是否显示公告getIs_students。。。", baseEntity.data.getIs_students());
            LogUtil.log("初始化是否显示公告微信getService_wechat。。。", baseEntity.data.getService().getService_wechat());

        }


    }


    @Override
    public void onFailure(Call call, Response response, Exception e) {
        // The base failure handling runs first, then the exception is logged.
        super.onFailure(call, response, e);
        LogUtil.log("初始化是否显示公告getIs_popup。。。", e);
    }
}
