/*
 * Binds the settings screen's two switches in both directions to the ObservableBoolean flags
 * usePhoto and useQuantity on SettingsViewModel, and sends their clicks to the view model's save
 * methods. The two observables sit in local field slots 0 and 1. When one of them changes,
 * onFieldChange sets its dirty bit, a rebind follows, and executeBindings re-reads only that flag.
 * Four bits track pending work: 0x1 usePhoto, 0x2 useQuantity, 0x4 view model replaced, and 0x8
 * full invalidation, which also installs the listeners. On a tap the switch toggles first, so the
 * inverse listener writes the flag before the click callback runs.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 3 to 5, so mapBindings
        // can place the three cards without tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exportFormat, 3);
        sViewsWithIds.put(R.id.fileFormat, 4);
        sViewsWithIds.put(R.id.managementSettings, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root ConstraintLayout, 1 and 2 the switches found by tag, and 3 to 5
        // the cards taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, filled by updateRegistration(0, …) and updateRegistration(1, …) in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        // The cards are not touched here because they were found by id through sViewsWithIds.
        this.settingsLinearLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets 0x8, which passes both masks 0xd and 0xe, so the first pass reads
        // both flags and installs all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prirevik.scanhost.ui.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model makes the next pass re-read and
            // re-register both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number is the first argument that executeBindings passed to
                // updateRegistration: 0 for usePhoto, 1 for useQuantity.
                return onChangeViewModelUsePhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUseQuantity((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsePhoto(androidx.databinding.ObservableBoolean ViewModelUsePhoto, int fieldId) {
        // ObservableBoolean reports a change of its value with field id 0. Returning true tells
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseQuantity(androidx.databinding.ObservableBoolean ViewModelUseQuantity, int fieldId) {
        // Same rule as for usePhoto, but it marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.ui.settings.SettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelUsePhoto = null;
        boolean viewModelUsePhotoGet = false;
        androidx.databinding.ObservableBoolean viewModelUseQuantity = null;
        boolean viewModelUseQuantityGet = false;

        // 0xf covers all four bits, so nothing is read when no work is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd stands for a usePhoto change, a new view model or a full rebind. If only
            // useQuantity changed, 0x2 & 0xd = 0, so usePhoto is not re-read and switch 1 keeps
            // its state.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usePhoto
                        viewModelUsePhoto = viewModel.getUsePhoto();
                    }
                    // This call is made even with null, so a missing view model or flag removes
                    // the old registration in slot 0.
                    updateRegistration(0, viewModelUsePhoto);


                    // A missing observable leaves the value false, so the switch is shown
                    // unchecked.
                    if (viewModelUsePhoto != null) {
                        // read viewModel.usePhoto.get()
                        viewModelUsePhotoGet = viewModelUsePhoto.get();
                    }
            }
            // Mask 0xe mirrors 0xd for useQuantity: bit 0x2, 0x4 or 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useQuantity
                        viewModelUseQuantity = viewModel.getUseQuantity();
                    }
                    updateRegistration(1, viewModelUseQuantity);


                    if (viewModelUseQuantity != null) {
                        // read viewModel.useQuantity.get()
                        viewModelUseQuantityGet = viewModelUseQuantity.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelUsePhotoGet);
        }
        // Listeners are installed only on full invalidation. They read mViewModel when they fire,
        // so a replaced view model needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            // The checked listener also fires after the setChecked calls above and writes the same
            // value back. ObservableBoolean.set ignores a value that hasn't changed, so no rebind
            // loop follows.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            this.mboundView2.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelUseQuantityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.prirevik.scanhost.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // CompoundButton.performClick toggles the switch before it runs the click
                    // listener, so the inverse listener has already stored the new state in
                    // usePhoto by the time this call runs.
                    viewModel.saveUsePhotoValue(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.prirevik.scanhost.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // As in case 1, useQuantity already holds the switch's new state when this
                    // runs.
                    viewModel.saveUseQuantityValue(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Copies the photo switch's checked state into usePhoto, and does nothing when the view model
     * or its observable is null.
     */
    private  androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.usePhoto.get()
            //         is viewModel.usePhoto.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // viewModel
            com.prirevik.scanhost.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel.usePhoto
            androidx.databinding.ObservableBoolean viewModelUsePhoto = null;



            if ((viewModel) != (null)) {


                viewModelUsePhoto = viewModel.getUsePhoto();
                if ((viewModelUsePhoto) != (null)) {



                    viewModelUsePhoto.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the quantity switch's checked state into useQuantity, with the same null checks as
     * the photo listener.
     */
    private  androidx.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.useQuantity.get()
            //         is viewModel.useQuantity.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // localize variables for thread safety
            // viewModel
            com.prirevik.scanhost.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel.useQuantity
            androidx.databinding.ObservableBoolean viewModelUseQuantity = null;



            if ((viewModel) != (null)) {


                viewModelUseQuantity = viewModel.getUseQuantity();
                if ((viewModelUseQuantity) != (null)) {



                    viewModelUseQuantity.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
}
