/*
 * Binds the create-measurement form to its view model in both directions. setViewModel flags bit
 * 0x1 and requests a rebind, and executeBindings then copies the name and volume into the two edit
 * texts and hides the form container while the view model is loading. Text typed into either field
 * flows back through an InverseBindingListener to setName or setVolume. A click on the button
 * reaches onSaveClick through _internalCallbackOnClick. These listeners are attached only in a
 * pass where bit 0x2 from invalidateAll is set, and the constructor guarantees that for the first
 * pass.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.BR;

public class FragmentCreateMeasurementBindingImpl extends FragmentCreateMeasurementBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are mapped by id; mapBindings fills five slots, with the root scroll view at 0
        // and the bound children at 1 to 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    /**
     * Created once in the constructor and reused, so attaching it again on later full passes sets
     * the same listener instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentCreateMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCreateMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.scroll.setTag(null);
        setRootTag(root);
        // The 1 is the source id passed back to _internalCallbackOnClick, which ignores it because
        // this layout has a single click target.
        mCallback8 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
        // Runs after every view field and mCallback8 are assigned, so the scheduled first pass
        // finds them set. The flags become 0x2, so that pass binds the values and also attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 alone still passes the 0x3 value mask and the
                // 0x2 listener mask in executeBindings.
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
        // 14 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x1 makes the next pass re-read name, volume and loading state without attaching the
        // listeners again; notifyPropertyChanged tells observers of this binding that viewModel
        // changed.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Takes a snapshot and clears it under the lock. A change flagged while this pass runs
            // sets bits again and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVolume = null;
        int viewModelIsLoadingViewGoneViewVisible = 0;
        java.lang.String viewModelName = null;
        boolean viewModelIsLoading = false;
        com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, name and volume stay null and isLoading stays false, so
                // both fields are cleared and the form is shown.
                if (viewModel != null) {
                    // read viewModel.volume
                    viewModelVolume = viewModel.getVolume();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // hide the form while loading
                viewModelIsLoadingViewGoneViewVisible = ((viewModelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isLoading true gives GONE for the container and false gives VISIBLE.
            this.mboundView1.setVisibility(viewModelIsLoadingViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVolume);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Passing the inverse listener as the after-change hook is what writes edits back. It
            // runs only on passes with bit 0x2, so a plain setViewModel pass (0x1) leaves the
            // watchers attached earlier in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel viewModel = mViewModel;

        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSaveClick(callbackArg_0);
        }
    }
    // Writes text typed into the name field back to the view model
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a string; without a view model the edit is not stored
            // anywhere.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    // Writes text typed into the volume field back to the view model
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Works like the name field: the text is read as a string and goes to setVolume only
            // when a view model exists.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setVolume(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 0x2 before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
