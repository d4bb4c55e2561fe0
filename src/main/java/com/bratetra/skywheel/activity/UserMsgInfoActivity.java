/*
 * Shows and edits the user's profile. initData fills the phone, WeChat nickname, name, sex,
 * birthday, QQ and tip views from SharedPrefUtil, and uploadUserInfo sends the name, sex code,
 * birthday and QQ to the server as one POST. Sex is chosen in DialogChooseSex and birthday in a
 * date picker; both listeners receive this activity. initData depends on initTimePicker having
 * built timePicker in initViews. Leaving through the back key or the iv_backBlackBase view uploads
 * only when a field differs from storage. WeChat bind results arrive through a receiver that is
 * registered in initData and unregistered in onDestroy.
 */
package com.bratetra.skywheel.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airsaid.pickerviewlibrary.TimePickerView;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.dialog.ConfirmDialog;
import com.bratetra.skywheel.dialog.DialogChooseSex;
import com.bratetra.skywheel.util.AppInstallChecker;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.toast.ToastHelper;
import com.lzy.okgo.OkGo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @ClassName UserMsgInfoActivity
 * @Desc 个人信息页
 */
public class UserMsgInfoActivity extends BaseActivity {
    @BindView(R.id.tv_userInfoPhone)
    TextView tvUserInfoPhone;
    @BindView(R.id.tv_userInfoWechat)
    TextView tvUserInfoWechat;
    @BindView(R.id.et_userInfoName)
    EditText etUserInfoName;
    @BindView(R.id.tv_userInfoSex)
    TextView tvUserInfoSex;
    @BindView(R.id.ll_userInfoSex)
    LinearLayout llUserInfoSex;
    @BindView(R.id.tv_userInfoBirthday)
    TextView tvUserInfoBirthday;
    @BindView(R.id.ll_userInfoBirthday)
    LinearLayout llUserInfoBirthday;
    @BindView(R.id.et_userInfoQq)
    EditText etUserInfoQq;
    @BindView(R.id.tv_userTip)
    TextView tvUserTip;
    @BindView(R.id.tv_saveUserInfo)
    TextView tvSaveUserInfo;
    @BindView(R.id.ll_userBg)
    LinearLayout ll_userBg;
    @BindView(R.id.ll_bindWechat)
    LinearLayout llBindWechat;
    /**
     * Built once in initTimePicker; initData sets its starting date, and the birthday row opens
     * it.
     */
    private TimePickerView timePicker;
    /**
     * An empty value means no WeChat account is bound, and onClick chooses between binding and
     * changing the binding on that basis. The receiver reloads this value from storage after a
     * success broadcast.
     */
    String wechatNickname;
    /**
     * Sent as the sex parameter on every upload: "1" or "2", from the stored sex when the page
     * opens and from the sex picker after that. The sex shown on screen is kept in tvUserInfoSex.
     */
    String sexValue = "";
    /**
     * Each confirm dialog is created on first use and then reused, but every click sets a new
     * listener on it.
     */
    ConfirmDialog bindDialog;
    ConfirmDialog changeBindDialog;
    /**
     * These fields hold the stored profile values; saveAndFinish reads them from storage again
     * before it compares.
     */
    private String phone;
    private String userName;
    private String sex;
    private String birthday;
    private String qq;
    private String userTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_msginfo;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strUserInfo, 0);
        llUserInfoSex.setOnClickListener(this);
        llUserInfoBirthday.setOnClickListener(this);
        llBindWechat.setOnClickListener(this);
        tvSaveUserInfo.setOnClickListener(this);
        initTimePicker();
        // Hands the root layout and the save button to a KeyboardLayoutListener.
        observeLayoutChange(ll_userBg, tvSaveUserInfo);
    }

    @Override
    public void initData() {
        // Covers both WeChat result actions that UserMsgInfoActivityReceiver tells apart; each
        // registration here is matched by the unregister in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kaijia.wechatSuccessMsg");
        intentFilter.addAction("com.kaijia.wechatFailMsg");
        if (wechatReceiver != null && intentFilter != null) {
            registerReceiver(wechatReceiver, intentFilter);
        }


        // Each value is shown only when it is non-empty, so a missing value leaves the layout's
        // own text or hint in place.
        phone = SharedPrefUtil.getString(AppConstants.userPhoneKey);
        wechatNickname = SharedPrefUtil.getString(AppConstants.userNicknameKey);
        userName = SharedPrefUtil.getString(AppConstants.userRealNameKey);
        sex = SharedPrefUtil.getString(AppConstants.userSexKey);
        birthday = SharedPrefUtil.getString(AppConstants.userBirthdayKey);
        qq = SharedPrefUtil.getString(AppConstants.userQqKey);
        userTip = SharedPrefUtil.getString(AppConstants.userWithdrawTipKey);
        if (!TextUtils.isEmpty(phone))
            tvUserInfoPhone.setText(phone);
        if (!TextUtils.isEmpty(wechatNickname))
            tvUserInfoWechat.setText(wechatNickname);
        if (!TextUtils.isEmpty(userName))
            etUserInfoName.setText(userName);
        if (!TextUtils.isEmpty(sex))
            tvUserInfoSex.setText(sex);
        // Turns the displayed sex text into the server code: text equal to strSexMan gives "1",
        // text equal to strSexWomen gives "2", and anything else, such as an empty stored sex,
        // gives "".
        sexValue = sex.equals(getString(R.string.strSexMan)) ? "1" : sex.equals(getString(R.string.strSexWomen)) ? "2" : "";
        if (!TextUtils.isEmpty(birthday))
            tvUserInfoBirthday.setText(birthday);
        if (!TextUtils.isEmpty(qq))
            etUserInfoQq.setText(qq);
        if (!TextUtils.isEmpty(userTip))
            tvUserTip.setText(Html.fromHtml(userTip));
        // The withdraw tip is hidden only when the stored init status equals statusOff.
        if (SharedPrefUtil.getInt(AppConstants.initStatusKey) == AppConstants.statusOff) {
            tvUserTip.setVisibility(View.GONE);
        } else {
            tvUserTip.setVisibility(View.VISIBLE);
        }

        // Chooses the picker's starting date. A stored "1995-06-30" opens the picker on that day;
        // an empty birthday opens it on 1980-01-01. If parsing throws, curDate keeps today's date
        // from new Date().
        Date curDate = new Date();
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (TextUtils.isEmpty(birthday)) {
            try {
                curDate = dataFormat.parse("1980-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                curDate = dataFormat.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        timePicker.setTime(curDate);
    }

    /**
     * 初始化日期控件
     */
    private void initTimePicker() {
        boolean cyclic = false;
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int maxYear = calendar.get(Calendar.YEAR);
        // Years run from 1910 to the current year taken from Calendar, so no future year can be
        // picked; because the wheels do not cycle, scrolling stops at both ends.
        timePicker.setRange(1910, maxYear);
        //设置是否循环滚动
        timePicker.setCyclic(cyclic);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new BirthdayPickListener(UserMsgInfoActivity.this));
    }


    @Override
    public void onClick(View v) {

        // This one handler serves the top-bar back view, the sex, birthday and WeChat rows, and
        // the save button.
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                saveAndFinish();
                break;
            case R.id.ll_userInfoSex:
                //选择性别
                DialogChooseSex chooseSex = new DialogChooseSex(this);
                chooseSex.setListener(new SexSelectListener(UserMsgInfoActivity.this));
                chooseSex.show();
                break;
            case R.id.ll_userInfoBirthday:
                //选择出生日期
                timePicker.show();
                break;
            case R.id.ll_bindWechat:
                //绑定或者解绑定微信
                if (TextUtils.isEmpty(wechatNickname)) {
                    if (AppInstallChecker.isWeChatInstalled(this)) {
                        showBindDialog();
                    } else {
                        ToastHelper.showResource(R.string.strUnInstallWechat);
                    }
                } else {
                    //弹出解绑定微信提示框
                    if (changeBindDialog == null)
                        changeBindDialog = new ConfirmDialog(this
                                , getResources().getString(R.string.strDialogHint)
                                , getResources().getString(R.string.strDialogChangeBind) + wechatNickname,
                                getResources().getString(R.string.strDialogUnHintNo)
                                , getResources().getString(R.string.strDialogUnHintYes));
                    // The dialog is shown only while the activity is not finishing, but the
                    // listener is attached either way.
                    if (!UserMsgInfoActivity.this.isFinishing())
                        changeBindDialog.show();

                    changeBindDialog.setListener(new ChangeBindDialogListener(this));
                }
                break;
            case R.id.tv_saveUserInfo:
                //保存用户信息
                uploadUserInfo(etUserInfoName.getText().toString(), sexValue, tvUserInfoBirthday.getText().toString(), etUserInfoQq.getText().toString());
                break;
        }
    }

    /**
     * 保存个人信息并finish
     **/
    private void saveAndFinish() {
        // Reads storage again so the comparison uses current stored values rather than those read
        // in initData. Sex is compared as display text but sent as sexValue. Example: stored QQ
        // "12345" and field "123456" give one upload and then finish; with no difference it only
        // finishes. finish does not wait for the reply.
        userName = SharedPrefUtil.getString(AppConstants.userRealNameKey);
        sex = SharedPrefUtil.getString(AppConstants.userSexKey);
        birthday = SharedPrefUtil.getString(AppConstants.userBirthdayKey);
        qq = SharedPrefUtil.getString(AppConstants.userQqKey);
        String newName = etUserInfoName.getText().toString();
        String newBirthday = tvUserInfoBirthday.getText().toString();
        String newQq = etUserInfoQq.getText().toString();
        String newSex = tvUserInfoSex.getText().toString();
        if (!userName.equals(newName) || !sex.equals(newSex) || !birthday.equals(newBirthday) || !qq.equals(newQq)) {
            uploadUserInfo(newName, sexValue, newBirthday, newQq);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A held back key only repeats events, and those are ignored, so the save runs once.
        // Back is consumed; other keys (volume and so on) go on as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            saveAndFinish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    //修改个人信息请求
    private void uploadUserInfo(final String newName, final String newSex, final String newBirthday, final String newQq) {
        // The request is tagged with this activity, so OkGo can find or cancel it by that tag. The
        // four sent values also go to UserInfoSaveCallback together with the activity.
        OkGo.<String>post("http://api.service.example/user/personalInfo")
                .tag(this)
                .params("realname", newName)
                .params("sex", newSex)
                .params("birthday", newBirthday)
                .params("qq", newQq)
                .execute(new UserInfoSaveCallback(this, newName, newSex, newBirthday, newQq));
    }


    /**
     * 显示解绑定微信提示框
     **/
    final void showBindDialog() {

        // Created on first use with the strDialogUnBindContent message, then reused; it is shown
        // only while the activity is not finishing.
        if (bindDialog == null)
            bindDialog = new ConfirmDialog(UserMsgInfoActivity.this
                    , getResources().getString(R.string.strDialogHint)
                    , getResources().getString(R.string.strDialogUnBindContent),
                    getResources().getString(R.string.strDialogUnHintNo)
                    , getResources().getString(R.string.strDialogUnHintYes));
        if (!UserMsgInfoActivity.this.isFinishing())
            bindDialog.show();
        bindDialog.setListener(new WechatBindDialogListener(UserMsgInfoActivity.this));

    }

    /**
     * 监听根布局的全局布局变化
     *
     * @param root           被监听的根布局
     * @param viewNeedOffset 交给监听器处理的视图
     */
    public void observeLayoutChange(final View root, final View viewNeedOffset) {
        // Each call adds another global layout listener to root, so calling it twice on one root
        // registers two listeners; initViews calls it once, for ll_userBg.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, root, viewNeedOffset));
    }

    /**
     * Created with the activity, before initData registers it, and holds this activity for as long
     * as it exists.
     */
    private BroadcastReceiver wechatReceiver = new UserMsgInfoActivityReceiver(this);


    /**
     * Static texts the receiver shows in its dialogs; every instance of this activity shares them,
     * and no code in this class assigns them.
     */
    public static String successMsg = "";
    public static String failMsg = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matters because the registered receiver holds this activity and would
        // otherwise outlive it.
        if (wechatReceiver != null) {
            unregisterReceiver(wechatReceiver);
        }
    }
}
