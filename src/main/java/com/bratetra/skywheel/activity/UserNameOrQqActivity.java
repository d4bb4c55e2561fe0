/*
 * Edits one value, either the real name or the QQ number, chosen by the int extra "type" (1 or 2),
 * and returns it as an activity result. initViews sets the title, input type and starting text
 * from the stored value. The title's right button returns the trimmed text under "nameOrQq", with
 * the type as the result code.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.SharedPrefUtil;

public class UserNameOrQqActivity extends BaseActivity {
    /**
     * The two accepted values of the "type" extra; setResult also uses them as result codes.
     */
    private int typeName = 1;
    private int typeQq = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_name_or_qq;
    }

    @BindView(R.id.et_nameOrQq)
    EditText etNameOrQq;
    @BindView(R.id.tv_userMsgHint)
    TextView tvUserMsgHint;

    private int requestType;
    private String userName;
    private String qq;
    private Intent resultIntent;

    @Override
    public void initViews() {
        // Any other type, including the default 0 when the extra is missing, matches neither
        // branch, so no title, text or hint is set.
        requestType = getIntent().getIntExtra("type", 0);
        if (requestType == typeName) {
            //修改用户名
            setTopTitle(false, 0, 0, View.VISIBLE, R.string.strUserInfoName, R.string.strSave);
            userName = SharedPrefUtil.getString(AppConstants.userRealNameKey);
            if (!TextUtils.isEmpty(userName)) {
                etNameOrQq.setText(userName);
            }else{
                etNameOrQq.setHint(R.string.strEtRealNameHint);
            }
            tvUserMsgHint.setVisibility(View.VISIBLE);
        } else if (requestType == typeQq) {
            setTopTitle(false, 0, 0, View.VISIBLE, R.string.strUserInfoQqCode, R.string.strSave);
            qq = SharedPrefUtil.getString(AppConstants.userQqKey);
            // QQ uses a numeric keyboard and hides the hint row that the name mode shows.
            etNameOrQq.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (!TextUtils.isEmpty(qq)) {
                etNameOrQq.setText(qq);
            }else{
                etNameOrQq.setHint(R.string.strEtQqHint);
            }
            tvUserMsgHint.setVisibility(View.GONE);
        }
        resultIntent = new Intent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                // Closing this way sets no result.
                finish();
                break;
            case R.id.tv_baseTopTitleRight:
                // Input is trimmed before it is checked and sent: "  12345 " comes back as "12345"
                // with result code 2 in QQ mode. Blank or spaces-only input only shows a toast,
                // and the page stays open.
                if (!"".equals(etNameOrQq.getText().toString().trim())) {
                    resultIntent.putExtra("nameOrQq", etNameOrQq.getText().toString().trim());
                    setResult(requestType, resultIntent);
                    finish();
                } else {
                    ToastHelper.showResource(R.string.strEtHintAll);
                }
                break;
        }
    }
}
