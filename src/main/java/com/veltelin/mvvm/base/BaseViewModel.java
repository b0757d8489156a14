/*
 * setScreen holds the screen through a WeakReference, so the model does not keep a closed activity
 * in memory. BaseActivity calls setScreen after it gets the model. The start and finish methods do
 * nothing while the reference is empty, which is the case before setScreen and after the activity
 * is collected.
 */
package com.veltelin.mvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.ref.WeakReference;

/**
 * The base of the screens' view models; it starts and closes screens through the screen that
 * made it.
 */
public class BaseViewModel extends AndroidViewModel {
    /**
     * Starts as an empty reference rather than null, so get() can be called before setScreen.
     */
    private WeakReference<Activity> screen = new WeakReference<>(null);

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When a recreated activity gets the same model back from ViewModelProvider, BaseActivity
     * calls this again, so the reference follows the new screen.
     */
    void setScreen(Activity activity) {
        screen = new WeakReference<>(activity);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Activity activity = screen.get();
        if (activity == null) return;
        Intent intent = new Intent(activity, cls);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void finish() {
        Activity activity = screen.get();
        if (activity != null) activity.finish();
    }
}
