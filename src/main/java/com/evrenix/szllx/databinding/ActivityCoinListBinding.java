/*
 * Abstract typed binding for activity_coin_list that holds the CoinListViewModel variable. inflate
 * builds the layout and its binding in one step, bind attaches to a root that is already inflated,
 * and both use the default binding component. The layout names no views, so the constructor takes
 * only the component, the root and the count of observed fields.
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

import com.evrenix.sdkdemo.app.cash.model.CoinListViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_coin_list.
 */
public abstract class ActivityCoinListBinding extends ViewDataBinding {
    @Bindable
    protected CoinListViewModel mViewModel;

    protected ActivityCoinListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CoinListViewModel viewModel);

    @Nullable
    public CoinListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCoinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCoinListBinding>inflateInternal(inflater, R.layout.activity_coin_list, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoinListBinding bind(@NonNull View view) {
        // Passing any view other than the tagged root of activity_coin_list makes the mapper's tag
        // check throw.
        return (ActivityCoinListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_coin_list);
    }
}
