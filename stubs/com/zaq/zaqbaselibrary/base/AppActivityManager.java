// Stand-in for com.zaq.zaqbaselibrary.base.AppActivityManager (the app's stack of open activities).
package com.zaq.zaqbaselibrary.base;

import android.app.Activity;

import java.util.Stack;

public class AppActivityManager {
    private static AppActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppActivityManager() {
    }

    public static AppActivityManager getInstance() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }
}
