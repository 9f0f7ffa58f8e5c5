/*
 * Implements the free-scan fragment binding. It maps the layout's views and two included
 * placeholder bindings, then shows at most one part at a time (the product list, the start-task
 * placeholder or the empty placeholder), chosen by the view model's observable layout state.
 * Setting the view model, or a change to its layout field, ORs bits into a dirty mask guarded by
 * the object lock and requests a rebind. executeBindings then takes a snapshot of the mask and
 * clears it, re-registers the observer on the current layout field and writes the three
 * visibilities. The included bindings are invalidated, given the lifecycle owner and executed
 * together with this binding.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout;

public class FragmentFreeScanBindingImpl extends FragmentFreeScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root view at binding index 0 hosts two included layouts, and their bindings go into
        // slots 2 and 3 of the five-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"list_start_task_placeholder", "list_empty_placeholder"},
            new int[] {2, 3},
            new int[] {R.layout.list_start_task_placeholder,
                R.layout.list_empty_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        // The action button carries no binding expression, so it is found by resource id and
        // placed in slot 4 instead of being found through a tag.
        sViewsWithIds.put(R.id.freeScanPhotoScan, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.prirevik.scanhost.databinding.ListStartTaskPlaceholderBinding mboundView2;
    @NonNull
    private final com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding mboundView3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFreeScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills five slots: 0 root, 1 product list, 2
        // and 3 included bindings, 4 action button. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFreeScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that executeBindings uses for
        // viewModel.layout.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.productsRecyclerView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (com.prirevik.scanhost.databinding.ListStartTaskPlaceholderBinding) bindings[2];
        // A contained binding routes its own rebind requests through this binding, so both update
        // in the same pass.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Stores this binding on the root view so later bind or lookup calls return it instead of
        // building a new one.
        setRootTag(root);
        // Forces the first executeBindings pass to compute every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because bit 0x10 means rebind everything.
                // executeBindings tests mask 0x19: 0x1 for a layout field change, 0x8 for a new
                // view model and 0x10 for everything.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty flags, so they are invalidated separately, and
        // hasPendingBindings checks them the same way.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller learns the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.optionID == variableId) {
            setOptionID((Integer) variable);
        }
        else if (BR.layout == variableId) {
            setLayout((com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.free_scan.FreeScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * setOptionID and setLayout only store their values: they set no dirty bit, request no rebind,
     * and executeBindings reads neither field, so calling them changes no view.
     */
    public void setOptionID(@Nullable Integer OptionID) {
        this.mOptionID = OptionID;
    }
    public void setLayout(@Nullable com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout Layout) {
        this.mLayout = Layout;
    }
    public void setViewModel(@Nullable com.prirevik.scanhost.ui.free_scan.FreeScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending. 0x8 falls inside mask 0x19, so the next pass
            // re-reads viewModel.layout even when the field itself did not change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setter calls are applied
        // in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bindings observe with the same lifecycle as this
        // one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the viewModel.layout observable registered in executeBindings, and it
        // is the only one this binding registers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayout((androidx.databinding.ObservableField<com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayout(androidx.databinding.ObservableField<com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout> ViewModelLayout, int fieldId) {
        // Id 0 is the whole-object notification that ObservableField.set reports. Any other id
        // returns false and does not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it under the lock, so a change that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.ui.free_scan.FreeScanViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout> viewModelLayout = null;
        com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout viewModelLayoutGet = null;
        int startScanVisibility = 0;
        int listVisibility = 0;
        int emptyVisibility = 0;

        // Recomputes only when the layout field changed, the view model was replaced or everything
        // was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layout
                    viewModelLayout = viewModel.getLayout();
                }
                // Re-points observer slot 0 at the current view model's field. With null (no view
                // model) the earlier listener is dropped, so the old field no longer triggers
                // rebinds.
                updateRegistration(0, viewModelLayout);

                if (viewModelLayout != null) {
                    // read viewModel.layout.get()
                    viewModelLayoutGet = viewModelLayout.get();
                }

                // These are reference comparisons of enum constants. With a null view model or an
                // unset field all three are false and every part ends up GONE. For example, the
                // List state makes the list VISIBLE and both placeholders GONE.
                boolean isStartScan = viewModelLayoutGet == FreescanFragmentLayout.StartScan;
                boolean isList = viewModelLayoutGet == FreescanFragmentLayout.List;
                boolean isEmpty = viewModelLayoutGet == FreescanFragmentLayout.Empty;
            // Records in the local copy of the flags which branch each comparison took. The
            // visibilities below come straight from the booleans.
            if((dirtyFlags & 0x19L) != 0) {
                if(isStartScan) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(isList) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // each part is shown only for its matching layout state
                startScanVisibility = isStartScan ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                listVisibility = isList ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                emptyVisibility = isEmpty ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Visibilities are written only under the same dirty condition, so a pass run just for the
        // included bindings leaves these views as they are.
        if ((dirtyFlags & 0x19L) != 0) {
            this.productsRecyclerView.setVisibility(listVisibility);
            this.mboundView2.setIsVisible(startScanVisibility);
            this.mboundView3.setIsVisible(emptyVisibility);
        }
        // Included bindings are executed here, after setIsVisible was called on them, within this
        // same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
}
