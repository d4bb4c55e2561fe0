/*
 * Lets the user change a password by entering the old one and the new one twice, then posting all
 * three to the setPassword endpoint. Text watchers on the three fields are registered in initData,
 * and updateButtonState enables the submit button only when all three trimmed fields are
 * non-empty. A tap on the button reads the fields into oldPassword, newPassword and
 * confirmPassword; submitChangePassword sends those stored values, so they must be read first. The
 * server response goes to ChangePwdCallback.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SetChangePwdActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.et_oldPwd)
    EditText etOldPwd;
    @BindView(R.id.et_resetPwdFirst)
    EditText etResetPwdFirst;
    @BindView(R.id.et_resetPwdSecond)
    EditText etResetPwdSecond;
    @BindView(R.id.tv_changePwdClick)
    TextView tvChangePwdClick;

    private String oldPassword, newPassword, confirmPassword;
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_change_pwd;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTopTitle(false, 0, 0, View.GONE, R.string.strChangePwd, 0);
        tvChangePwdClick.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 144, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        etOldPwd.addTextChangedListener(new OldPwdTextWatcher(this));
        etResetPwdFirst.addTextChangedListener(new NewPwdTextWatcher(this));
        etResetPwdSecond.addTextChangedListener(new ConfirmPwdTextWatcher(this));
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 145, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_changePwdClick: {
                oldPassword= etOldPwd.getText().toString().trim();
                newPassword= etResetPwdFirst.getText().toString().trim();
                confirmPassword= etResetPwdSecond.getText().toString().trim();
                // Only the two new entries are compared, and the old password is sent without any
                // local check. For example, "abc" and "abc " match after trimming, while "abc" and
                // "abd" show the mismatch toast and send nothing.
                if (newPassword.equals(confirmPassword)) {
                    submitChangePassword();
                } else {
                    ToastHelper.showResource(R.string.strInputDifPwd);
                }
                break;
            }
        }
    }

    /***
     * 提交修改密码
     */
    private void submitChangePassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log("修改密码的域名.....", "https://api.service.example/user/setPassword");

        // Tagging the request with this activity lets OkGo cancel it by that tag; the three params
        // carry the trimmed values read in onClick.
        com.lzy.okgo.OkGo.post("https://api.service.example/user/setPassword")
                .tag(this)
                .params("oldPassword", oldPassword)
                .params("password", newPassword)
                .params("rePassword", confirmPassword)
                .execute(new ChangePwdCallback(this));
    }

    /**
     * 更新按钮状态
     */
    public void updateButtonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Spaces alone count as empty because of trim, so a field holding three spaces keeps the
        // button disabled.
        if ("".equals(etOldPwd.getText().toString().trim())
                || "".equals(etResetPwdFirst.getText().toString().trim())
                || "".equals(etResetPwdSecond.getText().toString().trim())) {
            tvChangePwdClick.setEnabled(false);
        } else {
            tvChangePwdClick.setEnabled(true);
        }
    }
}
