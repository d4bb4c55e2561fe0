/*
 * Reads the activities the app declares from the package manager and builds each one under
 * Robolectric with the same url extra. It then checks that the content frame exists and, except
 * for the WeChat entry activity, holds exactly one child view.
 */
package com.bratetra.skywheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest opens and shows its layout. */
public class ActivitiesTest extends AppTestBase {

    @Test
    public void everyActivityOpensWithItsLayout() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo("com.bratetra.skywheel", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            // Every activity gets the same article url, so any activity that reads a url at
            // creation finds one.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("url", "http://api.app.example/article/1");
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertNotNull(info.name, content);
            // The WeChat entry activity is checked only for its content frame, not for its child
            // count.
            if (!info.name.endsWith("WXEntryActivity")) {
                assertEquals(info.name, 1, content.getChildCount());
            }
        }
    }
}
