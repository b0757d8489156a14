/*
 * Abstract typed binding for activity_cash that holds the CashViewModel variable. It offers two
 * ways to get an instance, inflating the layout or binding a root that is already inflated, and
 * both go through the default binding component. The layout declares no named views, so the
 * constructor takes only the component, the root and the count of observed fields.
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

import com.evrenix.sdkdemo.app.cash.model.CashViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_cash.
 */
public abstract class ActivityCashBinding extends ViewDataBinding {
    @Bindable
    protected CashViewModel mViewModel;

    protected ActivityCashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CashViewModel viewModel);

    @Nullable
    public CashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCashBinding>inflateInternal(inflater, R.layout.activity_cash, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashBinding bind(@NonNull View view) {
        // The view must be the root of activity_cash and carry its layout tag, or the mapper's tag
        // check throws.
        return (ActivityCashBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cash);
    }
}
