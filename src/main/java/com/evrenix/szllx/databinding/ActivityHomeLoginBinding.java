/*
 * Typed holder for the activity_home_login layout. It has six public views and a nullable
 * HomeLoginViewModel slot; the views are two LinearLayouts, the code and phone EditTexts, the
 * codeButt TextView and the del ImageView. The inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_home_login. Those
 * without a component argument use DataBindingUtil's default component.
 */
package com.evrenix.szllx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel;
import com.evrenix.szllx.R;

public abstract class ActivityHomeLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bacView;
    @NonNull
    public final EditText code;
    @NonNull
    public final TextView codeButt;
    @NonNull
    public final ImageView del;
    @NonNull
    public final EditText phone;
    @NonNull
    public final LinearLayout phoneLogin;
    /**
     * mViewModel is the layout's viewModel variable; getViewModel returns null until the
     * subclass's setViewModel has stored one.
     */
    @Bindable
    protected HomeLoginViewModel mViewModel;

    protected ActivityHomeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bacView, EditText code, TextView codeButt, ImageView del, EditText phone,
        LinearLayout phoneLogin) {
        // _localFieldCount is the number of observable slots the subclass will use; the base class
        // reserves them before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bacView = bacView;
        this.code = code;
        this.codeButt = codeButt;
        this.del = del;
        this.phone = phone;
        this.phoneLogin = phoneLogin;
    }

    public abstract void setViewModel(@Nullable HomeLoginViewModel viewModel);

    @Nullable
    public HomeLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHomeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeLoginBinding>inflateInternal(
              inflater, R.layout.activity_home_login, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHomeLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the result is detached and no parent layout parameters are
        // applied to its root.
        return ViewDataBinding.<ActivityHomeLoginBinding>inflateInternal(
              inflater, R.layout.activity_home_login, null, false, component);
    }

    @NonNull
    public static ActivityHomeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Used for a view already inflated from activity_home_login; the cast narrows the returned
        // base binding type.
        return (ActivityHomeLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_home_login);
    }
}
