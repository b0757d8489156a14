/*
 * Gives typed access to the withdrawal layout's ImageView and FrameLayout and holds a
 * WithdrawalViewModel variable for it. Its inflate and bind factories pass
 * R.layout.activity_withdrawal and the default binding component to ViewDataBinding, which returns
 * the concrete binding for that layout. setViewModel is declared abstract and implemented there.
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

import com.evrenix.sdkdemo.app.play.model.WithdrawalViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_withdrawal.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.FrameLayout view;
    @Bindable
    protected WithdrawalViewModel mViewModel;

    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.FrameLayout view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.view = view;
    }

    public abstract void setViewModel(@Nullable WithdrawalViewModel viewModel);

    @Nullable
    public WithdrawalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated tree is added to root or
        // only uses its layout parameters.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull View view) {
        // Expects a view from activity_withdrawal; the result is cast to this type without a
        // check.
        return (ActivityWithdrawalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdrawal);
    }
}
