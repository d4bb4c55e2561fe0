/*
 * Application entry point. In onCreate it stores itself and the app context in static fields and
 * records whether this is the main process. It then sets the version and channel values, registers
 * the toast manager to track activities, and sets up the image loader and the WeChat API. Static
 * helpers log out to the login page, cache a device id once, and request the app's initial
 * configuration.
 */
package com.bratetra.skywheel.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.guide.LoginOrRegisterActivity;
import com.bratetra.skywheel.toast.ToastManager;
import com.bratetra.skywheel.util.DeviceIdUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.view2.AppUtils;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseApplication extends Application {

    private static BaseApplication instance;
    public static Context appContext;
    public static IWXAPI wxApi;
    /**
     * 是否运行在主进程；收徒页的播报只在它为true时初始化（每个播报控件一次），登录成功后重新置为true
     */
    public static boolean isMainProcess;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first, so getInstance works for anything called later in startup.
        instance = this;
        appContext = getApplicationContext();
        isMainProcess = checkMainProcess();
        // 公共参数 app_version、channel 的值
        AppUtils.setAppVersionName();
        AppUtils.setChannelName();
        // ToastManager 记录当前的Activity，toast 显示在它上面
        registerActivityLifecycleCallbacks(ToastManager.getInstance());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wechatAppId, false);
        wxApi.registerApp(AppConstants.wechatAppId);
    }

    private boolean checkMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list, or no entry with this pid, yields false.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    // The main process carries the package name, and other processes of the app
                    // have different names.
                    return getPackageName().equals(info.processName);
                }
            }
        }
        return false;
    }

    /**
     * 退出登录并打开登录注册页
     *
     * @param type 登录页类型，AppConstants.loginTypeLogin 打开登录，其他打开注册
     */
    public void gotoLogin(int type) {
        UserManager.getInstance().logout();
        SharedPrefUtil.putInt(AppConstants.loginTypePageKey, type);
        Intent intent = new Intent(this, LoginOrRegisterActivity.class);
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 缓存设备号，登录和注册时作为 device_code 上传；需要读取手机状态的权限
     */
    public static void cacheDeviceNumber(Activity activity) {
        // An id is fetched only while none is stored, so the first stored id is kept on later
        // calls.
        if (TextUtils.isEmpty(SharedPrefUtil.getString(AppConstants.deviceCodeKey))) {
            SharedPrefUtil.putString(AppConstants.deviceCodeKey, DeviceIdUtil.getDeviceId(activity));
        }
    }

    /**
     * 请求初始化配置（开关、公告、客服信息），由 InitDataCallback 保存
     */
    public static void requestVersionInfo() {
        OkGo.get("http://api.app.example/version/init")
                .execute(new InitDataCallback());
    }
}
