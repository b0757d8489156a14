/*
 * Typed holder for the activity_h5_web layout, with two public views, loadingView and view, plus a
 * nullable H5WebViewModel slot set by the subclass. The inflate overloads and bind resolve through
 * ViewDataBinding with R.layout.activity_h5_web. Those without a component argument use
 * DataBindingUtil's default component.
 */
package com.evrenix.szllx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrenix.sdkdemo.app.webView.model.H5WebViewModel;
import com.evrenix.szllx.R;

public abstract class ActivityH5WebBinding extends ViewDataBinding {
    /**
     * loadingView is typed as plain View, so callers get only View methods unless they cast it.
     */
    @NonNull
    public final View loadingView;
    @NonNull
    public final FrameLayout view;
    @Bindable
    protected H5WebViewModel mViewModel;

    protected ActivityH5WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View loadingView, FrameLayout view) {
        // The subclass supplies the views already cast to their types; this class only stores
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.view = view;
    }

    public abstract void setViewModel(@Nullable H5WebViewModel viewModel);

    @Nullable
    public H5WebViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the deprecated two-argument form with
        // the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is added to root.
        return ViewDataBinding.<ActivityH5WebBinding>inflateInternal(
              inflater, R.layout.activity_h5_web, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityH5WebBinding>inflateInternal(
              inflater, R.layout.activity_h5_web, null, false, component);
    }

    @NonNull
    public static ActivityH5WebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityH5WebBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that was already inflated from activity_h5_web; the cast narrows the
        // returned base type.
        return (ActivityH5WebBinding) ViewDataBinding.bind(component, view, R.layout.activity_h5_web);
    }
}
