/*
 * Drives the app's screens under Robolectric against the local HTTP server in BackendServer. It
 * checks the start chain, the login gate on the recruit and mine tabs, login, register, password
 * reset and change, how JsonCallback.checkResult reacts to reply codes, and the settings entries.
 * Screens are worked through the helpers at the bottom: type and tap find a view by id, and tap
 * idles the main looper so posted work runs before the next check. Replies arrive later, so their
 * toasts and screen changes are awaited with waitFor. Accounts with a known phone and password
 * come from direct OkGo requests in register and logInRequest, and the server's captcha, SMS code
 * and request scheme are read back from system properties.
 */
package com.bratetra.skywheel;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bratetra.skywheel.activity.AboutUsActivity;
import com.bratetra.skywheel.activity.BindWechatActivity;
import com.bratetra.skywheel.activity.ForgetPwdActivity;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.activity.SetChangePwdActivity;
import com.bratetra.skywheel.activity.SettingActivity;
import com.bratetra.skywheel.activity.UserMsgInfoActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.bean.ChannelItem;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.fragment.LoginFragment;
import com.bratetra.skywheel.fragment.RegisterFragment;
import com.bratetra.skywheel.guide.LoginOrRegisterActivity;
import com.bratetra.skywheel.guide.StartActivity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import backend.BackendServer;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Issue 6: the start (J01), the tabs' login gate (J02), the account jobs (J03-J06), server codes (J31), settings (J32). */
public class StartAndAccountTest extends AppTestBase {

    /**
     * The Robolectric application. Its shadow grants permissions and hands out, one at a time, the
     * intents of the activities the app started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startGrantedLogsInTheDeviceAndOpensMain() {
        // The start chain saves this device id under deviceCodeKey, so the assertion below can
        // tell the value that was read apart from any default.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("866000000000001");
        assertMain(launch());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("866000000000001", SharedPrefUtil.getString(AppConstants.deviceCodeKey));
        // These two values come from the /version/init reply, which BackendServer answers with the
        // init object of its seed file.
        assertEquals(1, SharedPrefUtil.getInt(AppConstants.initStatusKey));
        assertEquals("skywheel_kefu", SharedPrefUtil.getString(AppConstants.initServiceWechatKey));

        // already logged in: no new device account, straight to main
        UserManager.getInstance().saveUserInfo(new Gson().fromJson("{\"id\":\"7\",\"token\":\"kept\"}", UserInfo.class));
        assertMain(launch());
        // The saved user's id is still 7. A new device account from /user/direct would have
        // replaced it.
        assertEquals("7", UserManager.getInstance().getUserId());
    }

    @Test
    public void startDeniedEndsTheApp() {
        // Cleared first so that wasKilled below can only be set by this start.
        ShadowProcess.clearKilledProcesses();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash ends, the permissions are asked
        // The permission request is answered as an activity result; RESULT_CANCELED with no data
        // counts as a refusal.
        shadowOf(start).receiveResult(nextStarted("permission request"), Activity.RESULT_CANCELED, null); // not granted
        // A refusal kills the app's own process and starts no further screen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void startWithAnOfferedPatchHandsItToRobustThenLogsIn() throws Exception {
        // An empty jar holding only a manifest is enough here: the test checks where the app
        // stores and copies the file, not what the patch does.
        File patch = Files.createTempDirectory("patch").resolve("patch.jar").toFile();
        new JarOutputStream(new FileOutputStream(patch), new Manifest()).close();
        // With this property set, /version/getpatch answers with a patch_url of /patch/patch.jar
        // on the API host, and a request for that path returns this file's bytes.
        System.setProperty("backend.patch", patch.getPath());
        try {
            assertMain(launch());
            assertTrue(UserManager.getInstance().isLoggedIn());
            // kept in the app's own files, where no other app can put a patch
            assertTrue(new File(app.getFilesDir(), "caomei/patch.jar").isFile());
            // LocalPatchManipulator found the saved file and copied it for loading
            assertTrue(new File(app.getCacheDir(), "robust/patch_temp.jar").isFile());
            // logged in already: onPatchApplied, on the PatchExecutor's thread, goes straight to main
            assertMain(launch());

            // a patch the stand-in can't serve (500): nothing is saved and the start logs in as usual
            UserManager.getInstance().logout();
            // The property now names a file that does not exist. The getpatch reply still offers
            // its URL, but reading the file throws on the server, and the download is answered
            // with status 500.
            System.setProperty("backend.patch", new File(patch.getParentFile(), "missing.jar").getPath());
            assertMain(launch());
            assertTrue(UserManager.getInstance().isLoggedIn());
            assertFalse(new File(app.getFilesDir(), "caomei/missing.jar").exists());
        } finally {
            // System properties outlive the test, so without this, later starts would still be
            // offered a patch.
            System.clearProperty("backend.patch");
        }
    }

    @Test
    public void recruitAndMineAskForLoginWhenLoggedOut() {
        // Logged in first, so all three tabs switch pages freely. The pager indexes are 0 for
        // home, 1 for recruit and 2 for mine.
        signIn();
        MainActivity main = start(MainActivity.class);
        settle();
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        ViewPager pages = main.findViewById(R.id.vp_main);
        click(main, R.id.rb_recruit);
        assertEquals(1, pages.getCurrentItem());
        click(main, R.id.rb_mine);
        assertEquals(2, pages.getCurrentItem());
        click(main, R.id.rb_home);
        assertEquals(0, pages.getCurrentItem());
        settle();

        // After logout, each gated tab opens the login screen, and the selection falls back to the
        // home tab and page 0. This is checked for both tabs in turn.
        UserManager.getInstance().logout();
        Intent login = null;
        for (int tab : new int[]{R.id.rb_recruit, R.id.rb_mine}) {
            click(main, tab);
            login = nextStarted("login for a gated tab");
            assertEquals(LoginOrRegisterActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
            assertEquals(0, pages.getCurrentItem());
        }
        // The intent kept from the last loop pass, the one for the mine tab, opens the login
        // screen with its login page current.
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class, login);
        assertFalse(screen.isFinishing());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_loginOrRegister)).getCurrentItem()); // the login page
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        // The account exists on the server with this password before the screen opens, while the
        // app holds no login for it.
        String phone = register("abc123");
        // Makes the screen open on the login page instead of the register page.
        SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        View page = page(screen, LoginFragment.class);
        // The login button is disabled while the form is empty, and it is still disabled after the
        // phone alone is typed.
        assertFalse(page.findViewById(R.id.tv_loginClick).isEnabled());
        type(page, R.id.et_telLogin, phone);
        assertFalse(page.findViewById(R.id.tv_loginClick).isEnabled());

        // Seven digits fail the screen's own phone check, which answers with a string resource
        // rather than a server message.
        logIn(page, "1380000", "abc123");
        assertEquals(screen.getString(R.string.strInputTelHint), latestToast());
        // The protocol box starts ticked on the login page. Once unticked, a valid phone and
        // password are refused with strAgreetProtocol.
        tap(page, R.id.iv_selectProtocol); // untick
        logIn(page, phone, "abc123");
        assertEquals(screen.getString(R.string.strAgreetProtocol), latestToast());
        tap(page, R.id.iv_selectProtocol);
        // A wrong password reaches the server, whose /login/login reply carries code 1 and the
        // message awaited here. The toast follows the reply, so it is polled for.
        logIn(page, phone, "abc124");
        waitFor("wrong password", () -> "手机号或密码错误".equals(latestToast()));
        assertFalse(UserManager.getInstance().isLoggedIn());

        logIn(page, phone, "abc123");
        // Success finishes the login screen and starts MainActivity. The phone is kept both in the
        // user info and in the preferences.
        waitFor("login", screen::isFinishing);
        assertMain(nextStarted("main"));
        assertEquals(phone, UserManager.getInstance().getUserInfo().getPhone());
        assertEquals(phone, SharedPrefUtil.getString(AppConstants.userPhoneKey));
    }

    @Test
    public void registerWithCaptchaAndSmsCode() {
        String phone = newPhone();
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        View page = page(screen, RegisterFragment.class);
        // With the phone field empty, asking for a code toasts strInputTel. Eleven digits starting
        // with 12 still fail with strInputTelHint, although the server's own check (a 1 followed
        // by ten digits) would accept them.
        tap(page, R.id.tv_getCode);
        assertEquals(screen.getString(R.string.strInputTel), latestToast());
        type(page, R.id.et_tel, "12345678901");
        tap(page, R.id.tv_getCode);
        assertEquals(screen.getString(R.string.strInputTelHint), latestToast());

        type(page, R.id.et_tel, phone);
        tap(page, R.id.tv_getCode);
        // A valid phone first opens the picture-code dialog. captchaDialog waits until its image
        // has loaded, and loading the image is what makes the server draw a new code.
        Dialog dialog = captchaDialog();
        // Three characters are refused by the dialog itself with a string resource; the server
        // draws codes of four.
        commit(dialog, "ABC");
        assertEquals(screen.getString(R.string.strPleaseInputPicCode), latestToast());
        // The server's captcha alphabet has no 0, so this code gets reply 40008 every time and the
        // dialog stays open.
        commit(dialog, "0000"); // never drawn
        waitFor("wrong picture code", () -> "图形验证码错误".equals(latestToast()));
        assertTrue(dialog.isShowing());
        // lastCaptcha holds the code of the most recent image served; the server compares it
        // without regard to case.
        commit(dialog, BackendServer.lastCaptcha());
        waitFor("SMS code sent", () -> !dialog.isShowing());
        assertEquals("验证码已发送", latestToast());

        // lastSmsCode reads the six-digit code the server stored for this phone when it sent the
        // message.
        type(page, R.id.et_code, BackendServer.lastSmsCode(phone));
        type(page, R.id.et_pwd, "abc12");
        // The protocol check comes before the password length: while the box is unticked, the
        // five-character password is not reported.
        tap(page, R.id.tv_registerClick);
        assertEquals(screen.getString(R.string.strAgreetProtocol), latestToast()); // unticked at first
        tap(page, R.id.iv_selectProtocol);
        tap(page, R.id.tv_registerClick);
        // With the box ticked, the same five characters fail with strPwdNum, and six characters
        // then pass.
        assertEquals(screen.getString(R.string.strPwdNum), latestToast());
        type(page, R.id.et_pwd, "abc123");
        tap(page, R.id.tv_registerClick);
        waitFor("register", screen::isFinishing);
        assertMain(nextStarted("main"));
        assertEquals(phone, UserManager.getInstance().getUserInfo().getPhone());
        assertEquals("https", BackendServer.lastScheme("/login/register")); // the password goes over TLS
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        String phone = register("abc123");
        SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        // The forget-password link on the login page starts ForgetPwdActivity, which is then built
        // from the intent it sent.
        tap(page(screen, LoginFragment.class), R.id.tv_forgetPwd);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, nextStarted("forget password"));
        View form = forget.getWindow().getDecorView();
        type(form, R.id.et_telForgetPwd, phone);
        tap(form, R.id.tv_getCode);
        Dialog dialog = captchaDialog();
        commit(dialog, BackendServer.lastCaptcha());
        waitFor("SMS code sent", () -> !dialog.isShowing());
        // Once a code is sent, the button is disabled for a countdown that ends within 61 seconds
        // of main-looper time.
        assertFalse(form.findViewById(R.id.tv_getCode).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the countdown ends
        assertTrue(form.findViewById(R.id.tv_getCode).isEnabled());

        type(form, R.id.et_codeForgetPwd, BackendServer.lastSmsCode(phone));
        // Matching five-character passwords fail the length check first. Then new123 against the
        // unchanged second field (new12) fails the match check.
        type(form, R.id.et_pwd1, "new12");
        type(form, R.id.et_pwd2, "new12");
        tap(form, R.id.tv_forgetPwdClick);
        assertEquals(forget.getString(R.string.strPwdNum), latestToast());
        type(form, R.id.et_pwd1, "new123");
        tap(form, R.id.tv_forgetPwdClick);
        assertEquals(forget.getString(R.string.strSecondDeffPwd), latestToast());
        type(form, R.id.et_pwd2, "new123");
        tap(form, R.id.tv_forgetPwdClick);
        waitFor("reset", forget::isFinishing);
        assertEquals("https", BackendServer.lastScheme("/login/forgetpassword"));
        // The new password logs in through a direct request, so the server kept it.
        assertEquals(0, logInRequest(phone, "new123").getCode());
    }

    @Test
    public void changePasswordFromSettingsThenLogInAgain() throws Exception {
        String phone = register("abc123");
        // The app is logged in with the token the server just issued, which setpassword needs in
        // order to find the user.
        UserManager.getInstance().saveUserInfo(logInRequest(phone, "abc123").data);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.tv_settingChangePwd);
        SetChangePwdActivity change = start(SetChangePwdActivity.class, nextStarted("change password"));
        View form = change.getWindow().getDecorView();
        // Differing new passwords are refused by the screen with strInputDifPwd. A wrong old
        // password with matching new ones reaches the server and gets its code 1 reply.
        changePassword(form, "abc124", "new123", "new124");
        assertEquals(change.getString(R.string.strInputDifPwd), latestToast());
        changePassword(form, "abc124", "new123", "new123");
        waitFor("wrong old password", () -> "原密码错误".equals(latestToast()));
        // A successful change finishes the screen and logs the user out; the server has also
        // replaced the account's token.
        changePassword(form, "abc123", "new123", "new123");
        waitFor("password changed", change::isFinishing);
        assertEquals("https", BackendServer.lastScheme("/user/setpassword"));
        assertFalse(UserManager.getInstance().isLoggedIn());

        // The change opened the login screen, and logging in there with the new password reaches
        // MainActivity.
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class, nextStarted("login"));
        logIn(page(screen, LoginFragment.class), phone, "new123");
        waitFor("login with the new password", screen::isFinishing);
        assertMain(nextStarted("main"));
    }

    @Test
    public void serverCodesSendToLoginOrTheBlockingPage() throws Exception {
        // 99999: the account logged in on another device, so this device's token is stale
        String phone = register("abc123");
        // The first login's token is saved in the app. The second login gives the account a new
        // token on the server, so the saved token no longer finds a user, and setpassword, a
        // login-only path, answers 99999.
        UserManager.getInstance().saveUserInfo(logInRequest(phone, "abc123").data);
        logInRequest(phone, "abc123");
        SetChangePwdActivity change = start(SetChangePwdActivity.class);
        View form = change.getWindow().getDecorView();
        changePassword(form, "abc123", "new123", "new123");
        // The 99999 reply toasts its message, logs out and opens the login screen, while the
        // change screen stays open.
        Intent login = waitForStarted();
        assertEquals("登录已失效，请重新登录", latestToast());
        assertEquals(LoginOrRegisterActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(change.isFinishing());
        ShadowToast.reset();
        // The same request again, at once, still opens the login screen but adds no toast.
        changePassword(form, "abc123", "new123", "new123");
        waitForStarted();
        assertEquals(0, ShadowToast.shownToastCount()); // a second 99999 within 3 s is not shown again
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class, login);
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.vp_loginOrRegister)).getCurrentItem()); // type 2: register

        // the other codes, as JsonCallback screens any reply
        JsonCallback<BaseEntity<BaseBean>> callback = new JsonCallback<BaseEntity<BaseBean>>() {
            @Override
            public void onSuccess(BaseEntity<BaseBean> entity, Call call, Response response) {
            }
        };
        // Code -1 shows the message and still lets the reply through (true); code 0 passes as
        // well.
        assertTrue(callback.checkResult(reply(-1, "余额不足"), null, null));
        assertEquals("余额不足", latestToast());
        assertTrue(callback.checkResult(reply(0, ""), null, null));
        // Code 20000 stops the reply (false), toasts the message and opens the login screen set to
        // its login page.
        assertFalse(callback.checkResult(reply(20000, "账号异常"), null, null));
        assertEquals("账号异常", latestToast());
        assertEquals(LoginOrRegisterActivity.class.getName(), nextStarted("login").getComponent().getClassName());
        assertEquals(AppConstants.loginTypeLogin, SharedPrefUtil.getInt(AppConstants.loginTypePageKey));
        JsonCallback<BaseListEntity<ChannelItem>> list = new JsonCallback<BaseListEntity<ChannelItem>>() {
            @Override
            public void onSuccess(BaseListEntity<ChannelItem> entity, Call call, Response response) {
            }
        };
        // Code 50000 on a list reply stops it and opens WanNengWebActivity with the message as its
        // url extra.
        assertFalse(list.checkResult(new Gson().fromJson("{\"code\":50000,\"msg\":\"http://h5.example/stop\"}", BaseListEntity.class), null, null));
        Intent blocking = nextStarted("blocking page");
        assertEquals(WanNengWebActivity.class.getName(), blocking.getComponent().getClassName());
        assertEquals("http://h5.example/stop", blocking.getStringExtra("url"));
        // Cleared so that only the page's own teardown can mark the process as killed.
        ShadowProcess.clearKilledProcesses();
        Robolectric.buildActivity(WanNengWebActivity.class, blocking).setup().pause().stop().destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid())); // closing the page ends the app
    }

    @Test
    public void settingsOpensAccountScreensAndLogsOut() {
        signIn();
        MainActivity main = start(MainActivity.class);
        settle();
        click(main, R.id.rb_mine);
        click(main, R.id.iv_setting);
        SettingActivity settings = start(SettingActivity.class, nextStarted("settings"));
        // The two arrays are read in pairs by index, so each entry and the screen it opens must
        // stay at the same position. The agreement entry also passes agreementType under typeKey.
        int[] entries = {R.id.tv_settingUserInfo, R.id.tv_settingChangePwd, R.id.tv_settingBindWechat, R.id.tv_settingAgreement, R.id.tv_settingAboutUs};
        Class<?>[] screens = {UserMsgInfoActivity.class, SetChangePwdActivity.class, BindWechatActivity.class, WanNengWebActivity.class, AboutUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(settings, entries[i]);
            Intent next = nextStarted("settings entry " + i);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (entries[i] == R.id.tv_settingAgreement) {
                assertEquals(AppConstants.agreementType, next.getStringExtra(AppConstants.typeKey));
            }
        }
        // Logout finishes the settings screen, clears the login and opens the login screen on its
        // login page.
        click(settings, R.id.tv_settingLogout);
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(LoginOrRegisterActivity.class.getName(), nextStarted("login").getComponent().getClassName());
        assertEquals(AppConstants.loginTypeLogin, SharedPrefUtil.getInt(AppConstants.loginTypePageKey));
    }

    @Test
    public void aLongMessageShowsLong() {
        start(LoginOrRegisterActivity.class);
        // The duration is checked on the toast itself, not only its text, so ToastHelper must keep
        // LENGTH_LONG.
        ToastHelper.showText("长消息", Toast.LENGTH_LONG);
        assertEquals("长消息", latestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    // ---------------------------------------------------------------- helpers

    /** Launches the app (permissions granted) and runs the splash and start chain until the next screen opens. */
    private Intent launch() {
        // Granted before the start screen is built, so the chain goes on without a permission
        // result, unlike in startDeniedEndsTheApp.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, READ_PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Waits for the started screen first and then for the splash to finish; both must happen
        // before launch returns.
        Intent next = waitForStarted();
        waitFor("the splash to close", start::isFinishing);
        return next;
    }

    private Intent waitForStarted() {
        // A one-element array lets the lambda hand back the intent it took. getNextStartedActivity
        // removes that intent from the queue, so each started screen is returned once.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> {
            // Each poll moves the main looper clock on by 100 ms, so delayed tasks such as the
            // splash timer run while waitFor retries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    private static void assertMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** The form page, once the screen is laid out: the pager has its height (issue 12). */
    private static View page(AppCompatActivity activity, Class<? extends Fragment> type) {
        // Idled first so the pager is measured. A zero height fails the assertion before any
        // fragment is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.vp_loginOrRegister).getHeight() > 0);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // No attached fragment is of the requested class, so the test fails with its name.
        throw new AssertionError(type.getName());
    }

    private static void type(View root, int id, String text) {
        shown(root.findViewById(id));
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void tap(View root, int id) {
        shown(root.findViewById(id));
        // A disabled view would ignore the click, so the test fails here instead of waiting later
        // on a screen that never changes. Idling afterwards runs what the click posted.
        assertTrue(root.findViewById(id).isEnabled());
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void logIn(View page, String phone, String password) {
        type(page, R.id.et_telLogin, phone);
        type(page, R.id.et_pwdLogin, password);
        tap(page, R.id.tv_loginClick);
    }

    private static void changePassword(View form, String old, String password, String again) {
        type(form, R.id.et_oldPwd, old);
        type(form, R.id.et_resetPwdFirst, password);
        type(form, R.id.et_resetPwdSecond, again);
        tap(form, R.id.tv_changePwdClick);
    }

    /** The picture-code dialog, once its captcha image from the stand-in is on screen. */
    private static Dialog captchaDialog() {
        // The latest dialog Robolectric saw. A GlideBitmapDrawable in the picture view means the
        // image request has completed, so lastCaptcha matches the code on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor("captcha image", () -> ((ImageView) dialog.findViewById(R.id.iv_picCode)).getDrawable() instanceof GlideBitmapDrawable);
        return dialog;
    }

    private static void commit(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_picCode)).setText(code);
        tap(dialog.getWindow().getDecorView(), R.id.tv_commitPicCode);
    }

    private static String newPhone() {
        // nextInt(90000000) plus 10000000 lies in 10000000..99999999, always eight digits, so the
        // phone always has eleven; the lowest is 13910000000. Random numbers keep new accounts
        // from clashing with phones the server already registered in this JVM.
        return "139" + (10000000 + new Random().nextInt(90000000));
    }

    /** A new account (captcha, SMS code, register) made through the app's requests; stays logged out. */
    private static String register(String password) throws Exception {
        String phone = newPhone();
        // The captcha image is fetched only so the server draws a code, and the body is discarded.
        // The host differs from the API host, but the JVM proxy that BackendServer.start sets
        // sends both to the same server, where the path becomes /login/getimageverify once
        // lower-cased.
        new OkHttpClient().newCall(new Request.Builder().url("http://api.app-server.example/Login/getImageVerify").build()).execute().close();
        // Type register makes the server store the SMS code for this phone, which lastSmsCode then
        // reads.
        post("http://api.app.example/Login/sendverify", "phone", phone, "type", "register", "verify", BackendServer.lastCaptcha());
        // No token from the register reply is saved, so the app stays logged out.
        assertEquals(0, post("http://api.app.example/Login/register", "phone", phone, "verify", BackendServer.lastSmsCode(phone), "password", password).getCode());
        return phone;
    }

    private static BaseEntity<UserInfo> logInRequest(String phone, String password) {
        // Uses https, so the request goes through the TLS tunnel. Each successful call gives the
        // account a new token on the server, which serverCodesSendToLoginOrTheBlockingPage relies
        // on.
        return post("https://api.app.example/Login/login", "phone", phone, "password", password);
    }

    /**
     * Params come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException. The
     * reply is copied from onSuccess into a one-element array, and waitFor keeps waiting on this
     * url until it is set.
     */
    private static BaseEntity<UserInfo> post(String url, String... params) {
        PostRequest request = OkGo.post(url);
        for (int i = 0; i < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        @SuppressWarnings("unchecked")
        BaseEntity<UserInfo>[] reply = new BaseEntity[1];
        request.execute(new JsonCallback<BaseEntity<UserInfo>>() {
            @Override
            public void onSuccess(BaseEntity<UserInfo> entity, Call call, Response response) {
                reply[0] = entity;
            }
        });
        waitFor(url, () -> reply[0] != null);
        return reply[0];
    }

    private static BaseEntity<BaseBean> reply(int code, String msg) {
        // The message is spliced into JSON text, so it must not contain a quote or a backslash.
        // The raw BaseEntity class gives an entity whose data is null.
        return new Gson().fromJson("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}", BaseEntity.class);
    }
}
