/*
 * One shared, lazily created registry of activities: callers push an activity when it opens and
 * drop it when it closes.
 */
package com.velbevo.readerCalendar;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities, in the order they opened.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry only; an activity added twice needs two removes.
        activityStack.remove(activity);
    }
}
