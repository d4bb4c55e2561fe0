/*
 * Shows income records in a four-page pager, with one RewardListFragment for each type from 0 to 3
 * and a header title naming the current page. Tapping the title swaps its arrow icon for a down
 * icon and toggles a PopReward dropdown, whose selection and dismissal are handled by separate
 * listener classes. The title text is set both while pages scroll and from the adapter's
 * getPageTitle, which also moves the pager. Each method first offers its call to the Robust
 * redirect and returns early if a patch handles it.
 */
package com.bratetra.skywheel.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.dialog.PopReward;
import com.bratetra.skywheel.fragment.RewardListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RewardListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.vp_reward)
    ViewPager vpReward;

    private RewardFragmentAdapter fragmentAdapter;
    /**
     * Icon for the title at rest; downDrawable is put in its place when the title is tapped.
     */
    Drawable arrowDrawable;
    private Drawable downDrawable;

    PopReward popReward;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_list;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTopTitle(false, 0, 0, View.GONE, R.string.strIncomeAll, 0);
        arrowDrawable = getResources().getDrawable(R.mipmap.arrow);
        // / 这一步必须要做,否则不会显示.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());

        // This needs the same bounds step as the arrow icon because it is swapped in through
        // setCompoundDrawables, which draws nothing without bounds.
        downDrawable = getResources().getDrawable(R.mipmap.down);
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());

        topTitleMiddle.setCompoundDrawables(null, null, arrowDrawable, null);


        // Routes title taps to this activity's onClick, which opens the dropdown.
        topTitleMiddle.setOnClickListener(this);

        // Created once and reused, so each title tap toggles the same popup instead of building a
        // new one.
        popReward = new PopReward(this);
        popReward.setListener(new RewardTypeSelectListener(this));
        popReward.setOnDismissListener(new RewardListDismissListener(this));

        // setOnPageChangeListener replaces any earlier listener instead of adding one.
        vpReward.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 139, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The position is the leftmost visible page, so the title can change mid-drag:
                // dragging from page 2 back toward page 1 reports position 1 at once and shows
                // that page's title before the swipe settles.
                if (position == 0) {
                    topTitleMiddle.setText(R.string.strIncomeAll);
                } else if (position == 1) {
                    topTitleMiddle.setText(R.string.strIncomeAirticle);
                } else if (position == 2) {
                    topTitleMiddle.setText(R.string.strIncomeApprentice);
                } else if (position == 3) {
                    topTitleMiddle.setText(R.string.strIncomeActive);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int status) {
            }
        });

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<Fragment> fragmentList = new ArrayList<>();

        // Each fragment gets its index as the type argument, giving types 0 to 3; the count of 4
        // must match RewardFragmentAdapter.getCount, which is fixed at 4.
        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putInt("type", i);
            RewardListFragment fragment = new RewardListFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // The adapter is given this activity so that getPageTitle can reach vpReward and the title
        // view.
        fragmentAdapter = new RewardFragmentAdapter(this, getSupportFragmentManager(), fragmentList);
        vpReward.setAdapter(fragmentAdapter);

        //当前显示哪一页
        vpReward.setCurrentItem(0);

    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 136, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_backBlackBase: {
                finish();
            }
            break;


            case R.id.tv_baseTopTitleMiddle: {
                // The down icon replaces the arrow before the dropdown is toggled against the
                // title view.
                topTitleMiddle.setCompoundDrawables(null, null, downDrawable, null);
                popReward.toggleDropDown(topTitleMiddle);
            }
            break;
        }
    }

    /**
     * Serves the prepared fragments by index, and the list passed in must hold at least four
     * entries because getCount is fixed.
     */
    public static class RewardFragmentAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Fragment> fragments;

        final RewardListActivity activity;

        public RewardFragmentAdapter(RewardListActivity activity, FragmentManager fm, List fragList) {
            super(fm);
            this.activity=activity;
            this.fragments = fragList;
        }

        @Override
        public Fragment getItem(int i) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 140, new Class[]{Integer.TYPE}, Fragment.class);
            if (proxyResult.isSupported) {
                return (Fragment) proxyResult.result;
            }
            // i must be below the list size; ViewPager only asks for 0 to 3 because getCount
            // returns 4.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return 4;
        }

        /**
         * Skipping the base class call means a page scrolled out of range is not removed from the
         * fragment manager, so its fragment and its state remain.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 141, new Class[]{Integer.TYPE}, CharSequence.class);
            if (proxyResult.isSupported) {
                return (CharSequence) proxyResult.result;
            } else {
                // Calling this moves the pager to that page and sets the header text as side
                // effects; in this branch the returned title is empty.
                activity.vpReward.setCurrentItem(position);
                if (position == 0) {
                    activity.topTitleMiddle.setText(R.string.strIncomeAll);
                } else if (position == 1) {
                    activity.topTitleMiddle.setText(R.string.strIncomeAirticle);
                } else if (position == 2) {
                    activity.topTitleMiddle.setText(R.string.strIncomeApprentice);
                } else if (position == 3) {
                    activity.topTitleMiddle.setText(R.string.strIncomeActive);
                }
                return "";
            }

        }
    }
}
