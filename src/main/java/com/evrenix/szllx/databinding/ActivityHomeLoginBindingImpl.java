/*
 * Connects the home login layout to a HomeLoginViewModel. Three observable strings (phone, code
 * and loginText) drive the two edit fields and the login text view, edits flow back into phone and
 * code, and three commands become click handlers. Each source of change sets its own bit in
 * mDirtyFlags under the lock, and executeBindings reads and clears that word, then refreshes only
 * the parts whose bits are set. setViewModel and invalidateAll request a rebind directly; a change
 * in a registered field reaches onFieldChange, and a true result there leads to one.
 */
package com.evrenix.szllx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel;

import com.evrenix.szllx.R;

/**
 * Binds the view model's commands to the clicks of their views, and keeps the phone and code fields in
 * two-way sync with the view model.
 */
public class ActivityHomeLoginBindingImpl extends ActivityHomeLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the private constructor: slot 2 is cast to
        // EditText for code, and slot 5 for phone.
        sViewsWithIds.put(R.id.bac_view, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.code_butt, 3);
        sViewsWithIds.put(R.id.del, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.phone_login, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    /**
     * The phone field feeds the model's phone field; each edit also runs the model's textChanged.
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of the phone field once the watcher is attached; with no model, or a
        // model with no phone field, the edit stays in the view only.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.phone
            String textString = TextViewBindingAdapter.getTextString(phone);
            HomeLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(textString);
                }
            }
        }
    };
    /**
     * Passes the new text, as a String, to the model's textChanged command on every change; with
     * no model or no command it does nothing.
     */
    private TextViewBindingAdapter.OnTextChanged phoneandroidOnTextChanged = new TextViewBindingAdapter.OnTextChanged() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            HomeLoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getTextChanged() != null) {
                viewModel.getTextChanged().execute(s.toString());
            }
        }
    };
    /**
     * The code field's inverse listener works like the phone one but runs no extra command; it
     * only copies the edit into viewModel.code, whose change then sets flag 0x2.
     */
    private InverseBindingListener codeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.code
            String textString = TextViewBindingAdapter.getTextString(code);
            HomeLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.set(textString);
                }
            }
        }
    };

    public ActivityHomeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the id-only views 1 to 6 and the unnamed bind button 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields are tracked locally: index 0 phone, 1 code, 2 loginText.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the root and on the untagged text view drops the layout markers
        // once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the init flag, and it alone matches every mask in executeBindings, so
                // the first pass sets all texts, registers all fields and attaches the watchers
                // and clicks.
                mDirtyFlags = 0x10L;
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
            // 0x8 makes the next pass reread all three fields and rebind the clicks. For example,
            // replacing the model alone refreshes the phone, code and loginText text, but the
            // watchers stay as first attached because 0x10 is not set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.evrenix.szllx.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole ObservableField value changed; the local field sets its flag.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                // localFieldId is the slot given to updateRegistration, so a change in phone (slot
                // 0) sets 0x1 and one in loginText (slot 2) sets 0x4.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three fields are read from the model on each pass, even when only some of them are
        // used; a null model leaves all three null.
        com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel viewModel = mViewModel;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelCode = null;
        ObservableField<String> viewModelLoginText = null;
        if (viewModel != null) {
            viewModelPhone = viewModel.getPhone();
            viewModelCode = viewModel.getCode();
            viewModelLoginText = viewModel.getLoginText();
        }
        // 0x19 = phone (0x1) + viewModel (0x8) + init (0x10), and likewise for code and loginText.
        if ((dirtyFlags & 0x19L) != 0) {
            // Moves the slot-0 listener to the current phone field, so a new model's field is
            // watched instead of the old one's; a null field leaves nothing registered there.
            updateRegistration(0, viewModelPhone);
            // Worked case: after the user types, only flag 0x1 is set, so only this block runs,
            // because 0x1 shares no bit with 0x1a, 0x1c, 0x10 or 0x18.
            TextViewBindingAdapter.setText(this.phone, viewModelPhone != null ? viewModelPhone.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, viewModelCode);
            TextViewBindingAdapter.setText(this.code, viewModelCode != null ? viewModelCode.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, viewModelLoginText);
            // loginText goes to mboundView7, the one bound view outside sViewsWithIds, which is
            // also the view that runs the login command below.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelLoginText != null ? viewModelLoginText.get() : null);
        }
        // Watchers are attached only on the init pass.
        if ((dirtyFlags & 0x10L) != 0) {
            // The phone field gets both the textChanged hook and the inverse listener; the code
            // field gets only its inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.phone, (TextViewBindingAdapter.BeforeTextChanged)null, phoneandroidOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null
            , phoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.code, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null
            , codeandroidTextAttrChanged);
        }
        // Clicks need a model: 0x18 is the viewModel flag plus the init flag, so clicks are bound
        // on the first pass and whenever setViewModel runs with a non-null model.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.codeButt, viewModel.getYzmClick(), false);
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.del, viewModel.getDel_phone(), false);
            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel.getLogin(), false);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the word to the init flag.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.loginText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
