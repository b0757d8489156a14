/*
 * Abstract typed binding for activity_feedback. Besides the FeedbackViewModel variable, it exposes
 * four views as final fields: the two edit fields cotent and emile, returnImage and title. Any
 * subclass must supply these views to the constructor. inflate and bind both go through the
 * default binding component and the mapper's tag check.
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

import com.evrenix.sdkdemo.app.home.model.FeedbackViewModel;
import com.evrenix.szllx.R;

/**
 * Typed view references for activity_feedback.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText cotent;
    @NonNull
    public final android.widget.EditText emile;
    @NonNull
    public final android.widget.ImageView returnImage;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * The view references are fixed at construction and never change, so callers may keep them for
     * the binding's lifetime.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText cotent, android.widget.EditText emile, android.widget.ImageView returnImage, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cotent = cotent;
        this.emile = emile;
        this.returnImage = returnImage;
        this.title = title;
    }

    /**
     * Each concrete binding decides whether setting the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return (ActivityFeedbackBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feedback);
    }
}
