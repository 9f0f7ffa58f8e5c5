/*
 * Keeps a start-scan placeholder, an empty placeholder and the products list in step with the
 * layout value in the view model's observable field, showing at most one of them. Setting the view
 * model, a change of that field, or invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, rereads the field,
 * applies the three visibilities and then runs both included placeholder bindings. The two
 * includes share this binding's invalidation, pending check and lifecycle owner.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout;

public class FragmentProductInBindingImpl extends FragmentProductInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the slot count given to mapBindings: root, wrapper, list and the two
        // includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The wrapper at index 1 holds both includes; their bindings land in slots 3 and 4 in name
        // order, so slot 3 is the start-task placeholder and slot 4 the empty one.
        sIncludes.setIncludes(1, 
            new String[] {"list_start_task_placeholder", "list_empty_placeholder"},
            new int[] {3, 4},
            new int[] {R.layout.list_start_task_placeholder,
                R.layout.list_empty_placeholder});
        // Null because every view here is found through its binding tag, none by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.prirevik.scanhost.databinding.ListStartTaskPlaceholderBinding mboundView3;
    @NonNull
    private final com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding mboundView4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProductInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the view model's layout observable; slot
        // 2 is the list and slot 1 the wrapper.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.mboundView3 = (com.prirevik.scanhost.databinding.ListStartTaskPlaceholderBinding) bindings[3];
        // Marks the include as contained by this binding, so its rebinds are driven from here.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.productsInRecyclerView.setTag(null);
        this.productsWrapper.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so visibilities are set even before a view model arrives;
        // with none, all three parts end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 the layout field changed, 0x4 a new view model, 0x8 all stale.
                // Assigning instead of OR-ing loses nothing, since 0x8 alone passes the same 0xd
                // test as the others.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so their own bindings rerun on the next pass.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either include still has bits waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false so a caller can tell the variable isn't in this layout; a value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.layout == variableId) {
            setLayout((com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.inTask.ProductInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, no rebind, and executeBindings reads the view model's
     * field rather than mLayout.
     */
    public void setLayout(@Nullable com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout Layout) {
        this.mLayout = Layout;
    }
    public void setViewModel(@Nullable com.prirevik.scanhost.ui.inTask.ProductInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so the next pass reads the new model's layout
            // field and registers on it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Both includes get the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the layout observable registered in executeBindings; any other id reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayout((androidx.databinding.ObservableField<com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayout(androidx.databinding.ObservableField<com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout> ViewModelLayout, int fieldId) {
        // Field id 0 is what the observable reports when its whole value is set; returning true
        // makes the base class request a rebind, with bit 0x1 marking why.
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
        // Taking and clearing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.ui.inTask.ProductInViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout> viewModelLayout = null;
        com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout viewModelLayoutGet = null;
        int startScanVisibility = 0;
        int listVisibility = 0;
        int emptyVisibility = 0;

        // 0xd is 0x1 | 0x4 | 0x8, so the visibilities are recomputed only when the field changed,
        // the view model was set, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.layout
                    viewModelLayout = viewModel.getLayout();
                }
                // Registers the field as local field 0 so its later changes reach onFieldChange;
                // with no view model, null is passed and no field is watched.
                updateRegistration(0, viewModelLayout);

                if (viewModelLayout != null) {
                    // read viewModel.layout.get()
                    viewModelLayoutGet = viewModelLayout.get();
                }

                // A null view model or field value leaves all three false, so every part ends up
                // GONE.
                boolean isStartScan = viewModelLayoutGet == FreescanFragmentLayout.StartScan;
                boolean isList = viewModelLayoutGet == FreescanFragmentLayout.List;
                boolean isEmpty = viewModelLayoutGet == FreescanFragmentLayout.Empty;
            // Bits 0x10 to 0x200 record which branch each comparison took, only in the local copy;
            // mDirtyFlags never receives them.
            if((dirtyFlags & 0xdL) != 0) {
                if(isStartScan) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(isList) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // each part is shown only for its matching layout state
                startScanVisibility = isStartScan ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // E.g. a value of List gives the list VISIBLE and both placeholders GONE; Empty
                // shows only the empty placeholder.
                listVisibility = isList ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                emptyVisibility = isEmpty ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // The guard matters because the locals start at 0, which equals View.VISIBLE; applying
        // them unguarded would show all three parts.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setIsVisible(startScanVisibility);
            this.mboundView4.setIsVisible(emptyVisibility);
            this.productsInRecyclerView.setVisibility(listVisibility);
        }
        // The includes run their own pending bindings on every pass, picking up the setIsVisible
        // values just passed in.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
}
