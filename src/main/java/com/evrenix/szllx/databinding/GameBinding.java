package com.evrenix.szllx.databinding;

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
    /**
     * Parent view that other code fills with ad views; the binding itself puts nothing in it.
     */
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView nativeAdButton;
    @NonNull
    public final android.widget.TextView interstitialAdButton;
    @NonNull
    public final android.widget.TextView rewardVideoButton;
    @Bindable
    protected GameViewModel mViewModel;

    protected GameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView nativeAdButton, android.widget.TextView interstitialAdButton, android.widget.TextView rewardVideoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.nativeAdButton = nativeAdButton;
        this.interstitialAdButton = interstitialAdButton;
        this.rewardVideoButton = rewardVideoButton;
    }

    /**
     * Setter for the layout's vm variable; the concrete subclass decides whether setting it also
     * triggers a rebind.
     */
    public abstract void setVm(@Nullable GameViewModel viewModel);

    @Nullable
    public GameViewModel getVm() {
        return mViewModel;
    }

    @NonNull
    public static GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses R.layout.activity_game; attachToRoot decides whether the inflated tree is added to
        // root or only takes its layout parameters.
        return ViewDataBinding.<GameBinding>inflateInternal(inflater, R.layout.activity_game, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameBinding bind(@NonNull View view) {
        // Expects a view from activity_game; the result is cast to this type without a check.
        return (GameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_game);
    }
}
