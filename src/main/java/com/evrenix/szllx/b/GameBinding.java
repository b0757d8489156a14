package com.evrenix.szllx.b;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrenix.sdkdemo.app.came.model.GameViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_game: the ad container and the three ad buttons.
 */
public abstract class GameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;
    @Bindable
    protected GameViewModel mViewModel;

    protected GameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout a, android.widget.TextView b, android.widget.TextView c, android.widget.TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public abstract void setVm(@Nullable GameViewModel viewModel);

    @Nullable
    public GameViewModel getVm() {
        return mViewModel;
    }

    @NonNull
    public static GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GameBinding>inflateInternal(inflater, R.layout.activity_game, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameBinding bind(@NonNull View view) {
        return (GameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_game);
    }
}
