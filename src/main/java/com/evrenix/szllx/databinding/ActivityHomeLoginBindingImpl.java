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
public class ActivityHomeLoginBindingImpl extends ActivityHomeLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bac_view, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.code_butt, 3);
        sViewsWithIds.put(R.id.del, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.phone_login, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (com.evrenix.szllx.BR.viewModel == variableId) {
            setViewModel((com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.codeButt, viewModel.getYzmClick(), false);
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.del, viewModel.getDel_phone(), false);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
