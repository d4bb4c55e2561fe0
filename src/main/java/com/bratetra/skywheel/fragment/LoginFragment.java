/*
 * Shows a phone-and-password login form with a protocol agreement toggle, a protocol link and a
 * password recovery link. Taps on all four controls come back to onClick, which checks the phone
 * number and the agreement before login() posts the credentials and device details. The agreement
 * state lives in selectedProtocol, which is read both when drawing the toggle and when validating
 * a login. Text watchers registered in initData receive this fragment, and updateLoginButton
 * enables the login control only while both fields hold text.
 */
package com.bratetra.skywheel.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.ForgetPwdActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.base.BaseFragment;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.BuildInfo;
import com.bratetra.skywheel.util.DeviceIdUtil;
import com.bratetra.skywheel.util.KeyboardUtil;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.PhoneRegexUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.lzy.okgo.OkGo;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.et_telLogin)
    EditText etTelLogin;
    @BindView(R.id.et_pwdLogin)
    EditText etPwdLogin;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.iv_selectProtocol)
    ImageView ivSelectProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_loginClick)
    TextView tvLoginClick;
    /**
     * Starts as agreed, so initViews draws the toggle checked and a login passes the agreement
     * check unless the user unticks it.
     */
    private boolean selectedProtocol = true;

    @Override
    public int getLayoutId() {
        return R.layout.include_login;
    }

    @Override
    public void initViews() {
        // All four views send taps to this fragment's onClick, which tells them apart by view id.
        ivSelectProtocol.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        tvLoginClick.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        if (selectedProtocol) {
            ivSelectProtocol.setImageResource(R.mipmap.frameselected_icon);
        } else {
            ivSelectProtocol.setImageResource(R.mipmap.frame_icon);
        }
    }

    @Override
    public void initData() {

        etTelLogin.addTextChangedListener(new LoginTextWatcher(this));
        etPwdLogin.addTextChangedListener(new LoginPwdTextWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_selectProtocol:
                // The icon is chosen from the old value before the flag flips, so a checked toggle
                // first shows the empty frame and then becomes false.
                if (selectedProtocol) {
                    ivSelectProtocol.setImageResource(R.mipmap.frame_icon);
                } else {
                    ivSelectProtocol.setImageResource(R.mipmap.frameselected_icon);
                }
                selectedProtocol = !selectedProtocol;
                break;
            case R.id.tv_protocol:
                Intent protocolIntent = new Intent(getActivity(), WanNengWebActivity.class);
                // The type extra tells the shared web page screen which content to load, here the
                // agreement.
                protocolIntent.putExtra(AppConstants.typeKey, AppConstants.agreementType);
                startActivity(protocolIntent);
                break;
            case R.id.tv_loginClick:
                // The keyboard is hidden before any check, so it closes whether or not the login
                // goes ahead.
                KeyboardUtil.hideSoftKeyboard(etTelLogin, getContext());
                String phoneNum = etTelLogin.getText().toString().trim();
                // Checks run in a fixed order and only the first failure is shown: an empty
                // number, then a number the pattern rejects, then an unticked agreement. For
                // example, an invalid number with the agreement unticked shows only the number
                // hint. login() is called only when all three pass.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastHelper.showResource(R.string.strInputTel);
                } else if (!PhoneRegexUtil.isValidPhoneNumber(phoneNum)) {
                    ToastHelper.showResource(R.string.strInputTelHint);
                } else if (!selectedProtocol) {
                    ToastHelper.showResource(R.string.strAgreetProtocol);
                } else {
                    login();
                }
                break;
            case R.id.tv_forgetPwd:
                startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
                break;

        }
    }

    private void login() {
        String machineBrand = BuildInfo.getBrand();
        String modelMachineType = BuildInfo.getProduct();
        String sdkVersion = BuildInfo.getVersionRelease();
        // A device code is read from the platform once and cached in shared preferences. Later
        // logins reuse the stored value, and an empty stored value triggers a fresh lookup.
        if (TextUtils.isEmpty(SharedPrefUtil.getString(AppConstants.deviceCodeKey))) {
            String deviceCode = DeviceIdUtil.getDeviceId(BaseApplication.appContext);
            LogUtil.log("imei。。。。", deviceCode);
            SharedPrefUtil.putString(AppConstants.deviceCodeKey, deviceCode);
        }
        // The request is tagged with this fragment so OkGo can cancel it by tag. The phone is
        // trimmed the same way as in the validation, and the response goes to LoginCallback along
        // with this fragment.
        OkGo.<String>post("https://api.app.example/Login/login")
                .tag(this)
                .params("phone", etTelLogin.getText().toString().trim())
                .params("password", etPwdLogin.getText().toString().trim())
                .params("brand", machineBrand)
                .params("model", modelMachineType)
                .params("sys_version", sdkVersion)
                .params("device_code", SharedPrefUtil.getString(AppConstants.deviceCodeKey))
                .execute(new LoginCallback(this));
    }

    /**
     * 登录按钮的判断
     */
    public void updateLoginButton() {
        // Both fields are trimmed, so input made only of spaces keeps the login control disabled;
        // for example "138 " with an empty password gives false.
        if (!"".equals(etTelLogin.getText().toString().trim()) && !"".equals(etPwdLogin.getText().toString().trim())) {
            tvLoginClick.setEnabled(true);
        } else {
            tvLoginClick.setEnabled(false);
        }
    }
}
