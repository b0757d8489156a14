/*
 * Keeps a feedback form in two-way sync with a FeedbackViewModel. Three edit fields mirror the
 * view model's qq, phone and cotent observable strings, and mboundView4 runs the view model's
 * feedback command on click. Changes are recorded as bits in mDirtyFlags: observable changes
 * through onFieldChange, a new view model through setViewModel, and a full reset through
 * invalidateAll. They are applied later in executeBindings, which snapshots and clears the bits,
 * re-reads only the affected values, re-registers observers and pushes text into the views. Edits
 * flow back through the three text-attribute listeners, which are attached only on a full reset,
 * so the constructor's invalidateAll must run before any typing is captured.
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

import com.evrenix.sdkdemo.app.home.model.FeedbackViewModel;
import com.evrenix.szllx.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views that have ids but no bindings get fixed slots in the bindings array:
        // return_image takes slot 5 and title takes slot 6, after the root and bound views in
        // slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_image, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener cotentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.cotent
            String textString = TextViewBindingAdapter.getTextString(cotent);
            // If no view model is bound, or its cotent field is null, the typed text is dropped
            // rather than stored.
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCotent = viewModel.getCotent();
                if (viewModelCotent != null) {
                    viewModelCotent.set(textString);
                }
            }
        }
    };
    /**
     * Fired by the text watcher that executeBindings installs on emile. It stores the field's
     * current text into the view model's qq observable, which in turn marks flag 0x1 and queues a
     * rebind of emile.
     */
    private InverseBindingListener emileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.qq
            String textString = TextViewBindingAdapter.getTextString(emile);
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelQq = viewModel.getQq();
                if (viewModelQq != null) {
                    viewModelQq.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView3, the third edit field, feeding the view model's phone
     * observable.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.phone
            String textString = TextViewBindingAdapter.getTextString(mboundView3);
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(textString);
                }
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array: slot 0 is the root, slots
        // 1 to 4 are the views this class writes to, and slots 5 and 6 are the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration, one each for qq (0),
        // phone (1) and cotent (2).
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.cotent.setTag(null);
        this.emile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Ensures the first executeBindings pass carries flag 0x10, the only flag that attaches
        // the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards other pending bits. 0x10 alone still
                // selects every block in executeBindings, because each mask (0x19, 0x1a, 0x18,
                // 0x1c) includes it.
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
        // Variable id 1 is the viewModel variable; any other id returns false so the caller knows
        // it does not belong to this layout.
        if (1 == variableId) {
            setViewModel((com.evrenix.sdkdemo.app.home.model.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evrenix.sdkdemo.app.home.model.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 hits every value mask but not 0x10. A new view model therefore re-reads all
            // fields and the command and re-registers observers, but does not reattach the text
            // watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is qq, 1 is
        // phone, 2 is cotent.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQq((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCotent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQq(androidx.databinding.ObservableField<java.lang.String> ViewModelQq, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that id dirties the
        // view; any other id returns false and queues nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCotent(androidx.databinding.ObservableField<java.lang.String> ViewModelCotent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means changes that arrive during this pass set
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQqGet = null;
        java.lang.String viewModelPhoneGet = null;
        com.evrenix.sdkdemo.app.home.model.FeedbackViewModel viewModel = mViewModel;
        com.veltelin.mvvm.binding.data.command.BindingCommand viewModelFeedbackInvoke = null;
        java.lang.String viewModelCotentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQq = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCotent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;

        // 0x1f is the union of all five flags; with no bit set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 is qq (0x1), viewModel (0x8) and reset (0x10). Example: after qq.set("x")
            // only 0x1 is set, so this block runs, while 0x1 & 0x1a and 0x1 & 0x1c are both 0, so
            // the phone and cotent reads are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qq
                        viewModelQq = viewModel.getQq();
                    }
                    // Re-registering slot 0 moves the observer to whatever observable the current
                    // view model returns, or to none when it is null. Edits to a replaced view
                    // model's field then no longer dirty this binding.
                    updateRegistration(0, viewModelQq);


                    if (viewModelQq != null) {
                        // read viewModel.qq.get()
                        viewModelQqGet = viewModelQq.get();
                    }
            }
            // Mask 0x1a is phone (0x2), viewModel (0x8) and reset (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The feedback command has no flag of its own, so it is re-read only for a new view
            // model or a full reset (0x18).
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.feedback
                        viewModelFeedbackInvoke = viewModel.getFeedback();
                    }
            }
            // Mask 0x1c is cotent (0x4), viewModel (0x8) and reset (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cotent
                        viewModelCotent = viewModel.getCotent();
                    }
                    updateRegistration(2, viewModelCotent);


                    if (viewModelCotent != null) {
                        // read viewModel.cotent.get()
                        viewModelCotentGet = viewModelCotent.get();
                    }
            }
        }
        // When the view model or its cotent field is null, viewModelCotentGet stays null, and that
        // null is what gets written to the view.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cotent, viewModelCotentGet);
        }
        // The watchers carry the inverse listeners above, which write user edits back into the
        // view model; they are attached only under the reset flag.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cotent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , cotentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , emileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emile, viewModelQqGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneGet);
        }
        // Uses the same 0x18 mask as the command read above, so the click handler is replaced only
        // on a new view model or a full reset.
        if ((dirtyFlags & 0x18L) != 0) {

            com.veltelin.mvvm.binding.viewAdapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelFeedbackInvoke, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qq
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.cotent
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
