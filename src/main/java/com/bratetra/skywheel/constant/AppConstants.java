/*
 * Holds app-wide values as public static fields: storage and extra keys, page type tags, action
 * names, numeric codes and Android package names. Every field except cacheDir is non-final, so any
 * code can reassign it, and all readers then see the new value.
 */
package com.bratetra.skywheel.constant;

import android.os.Environment;

public class AppConstants {
    public static String agreementType = "agreement";
    public static int startTypeUrl = 1;
    public static int startTypeReward = 2;
    public static int choiceZero = 0;
    /**
     * Built once, when the class is initialized, by appending a subfolder to the external storage
     * root; it does not follow later changes to that root.
     */
    public static final String cacheDir = (Environment.getExternalStorageDirectory() + "/caomei");
    public static String clientIdKey = "CLIENDID";
    public static int codeNeedBindWechat = 40002;
    public static int codeNeedUserInfo = 40001;
    /**
     * Starts as an empty string and stays so until other code assigns it; channelName below works
     * the same way.
     */
    public static String appVersionName = "";
    public static String deviceCodeKey = "DEVICE_CODE";
    public static String hintKey = "HINT_99999";
    /**
     * The trailing spaces are part of the value, so they pad the text wherever it is shown.
     */
    public static String hotArticleTitle = "热文     ";
    public static String howType = "how";
    public static String initServiceQqBussionKey = "INIT_SERVICE_QQBUSSION";
    public static String initServiceQqGroupKey = "INIT_SERVICE_QQGROUP";
    public static String initServiceQqKey = "INIT_SERVICE_QQ";
    public static String initServiceWechatKey = "INIT_SERVICE_WECHAT";
    public static String initStatusKey = "INIT_STATUS";
    public static String initStatusPopupContentKey = "INIT_STATUS_POPUP_CONTENT";
    public static String initStatusPopupKey = "INIT_STATUS_POPUP";
    public static String initStatusPopupTitleKey = "INIT_STATUS_POPUP_TITLE";
    public static String initStatusStudentsKey = "INIT_STATUS_STUDENTS";
    public static String introductionType = "introduction";
    public static String jumpGuideAction = "jumpGuideActivity";
    public static String jumpLoginAction = "jumpLoginActivity";
    public static String jumpMainAction = "jumpMainActivity";
    public static String jumpPageTypeExtra = "strJumpPagetypeActivity";
    /**
     * Popup type codes are update 1, active 2 and notice 3. They are declared out of numeric
     * order, so match on the fields rather than on their position.
     */
    public static int popupTypeUpdate = 1;
    public static int popupTypeNotice = 3;
    public static int popupTypeActive = 2;
    public static String loginTypePageKey = "LOGIN_TYPE_PAGE";
    public static int loginTypeLogin = 1;
    public static int loginTypeRegister = 2;
    public static String momentsGuideType = "momentsguid";
    public static String noDataFlag = "NODATA";
    /**
     * On and off map to 1 and 0; off is also the value of choiceZero.
     */
    public static int statusOn = 1;
    public static int statusOff = 0;
    public static String pageViewEvent = "pageview";
    public static String channelName = "";
    /**
     * Android package names, stored as plain strings.
     */
    public static String qqBrowserPackage = "com.tencent.mtt";
    public static String qqPackage = "com.tencent.mobileqq";
    public static String raidersType = "raiders";
    /**
     * This starts at 0 and wechatAuthPage starts at null until something assigns them.
     */
    public static int commonCode;
    public static String ruleType = "rule";
    public static String wechatAuthPage;
    public static String shareRuleType = "sharerule";
    public static String typeKey = "TYPE";
    public static String userBirthdayKey = "USER_BRITHDAY";
    public static String userNicknameKey = "USER_NICKNAME";
    public static String userPhoneKey = "USER_PHONE";
    public static String userQqKey = "USER_QQ";
    public static String userRealNameKey = "USER_REALNAME";
    public static String userSexKey = "USER_SEX";
    public static String userWithdrawTipKey = "USER_WITHDRAW_TIP";
    public static String whyType = "why";
    public static String withdrawType = "withdraw";
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static String wechatPayAppId = "YOUR_WECHAT_PAY_APP_ID";
    public static String wechatShareAppId = "YOUR_WECHAT_SHARE_APP_ID";
}
