/*
 * Gives typed access to the web layout's return image, title text and WebView, and holds a
 * WebViewModel variable for that layout. inflate and bind both resolve R.layout.activity_web
 * through ViewDataBinding with the default binding component and return the concrete binding made
 * for it. setViewModel is left abstract for that subclass to implement.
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

import com.evrenix.sdkdemo.app.webView.model.WebViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_web.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView returnImage;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.webkit.WebView view;
    @Bindable
    protected WebViewModel mViewModel;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView returnImage, android.widget.TextView title, android.webkit.WebView view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.returnImage = returnImage;
        this.title = title;
        this.view = view;
    }

    public abstract void setViewModel(@Nullable WebViewModel viewModel);

    @Nullable
    public WebViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false root only provides
        // layout parameters, and a null root gives none.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_web; the cast trusts the binding returned for it
        // to be of this type.
        return (ActivityWebBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
    }
}
