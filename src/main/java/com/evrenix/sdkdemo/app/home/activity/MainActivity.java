/*
 * Hosts the home screen: it supplies the main layout and the binding variable id for the view
 * model, and once data is initialised it hands itself and its binding to the view model.
 */
package com.evrenix.sdkdemo.app.home.activity;

import android.os.Bundle;

import com.evrenix.sdkdemo.app.home.model.MainViewModel;
import com.evrenix.szllx.BR;
import com.evrenix.szllx.R;
import com.evrenix.szllx.databinding.MainBinding;
import com.veltelin.mvvm.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity<MainBinding, MainViewModel> {
    @Override
    public void initData() {
        super.initData();
        // The binding must already exist when initData runs; a null binding throws here instead of
        // reaching setData.
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        model.setData(this, binding);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
