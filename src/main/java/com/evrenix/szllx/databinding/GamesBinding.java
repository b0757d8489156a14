/*
 * Gives typed access to the games layout's three FrameLayout containers (banner, game container
 * and news) and holds a GamesViewModel for it. inflate and bind pass R.layout.activity_games and
 * the default binding component to ViewDataBinding, and return the concrete binding created for
 * that layout. setViewModel is abstract and is implemented by that binding.
 */
package com.evrenix.szllx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrenix.sdkdemo.app.game.model.GamesViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_games: the engine's container and the ad containers.
 */
public abstract class GamesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout banner;
    /**
     * Empty host view for content added by other code; nothing in this binding adds children to
     * it.
     */
    @NonNull
    public final android.widget.FrameLayout gameContainer;
    @NonNull
    public final android.widget.FrameLayout news;
    @Bindable
    protected GamesViewModel mViewModel;

    protected GamesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout banner, android.widget.FrameLayout gameContainer, android.widget.FrameLayout news) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.gameContainer = gameContainer;
        this.news = news;
    }

    public abstract void setViewModel(@Nullable GamesViewModel viewModel);

    @Nullable
    public GamesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false root only lends
        // layout parameters.
        return ViewDataBinding.<GamesBinding>inflateInternal(inflater, R.layout.activity_games, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GamesBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_games; the result is cast to this type without a
        // check.
        return (GamesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_games);
    }
}
