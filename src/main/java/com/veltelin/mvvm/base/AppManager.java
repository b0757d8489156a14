/*
 * init must be called with the Application before the other methods give useful results. It
 * registers lifecycle callbacks that add each created activity, move each resumed one to the end
 * and remove each destroyed one. The last element is therefore the most recently resumed live
 * activity. The lookups search from the end. The start methods launch from that activity, or from
 * the Application with a new-task flag when no screen is open.
 */
package com.veltelin.mvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of the app's live activities (registered on the Application), and starts or
 * finishes screens from anywhere.
 */
public class AppManager {
    /**
     * Created eagerly when the class loads; every caller shares this one list.
     */
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed screen is the current one.
                activities.remove(activity);
                // remove drops the first occurrence, so the screen is moved rather than
                // duplicated: [A, B] with A resumed becomes [B, A].
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** The screen on top, or null when none is open. */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The open screen of that class, or null. */
    public Activity findActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Compares exact classes, so a subclass of cls is not matched; the search from the end
            // returns the newest match.
            if (activities.get(i).getClass() == cls) return activities.get(i);
        }
        return null;
    }

    /** Finishes every open screen of that class. */
    public void killActivity(Class<?> cls) {
        // Loops over a copy, so the list may change while screens finish.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }

    public void startActivity(Class<?> cls) {
        Context from = getCurrentActivity();
        startActivity(new Intent(from != null ? from : application, cls));
    }

    public void startActivity(Intent intent) {
        Context from = getCurrentActivity();
        if (from == null) {
            from = application;
            // Starting a screen from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** Finishes every screen. */
    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list at once; the later onActivityDestroyed calls then find nothing to
        // remove.
        activities.clear();
    }
}
