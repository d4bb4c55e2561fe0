/*
 * Robolectric tests that drive the Recruit tab of MainActivity and the pages it opens: apprentice
 * lists, the invite page, the poster, the face-to-face QR page and About us. Each test builds its
 * users by really installing the app: launch writes a temporary APK whose zip comment carries a
 * channel and runs StartActivity until a device account exists, and apprenticeOf uses an "m."
 * channel to tie the new account to an inviter. Because launch signs the new account in, a test
 * must save the master back through UserManager before opening screens as that user, which
 * recruitTab does. Much state is shared process-wide: the UserManager singleton, the application's
 * queue of started activities that started() drains, the clipboard, the http.proxyPort property
 * that offline() swaps, and the static ShareUtil.pendingRequest field that weChatRequest reads by
 * reflection.
 */
package com.bratetra.skywheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratetra.skywheel.activity.AboutUsActivity;
import com.bratetra.skywheel.activity.ApprenticeActivity;
import com.bratetra.skywheel.activity.ApprenticeChildMineActivity;
import com.bratetra.skywheel.activity.ApprenticeFaceToFaceActivity;
import com.bratetra.skywheel.activity.ApprenticeHaveChilMineActivity;
import com.bratetra.skywheel.activity.ApprenticeShareActivity;
import com.bratetra.skywheel.activity.CirclePosterActivity;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.adapter.MyApprenticeAdapter;
import com.bratetra.skywheel.bean.ApprenticeMineBean;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.fragment.MainRecruitFragment;
import com.bratetra.skywheel.guide.StartActivity;
import com.bratetra.skywheel.util.ShareUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.view.VerticalTextview;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Recruit tab, apprentices, invite, poster, face-to-face QR and About us (issue 9, J22-J28). */
public class RecruitTest extends AppTestBase {

    /** J22: totals and ranking from pupil/index, the ticker moving on, the rule and guide pages. */
    @Test
    public void recruitTabShowsTotalsTickerRankingAndRulePages() throws Exception {
        // Builds a tree of two direct apprentices plus one grand-apprentice under the first; the
        // totals below are expected to read 2.00 for exactly this tree.
        UserInfo master = signIn();
        UserInfo first = apprenticeOf(master);
        apprenticeOf(master);
        apprenticeOf(first);
        View tab = recruitTab(master);
        // Polled with waitFor because the totals arrive from an asynchronous request after the tab
        // is shown.
        waitFor("recruit totals", () -> "2.00".equals(text(tab, R.id.tv_rewardAll)));
        assertEquals("2.00", text(tab, R.id.tv_rewardTaday));

        VerticalTextview ticker = tab.findViewById(R.id.v_tvRewardList);
        // the latest records first: who, what and how much
        assertEquals("用户" + first.getShow_id() + "刚刚收了1个徒弟", tickerText(ticker));
        String next = "用户" + master.getShow_id() + "刚刚收了1个徒弟";
        // Advances the main looper in 2-second steps, at most twice, stopping as soon as the
        // expected next record is shown, so the ticker must move on within 4 seconds of looper
        // time.
        for (int i = 0; i < 2 && !tickerText(ticker).equals(next); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        assertEquals(next, tickerText(ticker));
        // a second main screen (as after logging in again) runs its own ticker
        VerticalTextview again = recruitTab(master).findViewById(R.id.v_tvRewardList);
        // Two children means the ticker's switcher has been filled, and the prefix check confirms
        // it holds a record rather than empty text.
        waitFor("second ticker", () -> again.getChildCount() == 2 && tickerText(again).startsWith("用户"));

        // medals for the first three, the rank number from the fourth; my row has my apprentice income
        RecyclerView ranking = tab.findViewById(R.id.recycler_paiMing);
        // At least four rows are needed so both the medal rows and a numbered row can be checked.
        assertTrue(ranking.getAdapter().getItemCount() >= 4);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(ranking, i).findViewById(R.id.iv_num).getVisibility());
            assertEquals(View.GONE, row(ranking, i).findViewById(R.id.tv_num).getVisibility());
        }
        assertEquals("4", text(row(ranking, 3), R.id.tv_num));
        // Scans every row for the master's ID; listed keeps the income result of the last matching
        // row, so a missing row leaves it false.
        boolean listed = false;
        for (int i = 0; i < ranking.getAdapter().getItemCount(); i++) {
            View row = row(ranking, i);
            if (text(row, R.id.tv_id).equals("ID:" + master.getShow_id())) {
                listed = "¥2.00".equals(text(row, R.id.tv_makeMoneyPaiMing));
            }
        }
        assertTrue(listed);

        tab.findViewById(R.id.tv_rewardRules).performClick();
        // started() waits for the intent the click queued, and start() then creates the activity
        // from it so its WebView can be checked.
        WanNengWebActivity rules = start(WanNengWebActivity.class, started("rules page", WanNengWebActivity.class));
        assertEquals("奖励规则", text(rules, R.id.tv_baseTopTitleMiddle));
        // loadedUrl reads the shadow WebView's last loaded URL, so this checks what the page
        // actually loaded, not just the intent extra.
        assertEquals("http://api.service.example/Static/info?type=rule", loadedUrl(rules));
        tab.findViewById(R.id.tv_makeMoney).performClick();
        WanNengWebActivity raiders = start(WanNengWebActivity.class, started("guide page", WanNengWebActivity.class));
        assertEquals("赚钱攻略", text(raiders, R.id.tv_baseTopTitleMiddle));
        assertEquals("http://api.service.example/Static/info?type=raiders", loadedUrl(raiders));
    }

    /** J22: the server's is_students=0 hides the grand-apprentice entry; offline shows the retry page, which reloads. */
    @Test
    public void recruitTabHidesGrandApprenticesAndRetriesAfterNetworkFailure() throws Exception {
        UserInfo master = signIn();
        // Stored before MainActivity starts so the tab sees is_students=0 as if the init config
        // had delivered it; the user is saved again so the activity opens as the master.
        SharedPrefUtil.putInt(AppConstants.initStatusStudentsKey, 0);
        UserManager.getInstance().saveUserInfo(master);
        MainActivity main = start(MainActivity.class);
        View tab = recruitView(main);
        // Home's header request must be back first: its failure path is Home's (issue 7)
        waitFor("first load", () -> "0.00".equals(text(tab, R.id.tv_rewardAll))
                && text(main, R.id.tv_userId).endsWith(master.getShow_id()));
        // Inside offline() the proxy points at a closed port, so the tab's reload on this click
        // fails and the no-data page appears.
        offline(() -> {
            click(main, R.id.rb_recruit);
            waitFor("offline page", () -> tab.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        });
        // Hidden because of the 0 stored above, independently of the network failure.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_myApprenticeChild).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_haveData).getVisibility());
        assertEquals("网络连接失败", text(tab, R.id.tv_noDataHint));
        assertEquals("重新加载", text(tab, R.id.tv_noDataNext));

        // Runs after offline() has restored the proxy port, so the retry reaches the server and
        // the data view returns.
        tab.findViewById(R.id.tv_noDataNext).performClick();
        waitFor("reloaded totals", () -> tab.findViewById(R.id.ll_haveData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_nodata).getVisibility());

        // a swipe to the left leads on to Mine, and its button follows
        ViewPager tabs = main.findViewById(R.id.vp_main);
        // A synthetic drag: down at x=300, five moves of 50 px each (300-5*50 = 50), then up at
        // x=50 after 60 ms, a 250 px leftward swipe from the Recruit page.
        long t = SystemClock.uptimeMillis();
        tabs.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        for (int i = 1; i <= 5; i++) {
            tabs.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 50, 400, 0));
        }
        tabs.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 400, 0));
        // Idling lets the pager finish its settling scroll and fire its page-change listener
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the page after Recruit; the Mine radio button must follow the pager's change.
        assertEquals(2, tabs.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mine)).isChecked());
    }

    /** J23: no apprentices yet, then eleven: ten a page, the next page on pulling up, then "no more". */
    @Test
    public void myApprenticesAreListedAndPaged() throws Exception {
        UserInfo master = signIn();
        recruitTab(master).findViewById(R.id.tv_myApprentice).performClick();
        Intent open = started("my apprentices", ApprenticeActivity.class);
        ApprenticeActivity empty = start(ApprenticeActivity.class, open);
        waitFor("empty list", () -> empty.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(empty, R.id.tv_noDataHint));
        // An empty list shows only the hint; the reload button is for failures, not for no data.
        assertEquals(View.GONE, empty.findViewById(R.id.tv_noDataNext).getVisibility());

        UserInfo newest = null;
        // Eleven apprentices give one full page of ten plus one on the next; newest holds the last
        // created, expected first in the list.
        for (int i = 0; i < 11; i++) {
            newest = apprenticeOf(master);
        }
        // Each launch() left the newest apprentice signed in, so the master is saved back before
        // the list is reopened with the same intent.
        UserManager.getInstance().saveUserInfo(master);
        ApprenticeActivity list = start(ApprenticeActivity.class, open);
        assertEquals("我的徒弟", text(list, R.id.tv_baseTopTitleMiddle));
        RecyclerView rows = list.findViewById(R.id.recycler_baseList);
        waitFor("first page", () -> rows.getAdapter().getItemCount() == 10);
        View row = row(rows, 0);
        assertEquals("ID:" + newest.getShow_id(), text(row, R.id.tv_idApprentice));
        assertEquals("未激活", text(row, R.id.tv_makeMoneyApprentice));
        // Today's date in yyyy-MM-dd, formatted with the root locale so digits do not depend on
        // the machine's locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), text(row, R.id.tv_timeApprentice));
        // the row reused for an apprentice without a register time shows none
        new MyApprenticeAdapter(Collections.singletonList(new Gson().fromJson("{show_id:'1'}", ApprenticeMineBean.class)), list, 0)
                .onBindViewHolder(rows.getChildViewHolder(row), 0);
        assertEquals("", text(row, R.id.tv_timeApprentice));

        // The first pull loads the eleventh apprentice; the second finds nothing more, shows the
        // toast and must leave the count at 11.
        pullUp(list.findViewById(R.id.refresh_baseList), rows);
        waitFor("second page", () -> rows.getAdapter().getItemCount() == 11);
        pullUp(list.findViewById(R.id.refresh_baseList), rows);
        waitFor("no more", () -> "没有更多数据了".equals(latestToast()));
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    /** J24: only apprentices with their own are listed, with their count; a row opens that apprentice's list. */
    @Test
    public void apprenticesWithTheirOwnDrillDown() throws Exception {
        UserInfo master = signIn();
        // Only parent gets apprentices of its own (two), so exactly one row is expected with a
        // count of 2.
        UserInfo parent = apprenticeOf(master);
        apprenticeOf(master);
        UserInfo grandchild = apprenticeOf(parent);
        apprenticeOf(parent);
        recruitTab(master).findViewById(R.id.tv_myApprenticeChild).performClick();
        ApprenticeHaveChilMineActivity haveChild = start(ApprenticeHaveChilMineActivity.class,
                started("apprentices with their own", ApprenticeHaveChilMineActivity.class));
        RecyclerView rows = haveChild.findViewById(R.id.recycler_baseList);
        waitFor("apprentices with their own", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("ID:" + parent.getShow_id(), text(row, R.id.tv_idApprenticeHaveChild));
        assertEquals("2", text(row, R.id.tv_numApprenticeHaveChild));

        row.performClick();
        Intent drill = started("that apprentice's apprentices", ApprenticeChildMineActivity.class);
        // The drill-down intent carries the internal id from getId, not the show_id displayed in
        // the row.
        assertEquals(parent.getId(), drill.getStringExtra("userid"));
        ApprenticeChildMineActivity children = start(ApprenticeChildMineActivity.class, drill);
        RecyclerView childRows = children.findViewById(R.id.recycler_baseList);
        waitFor("grandchildren", () -> childRows.getAdapter().getItemCount() == 2);
        // The grandchild was created before the other child, so with newest first it sits at
        // position 1.
        assertEquals("ID:" + grandchild.getShow_id(), text(row(childRows, 1), R.id.tv_idApprentice));
    }

    /** J25: the invite page from getShareInfo; copy link, banners by type, WeChat chat and moments. */
    @Test
    public void invitePageCopiesAndSharesTheInviteLink() throws Exception {
        ApprenticeShareActivity invite = invitePage(signIn());
        // The copied text is a fixed prefix followed by the link, while the WeChat message below
        // uses the bare link.
        String link = "读资讯领红包" + inviteLink();
        assertEquals(3, ((android.widget.GridView) invite.findViewById(R.id.gv_banner)).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) invite.findViewById(R.id.rv_invate)).getAdapter().getItemCount());

        click(invite, R.id.tv_copyLink);
        assertEquals(link, clipboard());
        assertEquals("复制成功", latestToast());
        // Replaces the clipboard so the first banner's own copy is observable rather than left
        // from the button above.
        clip("");
        banner(invite, 0).performClick();
        assertEquals(link, clipboard());
        banner(invite, 1).performClick();
        assertEquals("http://api.service.example/Static/info?type=how",
                started("banner page", WanNengWebActivity.class).getStringExtra("url"));

        // With no WeChat package installed the app refuses to share and only toasts.
        click(invite, R.id.tv_wechat);
        assertEquals("请先安装微信", latestToast());
        installWeChat();
        click(invite, R.id.tv_wechat);
        // Passing null accepts any pending request; scene 0 is the opensdk's chat session.
        SendMessageToWX.Req chat = weChatRequest(null);
        assertEquals(0, chat.scene);
        assertEquals("读资讯领红包", chat.message.title);
        assertEquals("我在用这个应用看新闻赚零花钱，快来一起吧！", chat.message.description);
        assertEquals(inviteLink(), ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        click(invite, R.id.tv_wechatCircle);
        // Passing the chat request makes the wait last until the static field holds a different
        // object; scene 1 is the opensdk's timeline.
        SendMessageToWX.Req moments = weChatRequest(chat);
        assertEquals(1, moments.scene);
        // Moments shares add "&f=pyq" to the link.
        assertEquals(inviteLink() + "&f=pyq", ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
    }

    /** J26: the poster carries a QR code of the invite link; saving puts it in the gallery. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi") // a phone's density: the QR's modules are a few pixels each
    public void posterHasTheInviteQrAndIsSavedToTheGallery() throws Exception {
        UserInfo me = signIn();
        // no share info (offline): face-to-face has no poster to open yet
        offline(() -> {
            // Offline, share info never arrives, so the page shows no-data and face-to-face has
            // nothing to open.
            ApprenticeShareActivity early = start(ApprenticeShareActivity.class);
            waitFor("offline page", () -> early.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
            click(early, R.id.tv_faceToFace);
            // Null means the click queued no activity at all.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        });
        ApprenticeShareActivity invite = invitePage(me);
        click(invite, R.id.tv_faceToFace);
        // Opening face-to-face also copies the same prefixed link as the copy button.
        assertEquals("读资讯领红包" + inviteLink(), clipboard());
        CirclePosterActivity poster = start(CirclePosterActivity.class, started("poster", CirclePosterActivity.class));
        assertEquals("1元", text(poster, R.id.poster_money_tv));
        assertEquals("看新闻也能赚零花钱，扫码和我一起来！", text(poster, R.id.poster_desc_tv));
        ImageView qr = poster.findViewById(R.id.poster_qrcode_iv);
        // The QR bitmap is set asynchronously, so the drawable is polled until present.
        waitFor("poster QR", () -> qr.getDrawable() != null);
        assertEquals(inviteLink(), qrText(((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap()));

        // two saves, two whole posters in the gallery
        View posterView = poster.findViewById(R.id.post_rl);
        View bg = poster.findViewById(R.id.bg_iv);
        // Each save shows the alert and is given one second of looper time to write its file
        // before the next.
        for (int i = 0; i < 2; i++) {
            click(poster, R.id.save_tv);
            assertEquals("文案已经复制到您的粘贴板\n选择海报后，记得粘贴哦",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Uri gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        int saved = 0;
        // Lists every gallery image with its id and display name; each must be a saved poster.
        try (Cursor rows = poster.getContentResolver().query(gallery, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            while (rows.moveToNext()) {
                assertTrue(rows.getString(1), rows.getString(1).startsWith("share"));
                Bitmap picture;
                try (InputStream in = poster.getContentResolver().openInputStream(ContentUris.withAppendedId(gallery, rows.getLong(0)))) {
                    picture = BitmapFactory.decodeStream(in);
                }
                // The saved picture must match the poster view's size, so the whole poster was
                // drawn, not only the visible part.
                assertEquals(posterView.getWidth(), picture.getWidth());
                assertEquals(bg.getWidth(), picture.getWidth()); // the background, the rest centred on it
                assertEquals(posterView.getHeight(), picture.getHeight());
                assertEquals(inviteLink(), qrText(picture));
                saved++;
            }
        }
        // Exactly two rows prove each save added its own image rather than overwriting one.
        assertEquals(2, saved);
    }

    /** J27: the type-4 banner opens the face-to-face page, which shows this user's QR from pupil/getQrcode. */
    @Test
    public void faceToFacePageShowsMyInviteQr() throws Exception {
        UserInfo me = signIn();
        ApprenticeShareActivity invite = invitePage(me);
        // Position 2 in the banner pager is the type-4 banner.
        banner(invite, 2).performClick();
        ApprenticeFaceToFaceActivity face = start(ApprenticeFaceToFaceActivity.class, started("face to face", ApprenticeFaceToFaceActivity.class));
        ImageView qr = face.findViewById(R.id.iv_apprenticeQrCode);
        waitFor("QR image", () -> qr.getDrawable() instanceof GlideBitmapDrawable);
        // Glide keeps its request on the view; its model is the URL the image came from
        Field model = qr.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        String url = (String) model.get(qr.getTag());
        // The URL must start with os, then this user's token, and carry the uid between two other
        // parameters.
        assertTrue(url, url.startsWith("http://api.app.example/pupil/getQrcode?os=1&token=" + me.getToken() + "&"));
        assertTrue(url, url.contains("&uid=" + me.getId() + "&"));
    }

    /** J28: contact lines from the start's init config, copied on tap; the user agreement page. */
    @Test
    public void aboutUsCopiesContactsAndOpensTheAgreement() throws Exception {
        // A launch with no channel in the zip comment, giving a plain device account that also
        // fills the init config read here.
        launch("");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        main.findViewById(R.id.tv_aboutUs).performClick();
        AboutUsActivity about = start(AboutUsActivity.class, started("about us", AboutUsActivity.class));
        // The version line is the string resource followed by the version name.
        assertEquals(about.getString(R.string.strAboutUsVername) + "1.0.0", text(about, R.id.tv_usVersion));
        assertEquals("客服微信：skywheel_kefu（点击复制）", text(about, R.id.tv_usWechat));
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_usHint).getVisibility());
        click(about, R.id.tv_usWechat);
        assertEquals("skywheel_kefu", clipboard());
        assertEquals("复制成功", latestToast());
        // Each contact line copies its own value, replacing the previous clip.
        click(about, R.id.tv_usQqGroup);
        assertEquals("10001", clipboard());
        click(about, R.id.tv_usQqBussion);
        assertEquals("10003", clipboard());

        click(about, R.id.tv_usProtocol);
        WanNengWebActivity agreement = start(WanNengWebActivity.class, started("agreement", WanNengWebActivity.class));
        assertEquals("用户协议", text(agreement, R.id.tv_baseTopTitleMiddle));
        assertEquals("http://api.service.example/Static/info?type=agreement", loadedUrl(agreement));
    }

    // ---------------------------------------------------------------- helpers

    /** MainActivity for this user, switched to the Recruit tab; its view. */
    private static View recruitTab(UserInfo user) {
        // Saving first makes MainActivity open as this user, undoing any later launch() sign-in.
        UserManager.getInstance().saveUserInfo(user);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_recruit);
        return recruitView(main);
    }

    /** Runs the step with the stand-in's http port closed, as when the phone is offline. */
    private static void offline(Runnable step) throws Exception {
        // The previous value is restored at the end, so http.proxyPort must already be set, since
        // System.setProperty rejects null.
        String proxyPort = System.getProperty("http.proxyPort");
        // Port 0 binds any free port; the socket closes at the end of the try, leaving a port
        // nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        // pooled connections to the stand-in would still be used, also those of requests still running
        settle();
        // Evicting the pool after settling makes later requests open new connections through the
        // closed port.
        com.lzy.okgo.OkGo.getOkHttpClient().connectionPool().evictAll();
        try {
            step.run();
        } finally {
            // Restored in finally so a failing step does not leave later tests offline.
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    /** The Recruit tab's view (the pager makes it with the other tabs). */
    private static View recruitView(MainActivity main) {
        // Searches the activity's fragments by type because the tab has no fixed tag or position
        // here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainRecruitFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no recruit tab");
    }

    /** The invite page opened from the Recruit tab, filled from getShareInfo. */
    private static ApprenticeShareActivity invitePage(UserInfo user) {
        // This entry on the Recruit tab opens the invite page.
        recruitTab(user).findViewById(R.id.tv_heyEnlightenClick).performClick();
        ApprenticeShareActivity invite = start(ApprenticeShareActivity.class, started("invite page", ApprenticeShareActivity.class));
        // Both the banner becoming visible and the list adapter being set are needed before share
        // info counts as loaded.
        waitFor("share info", () -> invite.findViewById(R.id.banner_inviteApprentice).getVisibility() == View.VISIBLE
                && ((RecyclerView) invite.findViewById(R.id.rv_invate)).getAdapter() != null);
        return invite;
    }

    /** The signed-in user's invite link as the server gives it. */
    private static String inviteLink() {
        // Built from the current UserManager show id, so it follows whoever is signed in at the
        // call.
        return "http://h5.example/invite?u=" + UserManager.getInstance().getShowId();
    }

    /** The banner page at this position (the banner's view pager holds the pages). */
    private static View banner(ApprenticeShareActivity invite, int position) {
        // The banner's first child is its ViewPager.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                ((ViewGroup) invite.findViewById(R.id.banner_inviteApprentice)).getChildAt(0);
        // Jumping without smooth scroll and idling lays out the chosen page at once.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen;
            // others are kept off-screen pages.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner " + position);
    }

    /**
     * A new device account made as the app makes it on a phone whose APK carries this channel in
     * its zip comment: StartActivity runs to the end of its splash and sends user/direct.
     */
    private static UserInfo launch(String channel) throws Exception {
        // Removed when the JVM exits.
        File apk = File.createTempFile("channel", ".apk");
        apk.deleteOnExit();
        // One empty manifest entry and the channel as the archive comment, which is written when
        // the stream closes at the end of the try.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            zip.setComment(channel);
        }
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        String sourceDir = info.sourceDir;
        // Pointing sourceDir at the temporary APK is what lets the app read the channel from its
        // own package file.
        info.sourceDir = apk.getPath();
        // Granted up front so StartActivity's permission checks pass without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Logging out first makes StartActivity create a new device account instead of keeping the
        // current one.
        UserManager.getInstance().logout();
        try {
            start(StartActivity.class);
            // Advances the looper 1.5 seconds to reach the end of the splash before waiting for
            // the account.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            waitFor("device account", () -> UserManager.getInstance().isLoggedIn());
        } finally {
            // sourceDir is restored even if the account never appears.
            info.sourceDir = sourceDir;
        }
        // The new account is left signed in; callers that need the inviter signed in must save it
        // back.
        return UserManager.getInstance().getUserInfo();
    }

    /** An apprentice of this user: an install whose channel is "m." + the inviter's show_id. */
    private static UserInfo apprenticeOf(UserInfo master) throws Exception {
        return launch("m." + master.getShow_id());
    }

    /**
     * The ticker's current text. Robolectric's ShadowViewAnimator keeps the displayed index to
     * itself, so TextSwitcher.setText always writes the second child: it holds the text last shown.
     */
    private static String tickerText(VerticalTextview ticker) {
        return ((TextView) ticker.getChildAt(1)).getText().toString();
    }

    /** The list row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling alone does not lay out in the test; the explicit measure and layout at the
        // current size bind the holder, which would otherwise be null here.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling the list up past its end. */
    private static void pullUp(View refresh, RecyclerView list) {
        // Brings the last row into view so the list is at its end before the pull.
        row(list, list.getAdapter().getItemCount() - 1);
        // 200 dp in pixels: 200 at density 1, 600 at xxhdpi's 3.
        float distance = 200 * refresh.getResources().getDisplayMetrics().density;
        // A down well below and an up 200 dp higher, with no move events between, reads as a pull
        // upward past the end.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300 + distance, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(WanNengWebActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_wanNeng)).getLastLoadedUrl();
    }

    private static ClipboardManager clipboardManager() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String clipboard() {
        // Throws if nothing has been copied, since there is then no primary clip.
        return clipboardManager().getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void clip(String text) {
        clipboardManager().setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }

    /** The next started activity of this type (others the app starts on the way are passed over). */
    private static Intent started(String what, Class<?> type) {
        // A one-element array carries the found intent out of the lambda.
        Intent[] found = new Intent[1];
        waitFor(what, () -> {
            Intent i;
            // Drains the queue: intents of other types are discarded and a matched one is
            // consumed, so each is found only once.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The next request the app hands to the WeChat SDK (ShareUtil.pendingRequest, sent by
     * WeChatShareRunnable). The SDK then refuses it here only because Robolectric encodes the
     * 150 px PNG thumbnail without deflate, past the SDK's 64 KB.
     */
    private static SendMessageToWX.Req weChatRequest(SendMessageToWX.Req previous) throws Exception {
        // Reads the static field by reflection because the test cannot see the request otherwise.
        Field pending = ShareUtil.class.getDeclaredField("pendingRequest");
        pending.setAccessible(true);
        // Compared by identity, so a new request with equal content still counts as new.
        waitFor("request to WeChat", () -> pending.get(null) != null && pending.get(null) != previous);
        return (SendMessageToWX.Req) pending.get(null);
    }

    /** WeChat on the phone, signed as the opensdk expects. */
    private static void installWeChat() throws Exception {
        // The SDK's own expected signature string, read by reflection so the installed package
        // matches it.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        // The package must exist before its stored info can be fetched and given the signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.tencent.mm").signatures =
                new Signature[]{new Signature((String) signature.get(null))};
    }

    /** The text a QR reader gets from this bitmap. */
    private static String qrText(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies all pixels as ARGB ints, row stride equal to the width.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // TRY_HARDER spends more time searching; decode throws if no QR code is found, failing the
        // test.
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }
}
