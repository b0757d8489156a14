/*
 * Concrete login binding. Unlike the other bindings here, setting the view model marks bit 0x1
 * dirty, notifies BR.viewModel and requests a rebind. executeBindings then wires the login
 * button's click command and the check box's state and listener from that model. The dirty flags
 * are shared between these paths and are always accessed under the binding's lock.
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
public class ActivityWxLoginBindingImpl extends ActivityWxLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checked_text, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.check, 3);
        // Slots 1 to 4 follow the parent constructor's order of checked text, loading view, check
        // box and button; slot 0 is the root FrameLayout, hence 5 slots in mapBindings.
        sViewsWithIds.put(R.id.wx_button, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWxLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWxLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2; the first pass still skips wiring until a
        // non-null model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this the flags are exactly 0x2, so 0x2 & 0x3 is nonzero and the next
                // executeBindings rewires from the current model.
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
            // Only BR.viewModel is accepted and other ids return false; a value of another type
            // throws ClassCastException from the cast.
            setViewModel((com.evrenix.sdkdemo.app.login.model.WxLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evrenix.sdkdemo.app.login.model.WxLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new model; ORed so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered for BR.viewModel on this binding see the new model before the
        // rebind runs.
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
        com.evrenix.sdkdemo.app.login.model.WxLoginViewModel viewModel = mViewModel;
        // The mask 0x3 covers both the model bit and the invalidate-all bit. For example, flags
        // 0x2 give 0x2 & 0x3 = 0x2, which is nonzero, so the views are wired. With a null model
        // nothing runs, and the views keep any command and listener set on an earlier pass.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.wxButton, viewModel.getWxlogin(), false);
            // The lambda below captures this final local, so each listener forwards to the model
            // that was current when it was installed.
            final com.evrenix.sdkdemo.app.login.model.WxLoginViewModel model = viewModel;
            // The checked state is set before the new listener is installed, so this write does
            // not call the new model's setonCheck. A listener from an earlier pass may still be
            // attached at this point.
            this.check.setChecked(model.getCheck().get());
            // Forwards each user toggle with the button's Context and the new state; the model is
            // never asked to write the check box back here.
            this.check.setOnCheckedChangeListener((button, checked) -> model.setonCheck(button.getContext(), checked));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
