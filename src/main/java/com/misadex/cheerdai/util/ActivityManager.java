/*
 * Keeps one process-wide list of open screens, created on the first getInstance call. addActivity
 * drops entries that are finishing before appending, so closed screens do not pile up; exit
 * finishes each entry still open and empties the list. The home screen sits in its own field,
 * which exit touches only if that screen was also added to the list.
 */
package com.misadex.cheerdai.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 界面管理（单例）：记录打开过的界面，exit() 关闭它们；首页由 setActivity 单独保存，exit() 不关闭它。
 */
public class ActivityManager {

    private static ActivityManager instance;
    private List<Activity> activities = new ArrayList<>();
    private Activity activity;

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 记录一个界面，同时丢掉已关闭的
     */
    public void addActivity(Activity a) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        activities.add(a);
    }

    /**
     * 保存首页
     */
    public void setActivity(Activity a) {
        activity = a;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 关闭所有记录的界面，回到首页
     */
    public void exit() {
        for (Activity a : activities) {
            if (!a.isFinishing()) {
                // Screens already finishing are skipped so finish is not called on them a second
                // time.
                a.finish();
            }
        }
        activities.clear();
    }
}
