/*
 * Robolectric tests that drive the app's Mine tab, withdrawal flow, withdrawal and income record
 * lists, profile page and WeChat binding against the app's network endpoints. Each test signs in,
 * seeds server state by posting directly, then builds screens, clicks views and polls with waitFor
 * until asynchronous answers show up in views, toasts, dialogs or shared preferences. The helpers
 * read Robolectric's global state: the latest dialog, the latest popup and the queue of started
 * activities. For that reason each one is read right after the click that produced it. The
 * balances asserted follow one rule: each invited pupil adds 1.00 and the new-user reward adds
 * 1.00. For example, 9 pupils plus the reward gives "10.00".
 */
package com.bratetra.skywheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.skywheel.activity.AboutUsActivity;
import com.bratetra.skywheel.activity.ApprenticeShareActivity;
import com.bratetra.skywheel.activity.BindWechatActivity;
import com.bratetra.skywheel.activity.BrowseHistoryActivity;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.activity.RewardListActivity;
import com.bratetra.skywheel.activity.SettingActivity;
import com.bratetra.skywheel.activity.ShareListActivity;
import com.bratetra.skywheel.activity.UserMsgInfoActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.activity.WithdrawActivity;
import com.bratetra.skywheel.activity.WithdrawListActivity;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.adapter.RewardListAdapter;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.RewardListBean;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.fragment.MainMineFragment;
import com.bratetra.skywheel.fragment.RewardListFragment;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.wxapi.WXEntryActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Mine tab, withdrawing, withdrawal and income records, the profile and WeChat binding (issue 8). */
public class MineMoneyProfileTest extends AppTestBase {

    /**
     * Checks the Mine tab's figures, the copy button, every entry's target screen, and the
     * new-user red packet that an incoming intent opens.
     */
    @Test
    public void mineTabShowsTheUserAndOpensEveryEntry() throws Exception {
        UserInfo user = signIn();
        // Two invites, so the tab should read a balance of "2.00" and two disciples.
        invitePupils(user.getShow_id(), 2);
        ActivityController<MainActivity> main = openMine();
        View mine = mine(main).getView();
        // The balance comes from a network answer, so it is polled rather than asserted at once.
        waitFor("balance", () -> "2.00".equals(text(mine, R.id.tv_myBalance)));
        assertEquals("2", text(mine, R.id.tv_myDisciples));
        assertEquals("用户ID：" + user.getShow_id(), text(mine, R.id.tv_userId));

        mine.findViewById(R.id.copy_btn).performClick();
        assertEquals(user.getShow_id(), clipboard());
        assertEquals("复制成功", latestToast());

        // This array runs parallel to the next one. Clicking entries[i] must start opened[i]. Both
        // the settings icon and the avatar lead to SettingActivity.
        int[] entries = {R.id.iv_setting, R.id.riv_userHead, R.id.tv_aboutUs, R.id.tv_shareDetail, R.id.tv_incomeDetail,
                R.id.tv_seeHistory, R.id.tv_withdrawDetail, R.id.tv_theNew};
        Class<?>[] opened = {SettingActivity.class, SettingActivity.class, AboutUsActivity.class, ShareListActivity.class,
                RewardListActivity.class, BrowseHistoryActivity.class, WithdrawListActivity.class, WanNengWebActivity.class};
        Intent entry = null;
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            // The started intent is taken right after each click, so the two arrays stay in step
            // with the queue.
            entry = nextStarted("entry " + i);
            assertEquals(opened[i].getName(), entry.getComponent().getClassName());
        }
        // entry still holds the last intent from the loop, which is the 新手指南 entry opening the web
        // screen.
        assertEquals("introduction", entry.getStringExtra(AppConstants.typeKey)); // 新手指南

        // 新人红包：外部（如推送）带 isShowDialogNewActive 打开首页，我的页回到前台时弹出
        main.newIntent(new Intent().putExtra("isShowDialogNewActive", true).putExtra("sysname", "新人红包").putExtra("tab_index", 2));
        // The red packet is expected to be the newest dialog once the new intent has been handled.
        Dialog packet = ShadowDialog.getLatestDialog();
        assertEquals("新人红包送你一个新人红包", dialogText(R.id.tv_openTheRedHintOne));
        packet.findViewById(R.id.ll_openTheRedOne).performClick();
        // Opening the packet fetches its amount, and the second stage shows 1.00.
        waitFor("reward", () -> "1.00".equals(text(packet.getWindow().getDecorView(), R.id.tv_openTheRedMoneyTwo)));
        packet.findViewById(R.id.iv_openTheRedCloseTwo).performClick();
        // Closing the second stage goes on to the invite screen and dismisses the packet.
        assertEquals(ApprenticeShareActivity.class.getName(), nextStarted("invite").getComponent().getClassName());
        assertFalse(packet.isShowing());
        // Pausing and resuming makes the tab refetch. 2 pupils plus the 1.00 packet gives "3.00".
        main.pause().resume();
        waitFor("balance with the reward", () -> "3.00".equals(text(mine, R.id.tv_myBalance)));
    }

    /**
     * Withdrawing is gated in order. With no profile it goes to the profile page. With a profile
     * but no WeChat binding it goes to the withdraw help page. Only with both does it reach the
     * withdraw screen, where presets and custom amounts are checked against the balance.
     */
    @Test
    public void withdrawNeedsProfileAndWechatThenTakesAPresetWithinTheBalance() throws Exception {
        UserInfo user = signIn();
        // 9 pupils plus the new-user reward makes the 10.00 balance asserted below.
        invitePupils(user.getShow_id(), 9);
        send(OkGo.post("http://api.app.example/user/newUserReward"));
        installWechat();
        ActivityController<MainActivity> main = openMine();
        View mine = mine(main).getView();
        waitFor("balance", () -> "10.00".equals(text(mine, R.id.tv_myBalance)));

        assertEquals(UserMsgInfoActivity.class.getName(), withdrawClick(mine).getComponent().getClassName());
        send(OkGo.post("http://api.service.example/user/personalInfo").params("realname", "李四").params("sex", "1")
                .params("birthday", "1991-02-03").params("qq", "12345"));
        // A resume makes the tab fetch readiness again; withdrawClick waits for that answer before
        // clicking.
        main.pause().resume();
        Intent help = withdrawClick(mine);
        assertEquals(WanNengWebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("withdraw", help.getStringExtra(AppConstants.typeKey));
        // The help route also copies the user's show id to the clipboard.
        assertEquals(user.getShow_id(), clipboard());
        send(OkGo.post("https://api.service.example/getMoney/bindWechat").params("code", "5555"));
        main.pause().resume();
        Intent withdraw = withdrawClick(mine);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());

        WithdrawActivity screen = start(WithdrawActivity.class, withdraw);
        GridView grid = screen.findViewById(R.id.gv_withdrawList);
        waitFor("presets", () -> grid.getAdapter() != null);
        EditText amount = screen.findViewById(R.id.et_withdrawMoney);
        // The first preset, 1, is filled in, and the field stays locked until the custom cell is
        // chosen.
        assertEquals("1", amount.getText().toString());
        assertFalse(amount.isEnabled());
        assertEquals(4, grid.getAdapter().getCount()); // 1、5、10 元和自定义
        assertEquals("10元", cell(grid, 2).getText().toString());
        assertEquals("可提现", text(screen, R.id.drawWithTitle));
        assertEquals("10.00元，约10.00元", text(screen, R.id.drawWithMoney));

        TextView custom = cell(grid, 3); // 第二行
        assertEquals("自定义", custom.getText().toString());
        shown(custom);
        custom.performClick();
        assertTrue(amount.isEnabled());
        amount.setText("0.5");
        // "0.5" does not survive in the field: the text reads empty, so submitting next gives the
        // empty-amount toast.
        assertEquals("", amount.getText().toString());
        click(screen, R.id.tv_withdrawDoing);
        assertEquals("请输入提现金额", latestToast());
        // 50 is above the 10.00 balance. The server refuses it, and no screen is opened.
        amount.setText("50");
        click(screen, R.id.tv_withdrawDoing);
        waitFor("refusal", () -> "余额不足".equals(latestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Choosing the 10 preset fills the field. Submitting then opens the records list, and the
        // balance drops to 0.00 (10.00 - 10).
        cell(grid, 2).performClick();
        assertEquals("10", amount.getText().toString());
        click(screen, R.id.tv_withdrawDoing);
        waitFor("submit", () -> "提现申请已提交".equals(latestToast()));
        assertEquals(WithdrawListActivity.class.getName(), nextStarted("records").getComponent().getClassName());
        main.pause().resume();
        waitFor("balance lowered", () -> "0.00".equals(text(mine, R.id.tv_myBalance)));
    }

    /**
     * Before any withdrawal the list shows its empty hint. After 11 withdrawals of 1 it loads 10
     * rows per page: load more gives 11, a further load more toasts that nothing is left, and a
     * refresh goes back to the first 10.
     */
    @Test
    public void withdrawalRecordsArePaged() throws Exception {
        UserInfo user = signIn();
        Activity empty = start(WithdrawListActivity.class);
        waitFor("no records", () -> "暂无数据".equals(text(empty, R.id.tv_noDataHint)));

        // 11 pupils give 11.00, just enough for the eleven 1-yuan withdrawals.
        invitePupils(user.getShow_id(), 11);
        for (int i = 0; i < 11; i++) {
            send(OkGo.post("http://api.service.example/GetMoney/getmoney").params("money", "1"));
        }
        Activity list = start(WithdrawListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_baseList);
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10);
        View row = rows.getChildAt(0);
        assertEquals("审核中", text(row, R.id.tv_withdrawState));
        assertEquals("-1.00", text(row, R.id.tv_withdrawMoney));
        // A direction of -1 scrolls to the end and drags up, which loads the next page.
        swipe(list.findViewById(R.id.refresh_baseList), -1);
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 11);
        swipe(list.findViewById(R.id.refresh_baseList), -1);
        waitFor("no more", () -> "没有更多数据了".equals(latestToast()));
        swipe(list.findViewById(R.id.refresh_baseList), 1);
        waitFor("refreshed to page 1", () -> rows.getAdapter().getItemCount() == 10);
    }

    /**
     * 11 pupil rewards plus the new-user reward make 12 income rows, split 10 then 2. The reading
     * page has none. Choosing 活动奖励 in the title popup moves the pager to page 3, which holds only
     * the new-user reward.
     */
    @Test
    public void incomeDetailsArePagedAndFilteredByType() throws Exception {
        UserInfo user = signIn();
        invitePupils(user.getShow_id(), 11);
        send(OkGo.post("http://api.app.example/user/newUserReward"));
        RewardListActivity screen = start(RewardListActivity.class);
        View all = rewardPage(screen, 0);
        RecyclerView rows = all.findViewById(R.id.recycler_baseList);
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals("新人红包", text(rows.getChildAt(0), R.id.tv_rewardTitle));
        assertEquals("+1.00", text(rows.getChildAt(0), R.id.tv_rewardMoney));
        swipe(all.findViewById(R.id.refresh_baseList), -1);
        // The second page adds the remaining 2 rows, making 12.
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 12);
        swipe(all.findViewById(R.id.refresh_baseList), -1);
        waitFor("no more", () -> "没有更多数据了".equals(latestToast()));

        View reading = rewardPage(screen, 1);
        waitFor("no reading income", () -> "暂无数据".equals(text(reading, R.id.tv_noDataHint)));

        click(screen, R.id.tv_baseTopTitleMiddle);
        // Clicking the title opens a popup, and its content view is read from the latest popup
        // window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_incomeActive).performClick();
        assertEquals("活动奖励", text(screen, R.id.tv_baseTopTitleMiddle));
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.vp_reward)).getCurrentItem());
        RecyclerView active = rewardPage(screen, 3).findViewById(R.id.recycler_baseList);
        waitFor("activity income", () -> active.getAdapter().getItemCount() == 1);
        assertEquals(active.getWidth(), active.getChildAt(0).getWidth()); // a row is as wide as its list

        // a row reused for a reward without a time shows no time
        RecyclerView.ViewHolder reused = active.getChildViewHolder(active.getChildAt(0));
        // A new adapter binds a bean with an empty time into a holder that already showed a time,
        // so the old text must be cleared rather than kept.
        new RewardListAdapter(Collections.singletonList(new Gson().fromJson("{title:'x',money:'+0.10',time:''}", RewardListBean.class)), screen)
                .onBindViewHolder(reused, 0);
        assertEquals("", text(reused.itemView, R.id.tv_rewardTime));
    }

    /**
     * The profile is saved through the save button, comes back from the server into shared
     * preferences, and refills the page. Leaving with unsaved edits uploads them too.
     */
    @Test
    public void profileIsSavedAndShownAgain() throws Exception {
        signIn();
        ActivityController<UserMsgInfoActivity> page = Robolectric.buildActivity(UserMsgInfoActivity.class).setup();
        UserMsgInfoActivity profile = page.get();
        ((EditText) profile.findViewById(R.id.et_userInfoName)).setText("王五");
        click(profile, R.id.ll_userInfoSex);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sexWoman).performClick();
        assertEquals("女", text(profile, R.id.tv_userInfoSex));
        // DatePicker months start at 0, so month 4 is shown as "05".
        pickBirthday(profile, 1990, 4, 17);
        assertEquals("1990-05-17", text(profile, R.id.tv_userInfoBirthday));
        ((EditText) profile.findViewById(R.id.et_userInfoQq)).setText("778899");
        click(profile, R.id.tv_saveUserInfo);
        waitFor("saved", () -> "保存成功".equals(latestToast()));
        page.pause().stop().destroy();

        openMine(); // 个人中心的资料写回本地
        // The page reads from preferences, so the wait covers the Mine tab's answer being written
        // there.
        waitFor("profile from the server", () -> "1990-05-17".equals(SharedPrefUtil.getString(AppConstants.userBirthdayKey)));
        page = Robolectric.buildActivity(UserMsgInfoActivity.class).setup();
        UserMsgInfoActivity again = page.get();
        assertEquals("王五", text(again, R.id.et_userInfoName));
        assertEquals("女", text(again, R.id.tv_userInfoSex));
        assertEquals("1990-05-17", text(again, R.id.tv_userInfoBirthday));
        assertEquals("778899", text(again, R.id.et_userInfoQq));
        click(again, R.id.ll_userInfoBirthday);
        DatePicker picker = datePicker();
        assertEquals(1990, picker.getYear());
        // 4 again, because the picker's month is 0-based.
        assertEquals(4, picker.getMonth());
        assertEquals(17, picker.getDayOfMonth());
        ShadowDialog.getLatestDialog().dismiss();

        // 返回时有改动才上传；回复在页面关闭后才到
        ((EditText) again.findViewById(R.id.et_userInfoName)).setText("赵六");
        ((EditText) again.findViewById(R.id.et_userInfoQq)).setText("112233");
        // The back key with changed fields starts the upload and finishes the page. The answer
        // lands after destroy, so the wait below watches preferences, not the page.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        page.pause().stop().destroy();
        waitFor("changes saved", () -> "112233".equals(SharedPrefUtil.getString(AppConstants.userQqKey)));
        UserMsgInfoActivity reopened = start(UserMsgInfoActivity.class);
        assertEquals("赵六", text(reopened, R.id.et_userInfoName));
        assertEquals("112233", text(reopened, R.id.et_userInfoQq));
    }

    /**
     * Binding needs WeChat installed and a confirmation. The auth request carries a fixed scope
     * and state, a cancelled answer gives a toast, and a success sets the nickname. The same
     * answer also works when binding starts from BindWechatActivity while MainActivity has been
     * recreated.
     */
    @Test
    public void bindWechatFromTheProfileAndFromSettings() throws Exception {
        UserInfo user = signIn();
        ActivityController<UserMsgInfoActivity> page = Robolectric.buildActivity(UserMsgInfoActivity.class).setup();
        UserMsgInfoActivity profile = page.get();
        click(profile, R.id.ll_bindWechat);
        assertEquals("请先安装微信", latestToast());

        installWechat();
        click(profile, R.id.ll_bindWechat);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("绑定微信后才能提现，是否现在绑定？", dialogText(R.id.content_name));
        ask.findViewById(R.id.btn_ok).performClick();
        Intent request = nextStarted("WeChat");
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The request is rebuilt from the started intent's extras to check the scope and state
        // sent to WeChat.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("diandi_wx_login", req.state);

        wechatAnswers(-2, null); // 用户在微信里取消
        assertEquals("已取消绑定微信", latestToast());
        wechatAnswers(0, "0618");
        // The asserted nickname is the server's name made from the code, here "0618".
        waitFor("nickname", () -> "微信用户0618".equals(text(profile, R.id.tv_userInfoWechat)));
        assertEquals("绑定成功", dialogText(R.id.content_name));
        assertEquals("微信用户0618", SharedPrefUtil.getString(AppConstants.userNicknameKey));

        // 设置 → 绑定微信：结果回到我的页
        page.pause().stop().destroy();
        // Clears the recorded dialogs, so dialogText below can only see a dialog shown after this
        // point.
        ShadowDialog.reset();
        ActivityController<MainActivity> main = openMine();
        main.recreate(); // the system brings the screen back: its tabs are made anew, with no arguments
        // The fragment is looked up after recreate, so it is the new Mine tab, not the destroyed
        // one.
        View mine = mine(main).getView();
        Activity bind = start(BindWechatActivity.class);
        click(bind, R.id.bind);
        // The bind screen finishes itself once it has sent the request, so the result has to be
        // handled on the Mine tab.
        assertTrue(bind.isFinishing());
        assertEquals("com.tencent.mm", nextStarted("WeChat").getComponent().getPackageName());
        wechatAnswers(0, "0719");
        waitFor("message on the Mine tab", () -> "绑定成功".equals(dialogText(R.id.content_name)));
        assertEquals("微信用户0719", UserManager.getInstance().getUserInfo().getNickname());
        // Binding changes the nickname but keeps the signed-in user's id.
        assertEquals(user.getId(), UserManager.getInstance().getUserId());
        main.pause().resume(); // 头像换成微信头像
        waitFor("avatar", () -> ((ImageView) mine.findViewById(R.id.riv_userHead)).getDrawable() instanceof GlideDrawable);
    }

    // ---------------------------------------------------------------- helpers

    /** The app's init request (as the start does), then MainActivity on the Mine tab. */
    private static ActivityController<MainActivity> openMine() {
        // The init request has to finish (status 1 in preferences) before MainActivity is built,
        // as at app start.
        BaseApplication.requestVersionInfo();
        waitFor("init", () -> SharedPrefUtil.getInt(AppConstants.initStatusKey) == 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rb_mine);
        return main;
    }

    /**
     * Returns the first MainMineFragment in the activity's fragment manager, and fails the test if
     * there is none.
     */
    private static MainMineFragment mine(ActivityController<MainActivity> main) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMineFragment) {
                return (MainMineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Clicks 立即提现 and returns what it opened, once the readiness answer has come. */
    private static Intent withdrawClick(View mine) {
        // The tab's readiness answer decides where the click goes, so no OkGo call may still be
        // running when it is clicked.
        waitFor("readiness answer", () -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        mine.findViewById(R.id.tv_immediateWithdrawal).performClick();
        // A one-element array lets the polling lambda keep the intent it takes from the
        // started-activity queue.
        Intent[] opened = new Intent[1];
        waitFor("withdraw route", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return opened[0];
    }

    /**
     * Selects the pager page, then waits for its fragment to exist and have a view.
     */
    private static View rewardPage(RewardListActivity screen, int type) {
        ((ViewPager) screen.findViewById(R.id.vp_reward)).setCurrentItem(type);
        waitFor("page " + type, () -> page(screen, type) != null);
        return page(screen, type).getView();
    }

    private static Fragment page(RewardListActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their "type" argument, not by their order in the fragment
            // manager.
            if (f instanceof RewardListFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Other devices installed through this user's invite link (user/direct with master). */
    private static void invitePupils(String showId, int count) throws Exception {
        // A fresh OkHttpClient is used instead of OkGo's, matching the doc comment's other
        // devices. Each response is closed so its connection is released.
        for (int i = 0; i < count; i++) {
            new OkHttpClient().newCall(new Request.Builder().url("http://api.app.example/user/direct")
                    .post(new FormBody.Builder().add("master", showId).build()).build()).execute().close();
        }
    }

    /** Sends a request as the signed-in user, with the app's callback base, and waits for the answer. */
    private static BaseEntity<BaseBean> send(BaseRequest<?> request) {
        // The callback fills this list. Only onSuccess is overridden, so only a successful answer
        // ends the wait.
        List<BaseEntity<BaseBean>> reply = new ArrayList<>();
        request.execute(new JsonCallback<BaseEntity<BaseBean>>() {
            @Override
            public void onSuccess(BaseEntity<BaseBean> entity, Call call, Response response) {
                reply.add(entity);
            }
        });
        waitFor(request.getUrl(), () -> !reply.isEmpty());
        // The server's code must be 0, and its msg becomes the failure message.
        assertEquals(reply.get(0).getMsg(), 0, reply.get(0).getCode());
        return reply.get(0);
    }

    private static void installWechat() {
        // A bare PackageInfo under WeChat's package name is enough for the package manager to
        // report WeChat as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat's answer to the auth request, sent to the app's WXEntryActivity the way the WeChat app sends it. */
    private static void wechatAnswers(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        // The answer is packed the way the WeChat SDK packs it, along with the token key its
        // receiver expects.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + AppConstants.wechatAppId;
        args.bundle = bundle;
        // MMessageActV2 starts an intent toward the app's package. Robolectric only records it, so
        // the helper takes the intent and starts WXEntryActivity with it by hand.
        MMessageActV2.send(app, args);
        Intent answer = nextStarted("WXEntryActivity");
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        start(WXEntryActivity.class, answer);
    }

    private static void pickBirthday(Activity profile, int year, int month, int day) {
        click(profile, R.id.ll_userInfoBirthday);
        // The month is 0-based, as in DatePicker. The positive button confirms the date, and
        // idling the looper runs what the confirmation posts.
        datePicker().updateDate(year, month, day);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static DatePicker datePicker() {
        // Searches the newest dialog's window for its DatePicker.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
    }

    /**
     * A depth-first search in child order. It returns the first view of the type, or null if there
     * is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView cell(GridView grid, int position) {
        // Idling lets the grid lay out its children. The position is a child index, which matches
        // the adapter position only while the grid shows its first cell at the top.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return grid.getChildAt(position).findViewById(R.id.tv_chooseMoney);
    }

    /** The list scrolled to its top (direction 1) or end (-1), then a finger drawn down (refresh) or up (load more). */
    private static void swipe(View layout, int direction) {
        RecyclerView list = layout.findViewById(R.id.recycler_baseList);
        // Scrolling first puts the list at the edge where the drag counts as refresh or load more.
        list.scrollToPosition(direction > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 600 and comes up at 600 + direction × 400. Direction 1 gives
        // 1000 (dragged down, refresh), and -1 gives 200 (dragged up, load more).
        float from = 600, to = from + direction * 400;
        // Only DOWN and UP events are sent, 50 ms apart, with no MOVE in between.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, to, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A text of the dialog on top, or null. */
    private static String dialogText(int id) {
        // Returns null when there is no dialog or it lacks the view, so polling can go on until
        // one appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The view must be a TextView. EditText qualifies, so input fields are read this way too.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
