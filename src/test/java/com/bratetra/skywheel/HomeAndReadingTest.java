/*
 * Drives the app under Robolectric on a 360x1000dp screen against BackendServer, covering the home
 * tab's channel lists, the channel editor, the article page and its JavaScript share bridge, the
 * header's withdraw check, the home popups, history and share lists, info web pages and APK
 * downloads. Each test signs in, starts MainActivity through home(), and then polls the main
 * looper with waitFor until network answers show on screen. Activities the app starts are only
 * recorded, so started() drains the recorded intents and tests build the next activity themselves.
 * Offline is simulated by setOnline, which needs the port and network that freshProcess records
 * before any test changes them; online() restores both after every test.
 */
package com.bratetra.skywheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.*;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.*;
import android.widget.GridView;
import android.widget.TextView;

import com.bratetra.skywheel.activity.*;
import com.bratetra.skywheel.adapter.MainHomeFragmentAdapter;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.base.BaseFragment;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.ProxyApp;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.dialog.DialogActive;
import com.bratetra.skywheel.dialog.DialogNotice;
import com.bratetra.skywheel.dialog.DialogUpdateApp;
import com.bratetra.skywheel.guide.LoginOrRegisterActivity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.util.ShareUtil;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyBitmap;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.*;
import java.util.function.IntConsumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Issue 7: the home tab and reading (J07-J13, J18, J19, J29, J30). */
@Config(qualifiers = "w360dp-h1000dp", shadows = HomeAndReadingTest.PhonePng.class)
public class HomeAndReadingTest extends AppTestBase {

    /** A phone's PNG encoder ignores the quality; legacy Robolectric stores 100 uncompressed, too big for the opensdk's thumbnail. */
    @Implements(Bitmap.class)
    public static class PhonePng extends ShadowLegacyBitmap {
        /**
         * Only PNG is rewritten: its quality becomes 0 before the legacy shadow stores the bytes,
         * while other formats pass the caller's quality through unchanged.
         */
        @Implementation
        @Override
        protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
            return super.compress(format, format == Bitmap.CompressFormat.PNG ? 0 : quality, stream);
        }
    }

    /**
     * The tab order the channel test ends with, which a newly started MainActivity must also show;
     * the third title keeps its trailing spaces because tabTitles compares the tab text exactly.
     */
    private static final List<String> SAVED_ORDER = Arrays.asList("推荐", "视频", "热文     ", "科技", "生活");
    /**
     * The proxy port the backend was reached through when the test began; setOnline puts it back
     * after pointing requests at a closed port.
     */
    private String backendPort;
    /**
     * The active network at the start of the test, read before any setOnline(false) clears it, so
     * going back online restores this same object.
     */
    private NetworkInfo network;

    /** What a newly started app process holds. */
    @Before
    public void freshProcess() {
        // A phone has one storage root; keep the one AppConstants.cacheDir was made from.
        File root = new File(AppConstants.cacheDir).getParentFile();
        // The root must exist before it becomes the external storage directory, because files
        // written beneath it (the cache directory, downloaded APKs) need it as their parent.
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // Recorded per test, before any setOnline(false) overwrites the system property with a
        // closed port.
        backendPort = System.getProperty("http.proxyPort");
        network = ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /**
     * Runs after every test, so a test that ends offline, or fails while offline, leaves the
     * network and proxy port restored for the next one.
     */
    @After
    public void online() {
        setOnline(true);
    }

    // J07
    @Test
    public void articleListsByChannelInThreeLayoutsWithRefreshAndLoadMore() {
        signIn();
        MainActivity main = home();
        // The first start shows this order; the channel test later moves the first and last
        // channels and expects the new order to be saved.
        assertEquals(Arrays.asList("推荐", "热文     ", "科技", "生活", "视频"), tabTitles(main));
        RecyclerView rows = list(main, 0);
        // The first page of the first channel holds ten rows, and rows 0 to 2 each use a different
        // layout: each check looks up the title view that only its layout has (small picture, big
        // picture, three pictures).
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("城市公园新增夜间步道", rowText(rows, 0, R.id.tv_smallPicTitle));
        assertEquals("手机续航的五个小技巧", rowText(rows, 1, R.id.tv_bigPicTitle));
        assertEquals("春季家常菜三道", rowText(rows, 2, R.id.tv_threePicTitle));

        // Load more from the end adds two rows (10 to 12), a second load more only toasts that
        // there is no more and keeps 12, and a pull down refreshes back to the first page's 10.
        pull(rows, false);
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 12);
        pull(rows, false);
        assertToast(main.getString(R.string.strNotMoreHome));
        assertEquals(12, rows.getAdapter().getItemCount());
        pull(rows, true);
        waitFor("page 1 again", () -> rows.getAdapter().getItemCount() == 10);

        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.cts_home)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView hot = list(main, 1);
        waitFor("hot articles", () -> hot.getAdapter().getItemCount() == 4);
    }

    // J07: a failed page is asked for again (Appendix A #38); empty and offline states
    @Test
    public void failedPageIsLoadedAgainAndEmptyAndOfflineStatesShow() {
        signIn();
        MainActivity main = home();
        RecyclerView rows = list(main, 0);
        // With no network and requests sent to a closed port, load more reports a failed request
        // while refresh reports no network, so the two gestures fail with different toasts.
        setOnline(false);
        pull(rows, false);
        assertToast(main.getString(R.string.strRequestFailed));
        pull(rows, true);
        assertToast(main.getString(R.string.strErrorNetWork));
        ViewPager pager = main.findViewById(R.id.vp_home);
        // Page 3 is first shown while offline, so instead of rows it shows the no-data layout with
        // the no-network hint.
        pager.setCurrentItem(3);
        View life = page(main, 3).getView();
        waitFor("offline state", () -> life.findViewById(R.id.rl_nodata).isShown());
        assertEquals(main.getString(R.string.strNoNetHint), ((TextView) life.findViewById(R.id.tv_noDataHint)).getText().toString());

        setOnline(true);
        // Back online, load more asks for page 2 again; the count reaching 12 shows that the
        // failed page was not skipped.
        pull(rows, false);
        waitFor("page 2 after the failure", () -> rows.getAdapter().getItemCount() == 12);
        // The retry link of the no-data layout reloads the life channel, and the list must become
        // visible with its four rows.
        life.findViewById(R.id.tv_noDataNext).performClick();
        RecyclerView lifeRows = list(main, 3);
        waitFor("reloaded", () -> lifeRows.isShown() && lifeRows.getAdapter().getItemCount() == 4);

        // The video channel is empty on the backend: after a retry its hint becomes the no-message
        // text and the retry link is hidden, unlike the offline case above.
        pager.setCurrentItem(4);
        View video = page(main, 4).getView();
        video.findViewById(R.id.tv_noDataNext).performClick();
        waitFor("empty channel", () -> ((TextView) video.findViewById(R.id.tv_noDataHint)).getText().toString()
                .equals(main.getString(R.string.strNoMessage)));
        assertFalse(video.findViewById(R.id.tv_noDataNext).isShown());
    }

    // J08
    @Test
    public void channelsArePickedAndReorderedThenSavedAndShownInTabs() {
        signIn();
        MainActivity main = home();
        ActivityController<ChannelActivity> pick = channels(main);
        GridView grid = pick.get().findViewById(R.id.userGridView);
        // The editor lists all five channels, and clicking a cell picks that channel: the editor
        // finishes and main switches to the same index, here 3.
        assertEquals(5, grid.getChildCount());
        grid.getChildAt(3).performClick(); // 生活
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pick.get().isFinishing());
        // The editor only marks itself finishing; the controller takes it through pause, stop and
        // destroy so that its teardown runs before main is checked.
        pick.pause().stop().destroy();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_home)).getCurrentItem());

        // Each drag takes a cell out and inserts it at the target: from (推荐, 热文, 科技, 生活, 视频), 0 to
        // 2 gives (热文, 科技, 推荐, 生活, 视频), and then 4 to 0 gives the order the next line waits for.
        reorder(main, false, 0, 2, 4, 0); // 推荐 to the third place, 视频 to the front, then closed
        waitFor("tabs in the first order", () -> tabTitles(main).equals(Arrays.asList("视频", "热文     ", "科技", "推荐", "生活")));
        // Moving 推荐 from 3 to 0 gives SAVED_ORDER, and picking cell 3 of that order selects 科技.
        reorder(main, true, 3, 0); // 推荐 back to the front, then 科技 picked
        waitFor("tabs in the saved order", () -> tabTitles(main).equals(SAVED_ORDER));
        settle(); // the answers for the pages that the reload replaced
        // A newly started MainActivity reads back the saved order, so the order outlives the
        // activity that made it.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_home)).getCurrentItem()); // the channel picked
        assertEquals(SAVED_ORDER, tabTitles(home()));

        // Logged out, the more-channels button leads to login instead of opening the editor.
        UserManager.getInstance().logout();
        click(main, R.id.ll_moreColumnsHome);
        started("login first", LoginOrRegisterActivity.class);
    }

    // J09
    @Test
    public void articleOpensFromItsRowAndIsSharedThroughThePageBridge() throws Exception {
        UserInfo me = signIn();
        MainActivity main = home();
        rowView(list(main, 0), 0).performClick();
        // Tapping the first row starts the article page with that article's address as the url
        // extra.
        Intent open = started("article page", AirticleDetailActivity.class);
        String url = open.getStringExtra("url");
        assertEquals("http://api.app.example/article/1", url);
        // Robolectric only records started intents, so the test builds the article activity itself
        // from the recorded intent.
        AirticleDetailActivity article = start(AirticleDetailActivity.class, open);
        WebView web = article.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode()); // no http scripts in https pages
        // The article page sets the signed-in user's token as a cookie for the article url.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token=" + me.getToken()));
        // The share arguments are read from the page as it is served with those cookies, so the
        // link, title, content and image are the ones the page's own script would pass.
        String[] a = shareArguments(webPage(url, true));
        ShareJsBridge bridge = (ShareJsBridge) shadowOf(web).getJavascriptInterface("webViewBridge");
        // The share type picks the target: 0 copies, 1 sends to a chat (scene 0) and 2 sends to
        // moments (scene 1), as the checks below show.
        IntConsumer share = type -> bridge.share(a[0], a[1], a[2], a[3], type);

        share.accept(0);
        // A copy puts the content followed by the link on the clipboard, a[2] + a[0].
        assertEquals(a[2] + a[0], clipboard());
        assertToast(article.getString(R.string.strCopySuccess));
        share.accept(1);
        // Without WeChat installed, a chat share only toasts; with an empty link, the share toasts
        // the share-url text instead.
        assertToast(article.getString(R.string.strUnInstallWechat));
        bridge.share("", a[1], a[2], a[3], 1);
        assertToast(article.getString(R.string.strShareUrl));

        installWeChat();
        share.accept(1);
        // The opensdk's request reaches WeChat as extras of the intent that starts WeChat's
        // package, under the opensdk's own bundle keys.
        Bundle chat = weChatRequest();
        assertEquals(a[1], chat.getString("_wxobject_title"));
        assertEquals(a[2], chat.getString("_wxobject_description"));
        assertEquals(a[0], chat.getString("_wxwebpageobject_webpageUrl"));
        assertNotNull(chat.getByteArray("_wxobject_thumbdata"));
        assertEquals(0, chat.getInt("_wxapi_sendmessagetowx_req_scene"));
        share.accept(2);
        Bundle moments = weChatRequest();
        assertEquals(a[1], moments.getString("_wxobject_title"));
        assertEquals(1, moments.getInt("_wxapi_sendmessagetowx_req_scene"));

        // a link to another site opens here, without the app's bridge
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.example/invite?u=1");
        assertEquals("http://h5.example/invite?u=1", shadowOf(web).getLastLoadedUrl());
        // Once the outside page is loaded, the WebView has no webViewBridge interface left.
        assertNull(shadowOf(web).getJavascriptInterface("webViewBridge"));

        UserManager.getInstance().logout();
        // Logged out, a share starts login and finishes the article page.
        share.accept(1);
        started("login", LoginOrRegisterActivity.class);
        assertTrue(article.isFinishing());
    }

    // J10
    @Test
    public void headerShowsTheAccountAndTheWithdrawCheckLeadsWhereTheAnswerSays() throws Exception {
        UserInfo me = signIn();
        MainActivity main = home();
        // The header fills in only after its own request is answered, so the test waits for the id
        // text instead of reading it at once.
        waitFor("header", () -> text(main, R.id.tv_userId).equals("用户id：" + me.getShow_id()));
        assertEquals("0.00", text(main, R.id.balanceTv));
        assertEquals("0", text(main, R.id.studentTv));
        assertEquals("元", text(main, R.id.unitTv));
        click(main, R.id.copy_btn);
        // The copy button puts the bare show id on the clipboard, without the label the header
        // shows.
        assertEquals(me.getShow_id(), clipboard());
        click(main, R.id.drawWidthRl);
        started("income", RewardListActivity.class);

        // Each click on the balance row asks the server, and the answer code picks the target:
        // 40001 opens the profile page, 40002 opens the bind help page with TYPE withdraw, and 0
        // opens the withdraw page.
        click(main, R.id.balanceRl);
        started("40001: profile", UserMsgInfoActivity.class);
        // Fills in the profile on the server so the next check gets past 40001; without WeChat
        // installed, that next check then only toasts.
        post("http://api.service.example/user/personalInfo", "realname", "李四", "sex", "1", "birthday", "1995-05-05", "qq", "123456");
        click(main, R.id.balanceRl);
        assertToast(main.getString(R.string.strUnInstallWechat));
        installWeChat();
        click(main, R.id.balanceRl);
        assertEquals("withdraw", started("40002: bind help", WanNengWebActivity.class).getStringExtra("TYPE"));
        // Binds a WeChat code for this user so the following check answers 0.
        post("https://api.service.example/getMoney/bindWechat", "code", "wx" + me.getShow_id());
        click(main, R.id.balanceRl);
        started("0: withdraw", WithdrawActivity.class);
        setOnline(false);
        click(main, R.id.balanceRl);
        assertToast(main.getString(R.string.strRequestFailed));
        ViewPager tabs = main.findViewById(R.id.vp_main);
        tabs.setCurrentItem(2);
        tabs.setCurrentItem(0); // back on home the header is asked for again
        View data = main.findViewById(R.id.ll_dataHome);
        ViewGroup column = (ViewGroup) data.getParent();
        View noData = column.getChildAt(column.getChildCount() - 1); // the home page's own, after the channels' ones
        // Offline, the header's own no-data layout replaces the data block; once online, its retry
        // link brings the data back.
        waitFor("offline header", () -> noData.isShown() && !data.isShown());
        setOnline(true);
        noData.findViewById(R.id.tv_noDataNext).performClick();
        waitFor("reloaded", () -> data.isShown() && !noData.isShown());
    }

    // J11
    @Test
    public void newUserRedPacketIsClaimedOnce() {
        signIn();
        MainActivity main = home();
        // The new-user dialog appears by itself after home loads; opening it requests the reward
        // and swaps the first layout for the second, which shows the amount.
        DialogActive packet = shown(DialogActive.class);
        assertEquals(main.getString(R.string.strNewHint, "新人红包"), text(packet, R.id.tv_openTheRedHintOne));
        packet.findViewById(R.id.ll_openTheRedOne).performClick();
        waitFor("reward", () -> packet.findViewById(R.id.ll_openTheRedTwo).isShown());
        assertEquals("1.00", text(packet, R.id.tv_openTheRedMoneyTwo));
        assertEquals(main.getString(R.string.strNewHintMoney, "0.3"), text(packet, R.id.tv_openTheRedWithdrawTwo));
        // Closing the opened packet dismisses the dialog and leads to the invite page.
        packet.findViewById(R.id.iv_openTheRedCloseTwo).performClick();
        started("invite page", ApprenticeShareActivity.class);
        assertFalse(packet.isShowing());

        MainActivity again = home();
        // On a second start the balance includes the reward, and once MainActivity.initialized is
        // set no packet dialog is showing, so the packet is offered once per user.
        waitFor("balance with the reward", () -> text(again, R.id.balanceTv).equals("1.00"));
        waitFor("popup answered", () -> MainActivity.initialized);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof DialogActive && dialog.isShowing());
        }

        // another new reader leaves Home before the reward's answer comes: it is dropped quietly
        ShadowDialog.reset();
        // A new user gets a new packet; ShadowDialog.reset above keeps shown() from finding the
        // previous user's dialog.
        UserManager.getInstance().logout();
        signIn();
        ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class).setup();
        shown(DialogActive.class).findViewById(R.id.ll_openTheRedOne).performClick();
        // The activity is destroyed while the reward request is in flight; settle then runs the
        // answer on the looper, and any exception it throws would fail the test.
        leaving.pause().stop().destroy();
        settle(); // the reward's answer comes and is handled
    }

    // J11 (the stand-in offers an update or the notice when backend.update / backend.notice say so)
    @Test
    public void updatePopupDownloadsAndInstallsTheApkAndTheNoticeShows() {
        signIn();
        post("http://api.app.example/user/newUserReward");
        BaseApplication.requestVersionInfo();
        // Waits until the init config has stored the notice title in shared preferences; the
        // notice check below expects this same title.
        waitFor("init config", () -> "公告".equals(SharedPrefUtil.getString(AppConstants.initStatusPopupTitleKey)));
        try {
            // Value 1 offers an optional update, whose dialog shows its close button.
            System.setProperty("backend.update", "1");
            home();
            DialogUpdateApp update = shown(DialogUpdateApp.class);
            assertEquals("发现新版本", text(update, R.id.tv_TitleUpdateDialog));
            assertTrue(update.findViewById(R.id.iv_closeUpdateDialog).isShown());
            // Tapping update downloads the APK into the update folder of external storage, shows
            // 100%, closes the dialog and starts an ACTION_VIEW install through the FileProvider
            // content uri with read permission granted.
            update.findViewById(R.id.iv_updateApp).performClick();
            Intent install = started("install", i -> Intent.ACTION_VIEW.equals(i.getAction()));
            assertEquals("content://com.bratetra.skywheel.fileprovider/external/updateShiWenAPK/apkShiwen.apk", install.getDataString());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertEquals("100%", text(update, R.id.tv_progress));
            assertFalse(update.isShowing());

            // Value 2 forces the update: there is no close button and back leaves the dialog
            // showing.
            System.setProperty("backend.update", "2");
            home();
            DialogUpdateApp forced = shown(DialogUpdateApp.class);
            assertFalse(forced.findViewById(R.id.iv_closeUpdateDialog).isShown());
            forced.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(forced.isShowing());
            // Dismissed by the test, since a forced update gives the user no way to close it.
            forced.dismiss();

            System.clearProperty("backend.update");
            // With the update property cleared, only the notice is offered.
            System.setProperty("backend.notice", "true");
            home();
            DialogNotice notice = shown(DialogNotice.class);
            assertEquals("公告", text(notice, R.id.tv_titleNotice));
            assertEquals("欢迎使用，阅读文章即可领取奖励。", text(notice, R.id.tv_contentNotice).trim());
            notice.findViewById(R.id.iv_closeNotice).performClick();
            assertFalse(notice.isShowing());
        } finally {
            // Both properties are JVM-wide and change what the backend answers, so they are
            // cleared even when an assertion fails.
            System.clearProperty("backend.update");
            System.clearProperty("backend.notice");
        }
    }

    // J13 then J12
    @Test
    public void startPromptCopiesTheInviteThenTheGuideShowsOnceAndARowTapClosesIt() throws Exception {
        UserInfo me = signIn();
        MainActivity main = home();
        // On start, the app copies an invite text that ends in the invite link carrying the user's
        // show id.
        waitFor("invite copied", () -> clipboard().equals("读资讯领红包http://h5.example/invite?u=" + me.getShow_id()));
        // Looked up from the whole window, not only from the content frame.
        View envelope = main.getWindow().getDecorView().findViewById(R.id.imageView);
        waitFor("red envelope", envelope::isShown);
        envelope.performClick();
        // Without WeChat, tapping the envelope only toasts and leaves it showing; with WeChat it
        // disappears and the guide follows.
        assertToast(main.getString(R.string.strUnInstallWechat));
        assertTrue(envelope.isShown());

        installWeChat();
        envelope.performClick();
        assertFalse(envelope.isShown());
        waitFor("guide", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // it waits for the third row's layout
            return guide(main) != null && guide(main).isShowing();
        });
        // Tapping the third row closes the guide and opens article 3.
        rowView(list(main, 0), 2).performClick();
        waitFor("guide closed", () -> !guide(main).isShowing());
        assertEquals("http://api.app.example/article/3", openedArticle());

        // a reload of the channels (a reorder, a retry) does not bring it back
        BaseFragment before = page(main, 0);
        // This broadcast rebuilds the channel pages; a different page 0 object shows that the
        // reload happened.
        main.sendBroadcast(new Intent("com.kaijia.changtab"));
        waitFor("channels reloaded", () -> page(main, 0) != before);
        // Brings the third row into view again, as before the guide appeared the first time.
        rowView(list(main, 0), 2);
        // Two seconds of looper time give a delayed guide the chance to appear before the content
        // frame is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            assertFalse(content.getChildAt(i) instanceof ShowcaseView && ((ShowcaseView) content.getChildAt(i)).isShowing());
        }

        MainActivity.hasPendingShare = false; // a new start: wait for its own share info
        MainActivity again = home();
        waitFor("share info", () -> MainActivity.hasPendingShare);
        // On the new start neither the envelope nor the guide appears, and readyToRun stays false.
        assertFalse("the server was told the guide was seen", MainActivity.readyToRun);
        assertNull(again.getWindow().getDecorView().findViewById(R.id.imageView));
        assertNull(guide(again));
    }

    // J18, J19 (the stand-in records a read when the article page is fetched with the reader's cookies,
    // and a share when someone opens the shared link)
    @Test
    public void readingHistoryAndMySharesListTheArticlesAndReopenThem() throws Exception {
        signIn();
        MainActivity main = home();
        main.findViewById(R.id.tv_seeHistory).performClick();
        BrowseHistoryActivity empty = start(BrowseHistoryActivity.class, started("history", BrowseHistoryActivity.class));
        // Before any reading, the history list is empty and its hint shows the no-message text.
        waitFor("no history", () -> text(empty, R.id.tv_noDataHint).equals(empty.getString(R.string.strNoMessage)));
        assertEquals(empty.getString(R.string.strSeeHistoryTopHint), text(empty, R.id.tv_showHint));

        AirticleDetailActivity article = null;
        // Rows 0 and 1 open articles 1 and 2; fetching each page with the reader's cookies makes
        // the backend record a read, and article is left holding the second article's page.
        for (int position = 0; position < 2; position++) {
            rowView(list(main, 0), position).performClick();
            article = start(AirticleDetailActivity.class, started("article", AirticleDetailActivity.class));
            webPage(article.getIntent().getStringExtra("url"), true);
        }
        RecyclerView read = start(BrowseHistoryActivity.class).findViewById(R.id.recycler_baseList);
        waitFor("history rows", () -> read.getAdapter().getItemCount() == 2);
        // Newest read first: row 0 is the second article (the title of home row 1), and row 1
        // reopens article 1.
        assertEquals("手机续航的五个小技巧", rowText(read, 0, R.id.tv_smallPicTitleShare));
        assertEquals("0.01", rowText(read, 0, R.id.tv_smallPicRewardShare));
        rowView(read, 1).performClick();
        assertEquals("http://api.app.example/article/1", openedArticle());

        main.findViewById(R.id.tv_shareDetail).performClick();
        started("shares", ShareListActivity.class);
        WebView web = article.findViewById(R.id.webView);
        // The share arguments come from the second article's page, which is still loaded in the
        // last article activity.
        String[] a = shareArguments(webPage(shadowOf(web).getLastLoadedUrl(), true));
        ((ShareJsBridge) shadowOf(web).getJavascriptInterface("webViewBridge")).share(a[0], a[1], a[2], a[3], 0);
        // A copy puts content and then link on the clipboard, so removing a[2].length() characters
        // leaves just the link.
        webPage(clipboard().substring(a[2].length()), false); // a friend opens the copied link
        RecyclerView shared = start(ShareListActivity.class).findViewById(R.id.recycler_baseList);
        waitFor("share rows", () -> shared.getAdapter().getItemCount() == 1);
        assertEquals("手机续航的五个小技巧", rowText(shared, 0, R.id.tv_smallPicTitleShare));
        rowView(shared, 0).performClick();
        // The single share row reopens article 2.
        assertEquals("http://api.app.example/article/2", openedArticle());
    }

    // J11 corner banner (Appendix A #11), J29
    @Test
    public void cornerBannerAndInfoPagesLoadWithCookiesShareAndFollowAppLinks() throws Exception {
        UserInfo me = signIn();
        installWeChat();
        MainActivity main = home();
        View corner = main.findViewById(R.id.iv_bannerHomeSmall);
        waitFor("corner banner", corner::isShown);
        corner.performClick();
        // The corner banner opens the raiders info page in the general web activity.
        WanNengWebActivity raiders = start(WanNengWebActivity.class, started("banner page", WanNengWebActivity.class));
        WebView web = raiders.findViewById(R.id.web_wanNeng);
        String url = "http://api.service.example/Static/info?type=raiders";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        // The info page gets the user id as a uid cookie, where the article page uses the token.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("uid=" + me.getId()));
        // After loading, the page runs addNum() as JavaScript.
        assertEquals("javascript:addNum()", shadowOf(web).getLastEvaluatedJavascript());

        // This page's bridge is a ShareJsInterface, a different class from the article page's
        // ShareJsBridge, but it uses the same types: 0 copies content and link, 2 sends to
        // moments.
        ShareJsInterface bridge = (ShareJsInterface) shadowOf(web).getJavascriptInterface("webViewBridge");
        bridge.share("http://h5.example/invite?u=1", "标题", "内容", "http://api.app.example/img/share.png", 0);
        assertEquals("内容http://h5.example/invite?u=1", clipboard());
        bridge.share("http://h5.example/invite?u=1", "标题", "内容", "http://api.app.example/img/share.png", 2);
        Bundle moments = weChatRequest();
        assertEquals("标题", moments.getString("_wxobject_title"));
        assertEquals(1, moments.getInt("_wxapi_sendmessagetowx_req_scene"));

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Links with the shiwen scheme are handled by the app: the invite path opens the invite
        // page, and articleList returns to MainActivity with tab_index 0.
        assertTrue(client.shouldOverrideUrlLoading(web, "shiwen://sw.com/invite_apprentice"));
        started("invite", ApprenticeShareActivity.class);
        client.shouldOverrideUrlLoading(web, "shiwen://sw.com/articleList");
        assertEquals(0, started("article list", MainActivity.class).getIntExtra("tab_index", -1));
        String how = "http://api.service.example/Static/info?type=how";
        // An http info page loads in place and gets the isChange=1 cookie.
        client.shouldOverrideUrlLoading(web, how);
        assertEquals(how, shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(how).contains("isChange=1"));
        String apk = "http://api.app.example/download/app.apk";
        // A link to an .apk is handed out as an ACTION_VIEW intent carrying the same url.
        client.shouldOverrideUrlLoading(web, apk);
        assertEquals(apk, started("apk", i -> Intent.ACTION_VIEW.equals(i.getAction())).getDataString());
        // a volume key is the system's, not a close
        assertFalse(raiders.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(raiders.isFinishing());
        // reused for another page: that page loads
        raiders.onNewIntent(new Intent(app(), WanNengWebActivity.class).putExtra("TYPE", "why"));
        assertEquals("http://api.service.example/Static/info?type=why", shadowOf(web).getLastLoadedUrl());
        // The close link finishes the page.
        client.shouldOverrideUrlLoading(web, "shiwen://sw.com/close");
        assertTrue(raiders.isFinishing());

        WanNengWebActivity rule = start(WanNengWebActivity.class, new Intent(app(), WanNengWebActivity.class)
                .putExtra("TYPE", "rule").putExtra("isReturn", true));
        // Back is delivered straight to onKeyDown, as a key press on the device would be.
        rule.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse("a page in return mode is left only through its close link", rule.isFinishing());
    }

    // J30
    @Test
    public void browserAndHelperAppDownloadsComeFromTheStandInAndInstall() throws Exception {
        signIn();
        installWeChat();
        // the server's share settings here: moments through the browser's H5 page, and a helper app
        ShareUtil.shareMode = "h5";
        // Gson reads this single-quoted JSON leniently, giving one helper app whose download url
        // is on the backend.
        ShareUtil.shareApps.add(new Gson().fromJson("{name:'分享助手',packagename:'com.bratetra.sharehelper',secret:'wx1',"
                + "downloadurl:'http://api.app.example/download/sharehelper.apk'}", ProxyApp.class));
        String url = "http://api.app.example/article/2";
        WebView web = start(AirticleDetailActivity.class, new Intent(app(), AirticleDetailActivity.class).putExtra("url", url))
                .findViewById(R.id.webView);
        String[] a = shareArguments(webPage(url, true));
        ShareJsBridge bridge = (ShareJsBridge) shadowOf(web).getJavascriptInterface("webViewBridge");

        // In h5 mode with no browser installed, a moments share asks for the browser to be
        // installed; accepting downloads its APK, which the backend serves over https at that
        // path.
        bridge.share(a[0], a[1], a[2], a[3], 2);
        AlertDialog noBrowser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没安装百度浏览器,请安装百度浏览器后在分享~", shadowOf(noBrowser).getMessage().toString());
        noBrowser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertInstalls("83bf856b2b730d4aaa74a92c95cdbefb.apk");
        assertEquals("https", BackendServer.lastScheme("/data/wisegame/856b2b730d4aaa74/83bf856b2b730d4aaa74a92c95cdbefb.apk"));

        // Once the browser package is installed, the share starts it on the shareToCircle page;
        // url and icon are encoded as UTF-8, title and content with the platform default encoding.
        installApp("com.baidu.browser.apps");
        bridge.share(a[0], a[1], a[2], a[3], 2);
        Intent browser = started("browser", i -> i.getComponent() != null && i.getComponent().getPackageName().equals("com.baidu.browser.apps"));
        assertEquals("http://h5.example/Common/shareToCircle?url=" + URLEncoder.encode(a[0], "UTF-8") + "&title=" + URLEncoder.encode(a[1])
                + "&icon=" + URLEncoder.encode(a[3], "UTF-8") + "&content=" + URLEncoder.encode(a[2]), browser.getDataString());

        // A chat share with a helper app listed but not installed asks for the helper; accepting
        // downloads sharehelper.apk.
        bridge.share(a[0], a[1], a[2], a[3], 1);
        AlertDialog helper = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(helper).getMessage().toString().startsWith("为解决部分手机的朋友圈显示问题，请下载安装“分享助手”"));
        helper.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertInstalls("sharehelper.apk");
    }

    // ---------------------------------------------------------------- helpers

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void assertToast(String text) {
        // Toasts shown for network answers appear only after the looper runs, so this waits until
        // the latest toast equals the text exactly.
        waitFor("toast " + text, () -> latestToast().equals(text));
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard reads as the empty string, so the comparisons in waitFor never meet a
        // null.
        return clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : "";
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Polls the shown dialogs until one of the type is showing; on each pass a later match
     * replaces an earlier one, so with several showing the last in the list is returned.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                found[0] = type.isInstance(dialog) && dialog.isShowing() ? dialog : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static ShowcaseView guide(Activity activity) {
        // The guide is expected as the content frame's second child; any other view there, or no
        // child (getChildAt returns null past the end), gives null.
        View last = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        return last instanceof ShowcaseView ? (ShowcaseView) last : null;
    }

    /** The next activity the app started that matches; earlier ones are passed over. */
    private static Intent started(String what, Predicate<Intent> match) {
        // Each poll takes recorded intents one by one until one matches; intents that don't match
        // are consumed and lost to later calls.
        Intent[] found = new Intent[1];
        waitFor(what, () -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = match.test(i) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent started(String what, Class<? extends Activity> type) {
        // Matches on the component's class name, so implicit intents without a component never
        // match.
        return started(what, i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
    }

    private static String openedArticle() {
        return started("article", AirticleDetailActivity.class).getStringExtra("url");
    }

    /** The request the opensdk hands to WeChat, in the intent that starts WeChat. */
    private static Bundle weChatRequest() {
        // The request is recognised by the package of the started component.
        return started("request to WeChat", i -> i.getComponent() != null && i.getComponent().getPackageName().equals("com.tencent.mm")).getExtras();
    }

    private static void assertInstalls(String file) {
        // Finds the install intent for this file, then checks that it points into the caomei
        // folder through the FileProvider, that the file under the cache directory is not empty,
        // and that the progress dialog ended at 100%.
        Intent install = started("install " + file, i -> Intent.ACTION_VIEW.equals(i.getAction()) && i.getDataString().endsWith(file));
        assertEquals("content://com.bratetra.skywheel.fileprovider/external/caomei/" + file, install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(AppConstants.cacheDir, file).length() > 0);
        assertEquals("下载中...(100%)", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** WeChat on the phone, signed as the opensdk checks. */
    private static void installWeChat() throws Exception {
        // Reads the signature the opensdk expects by reflection, so that the installed fake
        // package passes its check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        installApp("com.tencent.mm").signatures = new Signature[]{new Signature((String) signature.get(null))};
    }

    private static PackageInfo installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
        // Returns the package manager's stored PackageInfo, so the signatures set on it by
        // installWeChat are what the app's queries see.
        return shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(packageName);
    }

    /** The page as the WebView fetches it: the URL, with the cookies the app set for it if asked. */
    private static String webPage(String url, boolean withCookies) throws Exception {
        // Uses OkGo's client, which connects through the http.proxyPort proxy, so the page comes
        // from the backend like the app's own requests and fails in the same way when offline.
        Request.Builder request = new Request.Builder().url(url);
        if (withCookies) {
            request.header("Cookie", CookieManager.getInstance().getCookie(url));
        }
        try (Response response = OkGo.getOkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** The link, title, content and image the page's script hands to webViewBridge.share. */
    private static String[] shareArguments(String html) {
        // Lazily matches everything between webViewBridge.share( and the first ,t), so the share
        // type argument t is left out.
        Matcher m = Pattern.compile("webViewBridge\\.share\\((.*?),t\\)").matcher(html);
        assertTrue(m.find());
        // Wrapping the four quoted arguments in brackets makes a JSON array, for example
        // 'a','b','c','d' becoming [link, title, content, image].
        return new Gson().fromJson("[" + m.group(1) + "]", String[].class);
    }

    /** A setup request to the stand-in as the signed-in user. */
    private static void post(String url, String... keyValues) {
        PostRequest request = OkGo.post(url);
        // keyValues must hold name and value pairs in turn.
        for (int i = 0; i < keyValues.length; i += 2) {
            request.params(keyValues[i], keyValues[i + 1]);
        }
        boolean[] done = new boolean[1];
        request.execute(new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(BaseEntity<Object> entity, Call call, Response response) {
                // done is set only for code 0, so any other answer keeps waitFor polling until it
                // times out.
                done[0] = entity.getCode() == 0;
            }
        });
        waitFor(url, () -> done[0]);
    }

    /** MainActivity with the first channel's rows on screen. */
    private static MainActivity home() {
        // Starts a new MainActivity on each call and waits until the first list it finds has rows,
        // so callers can read the first channel at once.
        MainActivity main = start(MainActivity.class);
        waitFor("home rows", () -> {
            RecyclerView rows = main.findViewById(R.id.recycler_baseList);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    /** The channel editor opened from the home tab, its extras parcelled as the system does. */
    private static ActivityController<ChannelActivity> channels(MainActivity main) {
        click(main, R.id.ll_moreColumnsHome);
        Parcel parcel = Parcel.obtain();
        started("channel editor", ChannelActivity.class).writeToParcel(parcel, 0);
        // The parcel must be rewound to its start before the intent is read back, so the editor
        // gets copies of the extras rather than the objects main holds.
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(ChannelActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup();
    }

    /** The editor's drags, each from one place to another, then 完成 and a pick of the fourth channel or a close. */
    private static void reorder(MainActivity main, boolean pick, int... moves) {
        ActivityController<ChannelActivity> edit = channels(main);
        ChannelActivity channels = edit.get();
        GridView grid = channels.findViewById(R.id.userGridView);
        // The first click enters edit mode and the second ends it; the button text confirms each
        // state, and only then is cell 3 picked or back pressed.
        click(channels, R.id.tv_edit);
        assertEquals("完成", text(channels, R.id.tv_edit));
        for (int i = 0; i < moves.length; i += 2) {
            drag(grid, moves[i], moves[i + 1]);
        }
        click(channels, R.id.tv_edit);
        assertEquals("排序/编辑", text(channels, R.id.tv_edit));
        if (pick) {
            grid.getChildAt(3).performClick();
        } else {
            click(channels, R.id.iv_back);
        }
        shadowOf(Looper.getMainLooper()).idle();
        edit.pause().stop().destroy();
    }

    /** Long press on one channel, then the finger moves onto another and lifts; the grid shows the new order. */
    private static void drag(GridView grid, int from, int to) {
        View a = grid.getChildAt(from);
        View b = grid.getChildAt(to);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.getLeft() + 10, a.getTop() + 10, 0));
        // The press is held for 700 ms of looper time so the grid treats it as a long press; the
        // move and the lift land 10 px inside the target cell, with event times advancing to
        // match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, b.getLeft() + 10, b.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, b.getLeft() + 10, b.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idle(); // the grid lays out its new order
    }

    private static List<String> tabTitles(MainActivity main) {
        // Tab views are the children of the strip's first child, and each title comes from that
        // tab's category_text view.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.cts_home)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i).findViewById(R.id.category_text)).getText().toString());
        }
        return titles;
    }

    private static BaseFragment page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_home);
        // Returns whatever fragment the adapter gives for the index at this moment; after a
        // channel reload this is a new object.
        return (BaseFragment) ((MainHomeFragmentAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView list(MainActivity main, int index) {
        // Waits until the fragment has a view, since its list does not exist before that.
        waitFor("page " + index, () -> page(main, index).getView() != null);
        return page(main, index).getRecyclerView();
    }

    private static View rowView(RecyclerView rows, int position) {
        // Scrolling makes the RecyclerView bind the row, but the holder exists only after layout,
        // hence the wait.
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) rowView(rows, position).findViewById(id)).getText().toString();
    }

    /** A finger drawn down the list from its top (refresh), or up from its end (load more). */
    private static void pull(RecyclerView rows, boolean down) {
        // Scrolls far to the top or the end first, then drags 200 dp over the refresh layout in
        // the pull direction, converted by density; density 2 gives 400 px.
        rows.scrollBy(0, down ? -100000 : 100000);
        View refresh = (View) rows.getParent();
        float dy = (down ? 200 : -200) * refresh.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
    }

    /** Offline: no active network, and requests find nothing at the proxy's address. */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline leaves no active network; online restores the object freshProcess recorded.
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
        // Drops pooled connections so that requests cannot reuse a socket that is already open to
        // the backend.
        OkGo.getOkHttpClient().connectionPool().evictAll();
        System.setProperty("http.proxyPort", online ? backendPort : String.valueOf(closedPort()));
    }

    private static int closedPort() {
        // Binding port 0 picks a free port, and closing the socket when the try ends leaves
        // nothing listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
