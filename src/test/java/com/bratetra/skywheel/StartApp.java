/*
 * Launches the app from StartActivity with permissions granted and advances the main looper until
 * the MainActivity intent appears, then builds MainActivity from that intent. After five seconds
 * it prints every visible, non-empty text in the window and writes a PNG of the window to
 * target/screenshot.png. NATIVE graphics mode makes drawing the decor view paint real pixels.
 */
package com.bratetra.skywheel;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.guide.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/** The README's start command: the app from its launcher screen to MainActivity, with texts and a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, READ_PHONE_STATE);
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor("MainActivity", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the splash animation runs on the clock
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // Wall-clock time, not looper time: it gives replies and image loads on other threads time
        // to land while waitFor keeps polling.
        long end = System.currentTimeMillis() + 5000; // let the first pages and images arrive
        waitFor("the first pages", () -> System.currentTimeMillis() > end);
        View decor = main.getWindow().getDecorView();
        printTexts(decor);
        // The decor must already be laid out with a non-zero size, because createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first. A text is printed when its view is shown, has a visible
     * area on screen and is not empty; the loop's ViewGroup test ends it at once for leaf views.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
