package com.bratetra.skywheel;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.ShareUtil;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;
import okhttp3.Call;
import okhttp3.Response;

/** Runs the app under Robolectric against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() {
        try {
            BackendServer.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // UserManager keeps the user in a static between tests of one sandbox.
        UserManager.getInstance().logout();
        // and so do these; a new app process starts without them
        MainActivity.hasPendingShare = false;
        MainActivity.readyToRun = false;
        MainActivity.isSharing = false;
        MainActivity.pendingRunnable = null;
        ShareUtil.shareApps.clear();
        ShareUtil.shareMode = "native";
    }

    /** A fresh device account (user/direct, as the start does), saved as the logged-in user. */
    protected static UserInfo signIn() {
        final UserInfo[] user = new UserInfo[1];
        OkGo.post("http://api.app.example/user/direct").params("master", "")
                .execute(new JsonCallback<BaseEntity<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfo> entity, Call call, Response response) {
                        UserManager.getInstance().saveUserInfo(entity.data);
                        user[0] = entity.data;
                    }
                });
        waitFor("sign in", () -> user[0] != null);
        return user[0];
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until no request of the app runs and no answer waits on the main looper. */
    protected static void settle() {
        waitFor("requests", () -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, or fails. */
    protected static Intent nextStarted(String what) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started: " + what);
        }
        return intent;
    }

    protected static String latestToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user sees it: shown, with a size. */
    protected static void shown(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
