/*
 * Declares the menu screen's binding. The subclass constructor fills the three TextView fields
 * once from the mapped views, and mViewModel holds what setViewModel stores and getViewModel
 * returns. inflate builds the activity_main view tree and its binding in one step, while bind
 * wraps a view already inflated from that layout. Both use the default binding component.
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

import com.evrenix.sdkdemo.app.home.model.MainViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_main: the three entries of the menu screen.
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView game;
    @NonNull
    public final android.widget.TextView guan;
    @NonNull
    public final android.widget.TextView ceshi;
    /**
     * Bindable, so the layout's viewModel variable has an id in BR; the subclass reports a new
     * value with notifyPropertyChanged.
     */
    @Bindable
    protected MainViewModel mViewModel;

    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView game, android.widget.TextView guan, android.widget.TextView ceshi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.game = game;
        this.guan = guan;
        this.ceshi = ceshi;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding bind(@NonNull View view) {
        // The view must be the root of an activity_main layout, since the binding is looked up by
        // that layout id.
        return (MainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
