/*
 * Keeps a products screen in step with a ProductsViewModel: a count label, a RecyclerView and an
 * included empty-list placeholder binding. Setting the view model, or a change in its observable
 * productsCount or showProducts field, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the values whose
 * bits are set, and pushes text and visibility to the views. The placeholder binding is
 * invalidated, given the lifecycle owner and executed together with this one. showProducts decides
 * which of the list and the placeholder is shown: one is VISIBLE and the other GONE.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;

public class FragmentProductsBindingImpl extends FragmentProductsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots; the entry for slot 0, the root, says that slot 3 holds
        // the included placeholder layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"list_empty_placeholder"},
            new int[] {3},
            new int[] {R.layout.list_empty_placeholder});
        // No views are tracked by id alone; every bound view sits in the bindings array by index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Included placeholder binding from slot 3; hasPendingBindings and executeBindings both
     * consult it, so it never lags behind this binding.
     */
    @NonNull
    private final com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding mboundView3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a four-slot array: 0 root layout, 1 count
        // label, 2 list, 3 placeholder binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, index 0 for productsCount and index 1 for
        // showProducts, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag the view carried while being located in the bindings array.
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding) bindings[3];
        // Registers the placeholder as a child binding, so it follows this binding's rebinds.
        setContainedBinding(this.mboundView3);
        this.productsRecyclerView.setTag(null);
        this.productsWrapper.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass binds all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the all-ones start value; 0x8 lies in both
                // the 0xd and 0xe masks, so both the label text and the visibilities are rebound.
                mDirtyFlags = 0x8L;
        }
        // The child has its own flags, so it must be invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in the placeholder both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false and leaves state
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.products.ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prirevik.scanhost.ui.products.ProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes the text and
            // the visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // count field, 1 for the show flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductsCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProducts((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductsCount(androidx.databinding.ObservableField<java.lang.String> ViewModelProductsCount, int fieldId) {
        // Only fieldId 0 marks the count dirty; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProducts(androidx.databinding.ObservableBoolean ViewModelShowProducts, int fieldId) {
        // Same rule as for the count, but the change sets bit 0x2, which only the visibility mask
        // 0xe covers.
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
            // Copies and clears the bits in one locked step, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot switch objects partway
        // through the pass.
        com.prirevik.scanhost.ui.products.ProductsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelProductsCount = null;
        java.lang.String viewModelProductsCountGet = null;
        androidx.databinding.ObservableBoolean viewModelShowProducts = null;
        boolean viewModelShowProductsGet = false;
        int viewModelShowProductsViewVISIBLEViewGONE = 0;
        int viewModelShowProductsViewGONEViewVISIBLE = 0;

        // 0xf is any of the four bits: count changed, show flag changed, view model set, or
        // everything invalidated.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. A new view model, 0x4, gives 0x4 & 0xd = 0x4, so the count
            // is reread; a show-flag change alone, 0x2, gives 0 and skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productsCount
                        viewModelProductsCount = viewModel.getProductsCount();
                    }
                    // Points slot 0 at the current field, even when it is null, so later changes
                    // to that field reach onFieldChange.
                    updateRegistration(0, viewModelProductsCount);


                    // With no view model or no field, the text stays null and the label is
                    // cleared.
                    if (viewModelProductsCount != null) {
                        // read viewModel.productsCount.get()
                        viewModelProductsCountGet = viewModelProductsCount.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8, the bits that can change which view is shown.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProducts
                        viewModelShowProducts = viewModel.getShowProducts();
                    }
                    // Points slot 1 at the current show flag, even when it is null, so later
                    // changes to that flag reach onFieldChange.
                    updateRegistration(1, viewModelShowProducts);


                    if (viewModelShowProducts != null) {
                        // read viewModel.showProducts.get()
                        viewModelShowProductsGet = viewModelShowProducts.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowProductsGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showProducts.get() ? View.VISIBLE : View.GONE
                    viewModelShowProductsViewVISIBLEViewGONE = ((viewModelShowProductsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showProducts.get() ? View.GONE : View.VISIBLE
                    viewModelShowProductsViewGONEViewVISIBLE = ((viewModelShowProductsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelProductsCountGet);
        }
        // When the flag is false, including when there is no view model, the list is GONE and the
        // placeholder is VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            // The placeholder binding takes the visibility as an int through its own setter.
            this.mboundView3.setIsVisible(viewModelShowProductsViewGONEViewVISIBLE);
            this.productsRecyclerView.setVisibility(viewModelShowProductsViewVISIBLEViewGONE);
        }
        // Runs the child's pending bindings after this pass, so a visibility just handed to it
        // shows in the same frame.
        executeBindingsOn(mboundView3);
    }
}
