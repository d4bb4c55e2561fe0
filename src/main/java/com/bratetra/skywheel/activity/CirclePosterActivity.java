/*
 * Shows a share poster built from a PosterBean passed in the intent under "data", and fills a
 * local bean when none is passed. Once the background container reports that its layout is ready,
 * the background image is rescaled to 60% of the screen height while keeping its aspect ratio. The
 * QR code and the amount are then placed at fractions of that height, and a QrCodeRunnable is
 * started on a new thread with the QR side length.
 */
package com.bratetra.skywheel.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.PosterBean;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.ViewCallback;
import com.bratetra.skywheel.util.ViewUtil;

public class CirclePosterActivity extends BaseActivity implements ViewCallback {
    @BindView(R.id.poster_money_tv)
    TextView moneyTv;
    @BindView(R.id.poster_desc_tv)
    TextView descTv;
    @BindView(R.id.poster_qrcode_iv)
    ImageView qrcodeIv;
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.bgRl)
    RelativeLayout bgRl;
    @BindView(R.id.post_rl)
    RelativeLayout postRl;
    PosterBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_poster;
    }

    @Override
    public void initViews() {
        bean = (PosterBean) getIntent().getSerializableExtra("data");
        if (bean == null) {
            bean = new PosterBean();
            bean.setHaibao_qr_link("431");
            bean.setHaibao_wenan("纠纷时分为房价低wrfdsfewfdsef收费");
            bean.setRegister_money("");
        }
        setTopTitle(false, 0, 0, View.GONE, R.string.strPost, 0);
        saveTv.setOnClickListener(new PosterShareClickListener(this));
        // An empty or null amount hides the amount view. Any other value is shown as its text.
        if (TextUtils.isEmpty(bean.getRegister_money())) {
            moneyTv.setVisibility(View.GONE);
        } else {
            moneyTv.setVisibility(View.VISIBLE);
            moneyTv.setText(bean.getRegister_money());
        }
        descTv.setText(bean.getHaibao_wenan());
        // Registers this activity so that onLayoutReady runs against laid-out views, because view
        // sizes read before layout are zero.
        ViewUtil.addLayoutListener(bgRl, this);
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
        }
    }

    @Override
    public void onLayoutReady(View view) {
        // 按背景图宽高比缩放海报，并按海报高度定位二维码和金额
        float m = bgIv.getWidth() * 1.0f / bgIv.getHeight();
        int h = (int) (ViewUtil.getScreenHeight(this) * 0.6);
        int w = (int) (h * m);
        ViewGroup.LayoutParams layoutParams = bgIv.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        bgIv.setLayoutParams(layoutParams);
        LogUtil.log(w, h, bgIv.getWidth(), bgIv.getHeight(), m);
        // With h = 1200, the QR code gets a 540 px top margin and a 360 px square side, and the
        // amount gets a 372 px top margin.
        float t = 0.45f * h;
        float s = h * 0.3f;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) qrcodeIv.getLayoutParams();
        params.topMargin = (int) t;
        params.width = (int) s;
        params.height = (int) s;
        qrcodeIv.setLayoutParams(params);

        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) moneyTv.getLayoutParams();
        p.topMargin = (int) (0.31f * h);
        moneyTv.setLayoutParams(p);
        LogUtil.log(bgRl.getHeight(), t);
        // The work in QrCodeRunnable runs off the main thread and is handed this activity and the
        // side length s computed above.
        new Thread(new QrCodeRunnable(this, s)).start();
    }
}
