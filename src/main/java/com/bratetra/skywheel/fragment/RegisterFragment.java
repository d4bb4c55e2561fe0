/*
 * Runs the registration form: phone, password, SMS code and a protocol checkbox. Asking for a code
 * first checks the phone and then opens a picture-code dialog. The dialog reports back through
 * onTextInput, which disables the get-code button, starts the 60-second countdown and posts
 * sendverify. SendVerifyCallback then adjusts codeRequestIdle, countDownTimer and picCodeDialog on
 * this fragment. Tapping register requires the protocol to be ticked and a password of at least 6
 * characters; it then posts the form with device details, and RegisterCallback handles the reply.
 */
package com.bratetra.skywheel.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.base.BaseFragment;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.dialog.DialogPicCode;
import com.bratetra.skywheel.dialog.TextInputListener;
import com.bratetra.skywheel.util.BuildInfo;
import com.bratetra.skywheel.util.DeviceIdUtil;
import com.bratetra.skywheel.util.KeyboardUtil;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.PhoneRegexUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.toast.ToastHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户注册
 */
public class RegisterFragment extends BaseFragment implements TextInputListener {

    @Override
    public int getLayoutId() {
        return R.layout.include_register;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 511, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each field gets its own watcher, built with this fragment so that it can reach the
        // fragment on every edit.
        etTel.addTextChangedListener(new PhoneInputWatcher(this));
        etPwd.addTextChangedListener(new RegisterPwdWatcher(this));
        etCode.addTextChangedListener(new RegisterCodeWatcher(this));

        // All four clickable views route to onClick, which dispatches on the view id.
        tvGetCode.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        ivSelectProtocol.setOnClickListener(this);
        tvRegisterClick.setOnClickListener(this);

        // The icon is chosen from the current flag, so it matches protocolSelected whenever the
        // views are built, not only for the initial false state.
        if (protocolSelected) {
            ivSelectProtocol.setImageResource(R.mipmap.frameselected_icon);
        } else {
            ivSelectProtocol.setImageResource(R.mipmap.frame_icon);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 512, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_selectProtocol:
                //选中协议状态标识
                if (protocolSelected) {
                    // The icon is set from the old value and then the flag flips. For example,
                    // false shows frameselected_icon and then becomes true.
                    ivSelectProtocol.setImageResource(R.mipmap.frame_icon);
                } else {
                    ivSelectProtocol.setImageResource(R.mipmap.frameselected_icon);
                }
                protocolSelected = !protocolSelected;
                break;
            case R.id.tv_getCode:
                // The text is trimmed, so a field holding only spaces counts as empty.
                String phoneNum = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    //手机号不能为空
                    ToastHelper.showResource(R.string.strInputTel);
                } else if (!PhoneRegexUtil.isValidPhoneNumber(phoneNum)) {
                    //手机号格式不正确
                    ToastHelper.showResource(R.string.strInputTelHint);
                } else {
                    // A new dialog is made for each accepted tap. The field keeps only the latest
                    // one so that SendVerifyCallback can dismiss it.
                    picCodeDialog = new DialogPicCode(getActivity());
                    picCodeDialog.setListener(this);
                    picCodeDialog.show();
                }

                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(getActivity(), WanNengWebActivity.class);
                intent.putExtra(AppConstants.typeKey, AppConstants.agreementType);
                startActivity(intent);
                break;
            case R.id.tv_registerClick:
                // The keyboard is hidden before any check, so it closes even when validation
                // fails.
                KeyboardUtil.hideSoftKeyboard(etTel, getContext());
                if (!protocolSelected) {
                    //请选择协议后才能注册
                    ToastHelper.showResource(R.string.strAgreetProtocol);
                } else if (etPwd.getText().toString().length() < 6) {
                    ToastHelper.showResource(R.string.strPwdNum);
                } else {
                    register();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cancelling stops pending ticks from reaching the fragment after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_registerClick)
    TextView tvRegisterClick;
    @BindView(R.id.iv_selectProtocol)
    ImageView ivSelectProtocol;
    //用户协议
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Starts false, so registration stays blocked until the user taps the protocol icon.
     */
    private boolean protocolSelected = false;
    /**
     * True when a new code request may be made. An empty picture code sets it true here.
     * SendVerifyCallback sets it false after a code-0 reply and true for any other reply or a
     * failure.
     */
    boolean codeRequestIdle = true;
    /**
     * One timer per fragment, running 60000 ms in 1000 ms steps. It is created with the fragment
     * and reused for every code request.
     */
    CountDownTimer countDownTimer = new GetCodeTimer(this, 60 * 1000, 1000);

    /**
     * Holds the latest picture-code dialog. It stays null until the first get-code tap that passes
     * phone validation.
     */
    DialogPicCode picCodeDialog;

    /**
     * 注册请求
     */
    private void register() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log("手机号码。。。。。", etTel.getText().toString().trim());
        LogUtil.log("验证码。。。。。", etCode.getText().toString().trim());

        String brand = BuildInfo.getBrand();
        String model = BuildInfo.getProduct();
        String sysVersion = BuildInfo.getVersionRelease();
        //先判断下，本地有没有值
        if (TextUtils.isEmpty(SharedPrefUtil.getString(AppConstants.deviceCodeKey))) {
            //获取IMEI串号
            String deviceId = DeviceIdUtil.getDeviceId(BaseApplication.appContext);
            LogUtil.log("imei。。。。", deviceId);
            SharedPrefUtil.putString(AppConstants.deviceCodeKey, deviceId);
        }
        // The request is tagged with this fragment so OkGo can cancel it by tag. RegisterCallback
        // handles the reply.
        com.lzy.okgo.OkGo.post("https://api.app.example/Login/register")
                .tag(this)
                //手机号码
                .params("phone", etTel.getText().toString().trim())
                //验证码
                .params("verify", etCode.getText().toString().trim())
                //密码
                .params("password", etPwd.getText().toString().trim())
                //手机品牌
                .params("brand", brand)
                //手机手机型号
                .params("model", model)
                //系统版本号
                .params("sys_version", sysVersion)
                //设备号
                .params("device_code", SharedPrefUtil.getString(AppConstants.deviceCodeKey))
                .execute(new RegisterCallback(this));
    }

    /**
     * 验证码验证
     */
    private void sendVerifyCode(String verifyCode) {
        if (PatchProxy.proxy(new Object[]{verifyCode}, this, changeQuickRedirect, false, 515, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String phoneNum = etTel.getText().toString().trim();
        tvGetCode.setEnabled(false);//防止频繁点击获取验证码同时计数器可能重合
        // The countdown starts before the request goes out, so it runs while the reply is pending.
        // SendVerifyCallback cancels it on every outcome except code 0.
        countDownTimer.start();
        // Sends the phone number, the fixed type "register" and the picture code typed into the
        // dialog.
        com.lzy.okgo.OkGo.post("http://api.app.example/Login/sendverify")
                .tag(this)
                .params("phone", phoneNum)
                .params("type", "register")
                .params("verify", verifyCode)
                .execute(new SendVerifyCallback(this));
    }

    /**
     * 更新注册按钮的状态
     */
    public void updateRegisterButtonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Enabled only when all three trimmed fields are non-empty; for example, a password of
        // only spaces keeps it disabled. The protocol and password length are not checked here;
        // onClick checks them.
        if ("".equals(etTel.getText().toString().trim())
                || "".equals(etCode.getText().toString().trim())
                || "".equals(etPwd.getText().toString().trim())) {
            tvRegisterClick.setEnabled(false);
        } else {
            tvRegisterClick.setEnabled(true);
        }
    }

    @Override
    public void onTextInput(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 517, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty picture code leaves the dialog open, marks requests idle and shows a toast. No
        // request or countdown starts.
        if (TextUtils.isEmpty(text)) {
            codeRequestIdle = true;
            ToastHelper.showResource(R.string.strPleaseInputPicCode);//不能为空

        } else {
            sendVerifyCode(text);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
