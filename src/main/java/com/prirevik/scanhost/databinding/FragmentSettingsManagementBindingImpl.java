/*
 * Binds the management settings screen to a SettingsManagementViewModel. A switch mirrors the view
 * model's uniqueItemBarcode ObservableBoolean in both directions, and a container is hidden while
 * isLoading is true. The two observables live in registration slots 0 and 1. Their changes, a new
 * view model and a full invalidation are tracked as dirty bits 0x1, 0x2, 0x4 and 0x8, and
 * executeBindings updates only the views those bits reach. Toggling the switch writes to the
 * observable, whose notification then marks bit 0x1 and reapplies the same checked state.
 */
package com.prirevik.scanhost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.BR;

public class FragmentSettingsManagementBindingImpl extends FragmentSettingsManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The container that is hidden while the view model is loading.
     */
    @NonNull
    private final LinearLayoutCompat mboundView1;
    /**
     * The switch that mirrors uniqueItemBarcode.
     */
    @NonNull
    private final SwitchCompat mboundView2;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x8.
     * It is always accessed under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public FragmentSettingsManagementBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 3 views: index 0 is the scroll root, 1 is the container and 2 is the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsManagementBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two observable slots: slot 0 for uniqueItemBarcode and slot 1 for isLoading.
        super(bindingComponent, root, 2
                , (android.widget.ScrollView) bindings[0]
        );
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.scroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone falls inside both 0xd and 0xe, so every view update runs, along with
            // the 0x8-only listener setup.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.settings.management.SettingsManagementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.prirevik.scanhost.ui.settings.management.SettingsManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 rereads and re-registers both observables, but does not reattach the switch
            // listener, which reads mViewModel on each toggle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 maps to bit 0x2. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUniqueItemBarcode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUniqueItemBarcode(androidx.databinding.ObservableBoolean ViewModelUniqueItemBarcode, int fieldId) {
        // Marks only 0x1, so the next pass reapplies the switch and leaves the visibility alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Marks only 0x2, so the next pass recomputes only the container's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.ui.settings.management.SettingsManagementViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelUniqueItemBarcode = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelUniqueItemBarcodeGet = false;
        boolean viewModelIsLoadingGet = false;

        // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2. Example: an isLoading flip gives flags 0x2.
        // Since 0x2 & 0xd is 0, the switch is left alone, while 0x2 & 0xe is non-zero, so the
        // visibility is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.uniqueItemBarcode
                    viewModelUniqueItemBarcode = viewModel.getUniqueItemBarcode();
                }
                // With no view model, null is registered, which drops the old listener, and the
                // switch is shown unchecked.
                updateRegistration(0, viewModelUniqueItemBarcode);


                if (viewModelUniqueItemBarcode != null) {
                    // read viewModel.uniqueItemBarcode.get()
                    viewModelUniqueItemBarcodeGet = viewModelUniqueItemBarcode.get();
                }
            }
            if((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Same for slot 1. A new view model's isLoading replaces the previous
                // registration.
                updateRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isLoading.get() ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // isLoading.get() returning true hides the container with View.GONE. A false value, or
            // no view model, shows it.
            this.mboundView1.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The setChecked adapter calls the switch only when its state differs, so the echo of
            // the user's own toggle does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelUniqueItemBarcodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The OnCheckedChangeListener is null, so only the inverse listener reacts to toggles.
            // It is attached once per full invalidation.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
    }
    /**
     * Reads isChecked after each toggle and sets it on uniqueItemBarcode. If the view model or the
     * observable is null, the toggle is dropped and the view model is left unchanged.
     */
    private  InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.uniqueItemBarcode.get()
            //         is viewModel.uniqueItemBarcode.set((boolean) callbackArg_0)
            boolean callbackArg0 = mboundView2.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.uniqueItemBarcode
            androidx.databinding.ObservableBoolean viewModelUniqueItemBarcode = null;
            // viewModel.uniqueItemBarcode != null
            boolean viewModelUniqueItemBarcodeJavaLangObjectNull = false;
            // viewModel
            com.prirevik.scanhost.ui.settings.management.SettingsManagementViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUniqueItemBarcode = viewModel.getUniqueItemBarcode();

                viewModelUniqueItemBarcodeJavaLangObjectNull = (viewModelUniqueItemBarcode) != (null);
                if (viewModelUniqueItemBarcodeJavaLangObjectNull) {




                    viewModelUniqueItemBarcode.set(((boolean) (callbackArg0)));
                }
            }
        }
    };
    static {
        // There are no included layouts and no id-only views, so all 3 views come from their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
