/*
 * Makes the menu screen's binding. The constructor maps the root LinearLayout and the three
 * TextViews into a four-slot array. invalidateAll sets bit 0x2 and setViewModel sets bit 0x1, and
 * each schedules a rebind. executeBindings reads and clears the mask under the lock. When either
 * bit was set and a view model is present, it gives game, guan and ceshi click listeners that run
 * the view model's commands through ViewAdapter.onClickCommand. The listeners are therefore set on
 * the first pass after a model arrives and again each time the model is replaced.
 */
package com.evrenix.szllx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrenix.szllx.R;

/**
 * Binds the view model's commands to the clicks of their views.
 */
public class MainBindingImpl extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game, 1);
        sViewsWithIds.put(R.id.guan, 2);
        sViewsWithIds.put(R.id.ceshi, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the next pass rebind even if the model has not changed; bit 0x1
                // belongs to setViewModel.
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
        if (com.evrenix.szllx.BR.viewModel == variableId) {
            setViewModel((com.evrenix.sdkdemo.app.home.model.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evrenix.sdkdemo.app.home.model.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the model bit under the same lock that executeBindings uses, so the bit cannot
            // be lost between its read and its clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the bindable viewModel property that it changed, then schedules
        // executeBindings.
        notifyPropertyChanged(com.evrenix.szllx.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrenix.sdkdemo.app.home.model.MainViewModel viewModel = mViewModel;
        // After construction and setViewModel the mask is 0x3, and 0x3 & 0x3 is non-zero, so the
        // listeners are set. With a null model the mask is still cleared and the views keep any
        // listeners from a previous model.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The false is isThrottleFirst; the shown adapter's listener runs the command on each
            // click.
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.game, viewModel.getGame(), false);
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.guan, viewModel.getGuan(), false);
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.ceshi, viewModel.getCeshi(), false);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
