/*
 * Declares the typed view holder for the activity_game_web layout: twelve public final view
 * references and a nullable GameWebViewModel slot. The views are passed in by the implementing
 * subclass's constructor. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_game_web. The
 * forms without a component argument fill in DataBindingUtil's default component.
 */
package com.evrenix.szllx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrenix.sdkdemo.app.gamesWeb.model.GameWebViewModel;
import com.evrenix.szllx.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ActivityGameWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final TextView addesc;
    @NonNull
    public final FrameLayout banner;
    @NonNull
    public final FrameLayout customContainer;
    @NonNull
    public final NativeAdContainer mContainer;
    @NonNull
    public final RelativeLayout news;
    @NonNull
    public final ImageView nimage;
    @NonNull
    public final FrameLayout view;
    @NonNull
    public final FrameLayout view1;
    @NonNull
    public final LinearLayout viewAD;
    @NonNull
    public final ImageView wimage;
    @Bindable
    protected GameWebViewModel mViewModel;

    protected ActivityGameWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView adImage, TextView adTitle, TextView addesc, FrameLayout banner,
        FrameLayout customContainer, NativeAdContainer mContainer, RelativeLayout news,
        ImageView nimage, FrameLayout view, FrameLayout view1, LinearLayout viewAD,
        ImageView wimage) {
        // _localFieldCount tells the base class how many observable slots to reserve; the subclass
        // passes 0 because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
        this.adTitle = adTitle;
        this.addesc = addesc;
        this.banner = banner;
        this.customContainer = customContainer;
        this.mContainer = mContainer;
        this.news = news;
        this.nimage = nimage;
        this.view = view;
        this.view1 = view1;
        this.viewAD = viewAD;
        this.wimage = wimage;
    }

    public abstract void setViewModel(@Nullable GameWebViewModel viewModel);

    @Nullable
    public GameWebViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument deprecated inflate with the default component, so the
        // result has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is added to root.
        return ViewDataBinding.<ActivityGameWebBinding>inflateInternal(
              inflater, R.layout.activity_game_web, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree gets no parent layout parameters
        // and is attached nowhere.
        return ViewDataBinding.<ActivityGameWebBinding>inflateInternal(
              inflater, R.layout.activity_game_web, null, false, component);
    }

    @NonNull
    public static ActivityGameWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that was already inflated from activity_game_web; the cast narrows the
        // base binding type that is returned.
        return (ActivityGameWebBinding) ViewDataBinding.bind(component, view, R.layout.activity_game_web);
    }
}
