/*
 * Holds the activity and data binding of a game screen for a view model created from the
 * Application. Both fields stay null until setData or their setters run, so callers must set them
 * before use. setData and the constructor throw on null arguments through Intrinsics checks, while
 * setBinding and setActivity accept null.
 */
package com.evrenix.sdkdemo.app.came.model;

import android.app.Application;

import com.evrenix.sdkdemo.app.came.activity.GameActivity;
import com.evrenix.szllx.databinding.GameBinding;
import com.veltelin.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class GameViewModel extends BaseViewModel {
    /**
     * Points at this instance until it is replaced.
     */
    private GameViewModel yThis = this;
    private GameBinding binding;
    private GameActivity activity;

    public final GameViewModel getYThis() {
        return this.yThis;
    }

    public final void setYThis(GameViewModel yThis) {
        // Throws on null, so this setter can't clear yThis.
        Intrinsics.checkParameterIsNotNull(yThis, "<set-?>");
        this.yThis = yThis;
    }

    public final GameBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(GameBinding binding) {
        this.binding = binding;
    }

    public final GameActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(GameActivity activity) {
        this.activity = activity;
    }

    public final void setData(GameActivity activity, GameBinding binding) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.activity = activity;
        this.binding = binding;

    }

    public GameViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }
}
