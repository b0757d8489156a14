/*
 * Backs the home screen with three click commands, each of which opens a different activity
 * through the base class's startActivity. MainActivity passes in the activity and binding by
 * calling setData after creation, so both fields stay null until then; none of the commands reads
 * them. The command and self-reference setters reject null, while setActivity and setBinding
 * accept any value.
 */
package com.evrenix.sdkdemo.app.home.model;

import android.app.Application;

import com.evrenix.sdkdemo.app.came.activity.GameActivity;
import com.evrenix.sdkdemo.app.cash.activity.CashActivity;
import com.evrenix.sdkdemo.app.game.activity.GamesActivity;
import com.evrenix.sdkdemo.app.home.activity.MainActivity;
import com.evrenix.szllx.databinding.MainBinding;
import com.veltelin.mvvm.base.BaseViewModel;
import com.veltelin.mvvm.binding.data.command.BindingAction;
import com.veltelin.mvvm.binding.data.command.BindingCommand;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel {
    /**
     * Null from construction until setData or setActivity is called.
     */
    private MainActivity activity;
    private MainBinding binding;
    /**
     * Points at this instance from the constructor onward; setYThis may swap in another non-null
     * model.
     */
    private MainViewModel yThis;
    /**
     * The String type argument is never used, because each command wraps an action that takes no
     * value.
     */
    private BindingCommand<String> game;
    private BindingCommand<String> guan;
    private BindingCommand<String> ceshi;


    public MainViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");

        yThis = this;
        // Triggering the command ignores any bound value and just launches GamesActivity.
        game = new BindingCommand<>(new BindingAction() {
            @Override
            public final void call() {
                startActivity(GamesActivity.class);
            }
        });
        guan = new BindingCommand<String>(new BindingAction() {
            @Override
            public final void call() {
                startActivity(GameActivity.class);
            }
        });
        ceshi = new BindingCommand<String>(new BindingAction() {
            @Override
            public final void call() {
                startActivity(CashActivity.class);
            }
        });
    }

    public final String nullceshi() {
        return "测试Null";
    }

    public final MainActivity getActivity() {
        return activity;
    }

    public final void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    public final MainBinding getBinding() {
        return binding;
    }

    public final void setBinding(MainBinding binding) {
        this.binding = binding;
    }


    /**
     * Called from MainActivity.initData; unlike the two single setters, this throws if either
     * argument is null.
     */
    public final void setData(MainActivity activity, MainBinding binding) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.activity = activity;
        this.binding = binding;
    }

    public final MainViewModel getYThis() {
        return this.yThis;
    }

    public final void setYThis(MainViewModel yThis) {
        // This check means getYThis never returns null after construction.
        Intrinsics.checkParameterIsNotNull(yThis, "<set-?>");
        this.yThis = yThis;
    }

    public final BindingCommand<String> getGame() {
        return this.game;
    }

    public final void setGame(BindingCommand<String> game) {
        // Rejecting null here keeps the getter from giving the layout a missing command; the same
        // check guards setGuan and setCeshi.
        Intrinsics.checkParameterIsNotNull(game, "<set-?>");
        this.game = game;
    }

    public final BindingCommand<String> getGuan() {
        return this.guan;
    }

    public final void setGuan(BindingCommand<String> guan) {
        Intrinsics.checkParameterIsNotNull(guan, "<set-?>");
        this.guan = guan;
    }

    public final BindingCommand<String> getCeshi() {
        return this.ceshi;
    }

    public final void setCeshi(BindingCommand<String> ceshi) {
        Intrinsics.checkParameterIsNotNull(ceshi, "<set-?>");
        this.ceshi = ceshi;
    }
}
