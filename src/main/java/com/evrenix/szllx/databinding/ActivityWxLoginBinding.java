/*
 * Gives typed access to the WeChat-login layout's checked text, loading view, check box and login
 * button, and holds a WxLoginViewModel for it. inflate and bind look up R.layout.activity_wx_login
 * through ViewDataBinding with the default binding component and return the concrete binding
 * created for it. That subclass implements setViewModel and uses the model to wire the button and
 * check box.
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

import com.evrenix.sdkdemo.app.login.model.WxLoginViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_wx_login.
 */
public abstract class ActivityWxLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView checkedText;
    /**
     * Typed as a plain View, so only View methods are available through this field.
     */
    @NonNull
    public final android.view.View loadingView;
    @NonNull
    public final android.widget.CheckBox check;
    @NonNull
    public final android.widget.TextView wxButton;
    @Bindable
    protected WxLoginViewModel mViewModel;

    protected ActivityWxLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView checkedText, android.view.View loadingView, android.widget.CheckBox check, android.widget.TextView wxButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedText = checkedText;
        this.loadingView = loadingView;
        this.check = check;
        this.wxButton = wxButton;
    }

    public abstract void setViewModel(@Nullable WxLoginViewModel viewModel);

    @Nullable
    public WxLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters
        // and the caller must add the returned view itself.
        return ViewDataBinding.<ActivityWxLoginBinding>inflateInternal(inflater, R.layout.activity_wx_login, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWxLoginBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_wx_login; the returned binding is cast to this
        // type without a check.
        return (ActivityWxLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wx_login);
    }
}
