/*
 * Drives the password-reset screen: the user enters a phone number, passes a picture-code dialog
 * to request an SMS code, then submits that code with a new password entered twice. A get-code
 * click validates the phone and opens DialogPicCode, whose text comes back through onTextInput. A
 * non-empty answer disables the get-code button, starts a 60-second countdown and posts the code
 * request. Text watchers are attached to all four fields, and updateButtonState enables the submit
 * label only when every field is non-empty.
 */
package com.bratetra.skywheel.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.dialog.DialogPicCode;
import com.bratetra.skywheel.dialog.TextInputListener;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.PhoneRegexUtil;
import com.lzy.okgo.OkGo;

public class ForgetPwdActivity extends BaseActivity implements TextInputListener {
    @BindView(R.id.et_telForgetPwd)
    EditText etTelForgetPwd;
    @BindView(R.id.et_codeForgetPwd)
    EditText etCodeForgetPwd;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.tv_forgetPwdClick)
    TextView tvForgetPwdClick;

    DialogPicCode picCodeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strForgetPwdTitle, 0);
        tvGetCode.setOnClickListener(this);
        tvForgetPwdClick.setOnClickListener(this);
        etTelForgetPwd.addTextChangedListener(new PhoneTextWatcher(this));
        etCodeForgetPwd.addTextChangedListener(new ValidateTextWatcher(this));
        etPwd1.addTextChangedListener(new ResetPwdTextWatcher(this));
        etPwd2.addTextChangedListener(new ResetConfirmPwdTextWatcher(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_forgetPwdClick:
                String pwd1 = etPwd1.getText().toString().trim();
                String pwd2 = etPwd2.getText().toString().trim();
                // Checks run in order. A trimmed first password under six characters is rejected
                // before the two passwords are compared, and only then is the request sent.
                if (pwd1.length() < 6) {
                    ToastHelper.showResource(R.string.strPwdNum);
                    return;
                }
                if (!pwd1.equals(pwd2)) {
                    ToastHelper.showResource(R.string.strSecondDeffPwd);
                    return;
                }
                submitReset();
                break;
            case R.id.tv_getCode:
                String phone = etTelForgetPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showResource(R.string.strInputTel);
                    return;
                }
                // Empty and malformed numbers get different messages, and the dialog opens only
                // for a number that passes both checks.
                if (!PhoneRegexUtil.isValidPhoneNumber(phone)) {
                    ToastHelper.showResource(R.string.strInputTelHint);
                    return;
                }
                // Each click creates a new dialog and replaces the reference held in
                // picCodeDialog.
                picCodeDialog = new DialogPicCode(this);
                picCodeDialog.setListener(this);
                picCodeDialog.show();
                break;
        }
    }

    private void submitReset() {
        // All four values are read again and trimmed here, and the request is tagged with this
        // activity.
        String url = "https://api.example/Login/forgetPassword";
        OkGo.post(url)
                .tag(this)
                .params("phone", etTelForgetPwd.getText().toString().trim())
                .params("verify", etCodeForgetPwd.getText().toString().trim())
                .params("password", etPwd1.getText().toString().trim())
                .params("rePassword", etPwd2.getText().toString().trim())
                .execute(new ResetPwdCallback(this));
    }

    private void sendVerifyCode(String code) {
        String phone = etTelForgetPwd.getText().toString().trim();
        // The button is disabled and the countdown started before the request is posted, so the
        // button stays locked for the full minute whatever the reply.
        tvGetCode.setEnabled(false);
        codeTimer.start();

        String url = "http://api.example/Login/sendverify";
        OkGo.post(url)
                .tag(this)
                .params("phone", phone)
                .params("type", "forgetPassword")
                .params("verify", code)
                .execute(new GetCodeCallback(this));
    }

    /**
     * Counts down 60 seconds in one-second ticks. A tick with 59000 ms left shows "59s".
     */
    CountDownTimer codeTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the submit state is refreshed and the get-code button is
            // re-enabled with its original label.
            updateButtonState();
            tvGetCode.setEnabled(true);
            tvGetCode.setText(R.string.strGetCode);
        }
    };

    public void updateButtonState() {
        if (!"".equals(etTelForgetPwd.getText().toString().trim())
                && !"".equals(etCodeForgetPwd.getText().toString().trim())
                && !"".equals(etPwd1.getText().toString().trim())
                && !"".equals(etPwd2.getText().toString().trim())) {
            tvForgetPwdClick.setEnabled(true);
        } else {
            tvForgetPwdClick.setEnabled(false);
        }
    }

    boolean needPicCode = true;

    @Override
    public void onTextInput(String text) {
        // An empty picture code shows a prompt and sends no request.
        if (TextUtils.isEmpty(text)) {
            needPicCode = true;
            ToastHelper.showResource(R.string.strPleaseInputPicCode);
        } else {
            sendVerifyCode(text);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks that would otherwise update the views of a destroyed
        // activity.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
