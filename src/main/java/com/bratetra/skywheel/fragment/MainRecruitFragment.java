/*
 * Runs the recruit page. It sends taps on its text views to onClick, hides the descendants entry
 * when a stored students status equals statusOff, and fetches apprentice data through a tagged
 * OkGo GET that RecruitRewardCallback handles. The fetch runs from initData for a logged-in user
 * and again every time the page becomes visible. Taps open the apprentice, descendants and share
 * screens, or the shared web activity with a type extra.
 */
package com.bratetra.skywheel.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.ApprenticeActivity;
import com.bratetra.skywheel.activity.ApprenticeHaveChilMineActivity;
import com.bratetra.skywheel.activity.ApprenticeShareActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.base.BaseFragment;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.view.VerticalTextview;
import com.lzy.okgo.OkGo;

public class MainRecruitFragment extends BaseFragment {

    @BindView(R.id.tv_myApprentice)
    TextView tvMyApprentice;
    @BindView(R.id.tv_rewardAll)
    TextView tvRewardAll;
    @BindView(R.id.tv_rewardTaday)
    TextView tvRewardTaday;
    @BindView(R.id.recycler_paiMing)
    RecyclerView recyclerPaiMing;
    @BindView(R.id.tv_rewardRules)
    TextView tvRewardRules;
    @BindView(R.id.tv_heyEnlightenClick)
    TextView tvHeyEnlightenClick;
    @BindView(R.id.tv_myApprenticeChild)
    TextView tvMyApprenticeChild;
    @BindView(R.id.v_tvRewardList)
    VerticalTextview vTvRewardList;
    @BindView(R.id.tv_makeMoney)
    TextView tvMakeMoney;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_recruit;
    }

    /**
     * Listeners are set before findNoDataViews, and the descendants entry's visibility comes from
     * a single read of the stored students status.
     */
    @Override
    public void initViews() {
        tvHeyEnlightenClick.setOnClickListener(this);
        tvMyApprentice.setOnClickListener(this);
        tvMyApprenticeChild.setOnClickListener(this);
        tvRewardRules.setOnClickListener(this);
        tvMakeMoney.setOnClickListener(this);
        findNoDataViews();
        if (SharedPrefUtil.getInt(AppConstants.initStatusStudentsKey) == AppConstants.statusOff) {
            tvMyApprenticeChild.setVisibility(View.GONE);
        } else {
            tvMyApprenticeChild.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first fetch, sent only for a logged-in user.
     */
    @Override
    public void initData() {
        if (UserManager.getInstance().isLoggedIn()) requestApprenticeList();
    }

    /**
     * Fetches again each time the page becomes visible, with no login check, unlike initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) requestApprenticeList();
    }


    /**
     * Tagged with this fragment so OkGo can cancel it by tag; RecruitRewardCallback receives the
     * fragment to apply the response.
     */
    public void requestApprenticeList() {
        OkGo.get("http://api.app.example/pupil/index").tag(this).execute(new RecruitRewardCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The make-money and rules pages share WanNengWebActivity, and only the typeKey extra
            // picks the content, here raidersType.
            case R.id.tv_makeMoney:
                Intent intent = new Intent(getActivity(), WanNengWebActivity.class);
                intent.putExtra(AppConstants.typeKey, AppConstants.raidersType);
                startActivity(intent);
                break;
            case R.id.tv_myApprentice:
                //我的徒弟
                startActivity(new Intent(getActivity(), ApprenticeActivity.class));
                break;
            case R.id.tv_myApprenticeChild:
                //徒子徒孙
                startActivity(new Intent(getActivity(), ApprenticeHaveChilMineActivity.class));
                break;
            // The same web activity, with ruleType selecting the rules content.
            case R.id.tv_rewardRules:
                Intent intent1 = new Intent(getActivity(), WanNengWebActivity.class);
                intent1.putExtra(AppConstants.typeKey, AppConstants.ruleType);
                startActivity(intent1);
                break;
            case R.id.tv_heyEnlightenClick:
                startActivity(new Intent(getActivity(), ApprenticeShareActivity.class));
                break;
            // The retry from the no-data view sends the fetch again.
            case R.id.tv_noDataNext:
                requestApprenticeList();
                break;
        }
    }

}
