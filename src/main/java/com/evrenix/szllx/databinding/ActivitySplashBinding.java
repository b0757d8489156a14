/*
 * Gives typed access to the splash layout's single FrameLayout and holds the SplashViewModel
 * variable for it. Both static factories go through ViewDataBinding with the default binding
 * component and R.layout.activity_splash. They return whatever concrete binding data binding
 * creates for that layout. setViewModel is left to that subclass.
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

import com.evrenix.sdkdemo.app.home.model.SplashViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_splash.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout view;
    @Bindable
    protected SplashViewModel mViewModel;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed straight through; when it is false, root only supplies layout
        // parameters and the caller must add the returned root view itself.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_splash; the cast assumes the binding found or
        // created for it is of this type.
        return (ActivitySplashBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
    }
}
