package com.evrenix.sdkdemo.app.home.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.evrenix.sdkdemo.app.home.model.MainViewModel;
import com.evrenix.szllx.b.MainBinding;
import com.veltelin.mvvm.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen whose view model receives this activity and its binding after base setup.
 */
public final class MainActivity extends BaseActivity<MainBinding, MainViewModel> {
    @Override
    public void initData() {
        // Base setup runs first so model and binding exist before they are handed over.
        super.initData();
        MainViewModel mainViewModel = model;
        ViewDataBinding viewDataBinding = binding;
        // Fails here, with the field name, if no binding was created.
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "binding");
        mainViewModel.setData(this, (MainBinding) viewDataBinding);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return 2131361827;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
