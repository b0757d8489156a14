/*
 * Concrete binding for activity_game_web that only wires up views. The constructor collects
 * thirteen views through mapBindings, hands twelve to the parent fields and keeps the root. No
 * layout expression reads the view model, so setViewModel only stores it, onFieldChange ignores
 * every change, and executeBindings only clears the dirty flags. hasPendingBindings is true from
 * construction until the first binding pass.
 */
package com.evrenix.szllx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrenix.szllx.R;

public class ActivityGameWebBindingImpl extends ActivityGameWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 go to the id-carrying views and slot 0 is the root FrameLayout, which
        // gives the 13 passed to mapBindings.
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.news, 3);
        sViewsWithIds.put(R.id.mContainer, 4);
        sViewsWithIds.put(R.id.viewAD, 5);
        sViewsWithIds.put(R.id.adTitle, 6);
        sViewsWithIds.put(R.id.custom_container, 7);
        sViewsWithIds.put(R.id.wimage, 8);
        sViewsWithIds.put(R.id.nimage, 9);
        sViewsWithIds.put(R.id.adImage, 10);
        sViewsWithIds.put(R.id.addesc, 11);
        sViewsWithIds.put(R.id.banner, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGameWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGameWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots. The casts follow the order of the parent constructor's
        // parameters, not the slot numbers: for example, adImage is slot 10 but comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and queues a pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evrenix.sdkdemo.app.gamesWeb.model.GameWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evrenix.sdkdemo.app.gamesWeb.model.GameWebViewModel ViewModel) {
        // No flag is set and no rebind is requested, so assigning the view model changes nothing
        // on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in this class, so there is never a change to accept here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
