/*
 * Binds the tasks screen layout to a TasksViewModel. The view model's showProducts flag decides
 * whether the task list or the included empty-list placeholder is shown, and a click on the
 * floating button goes to the view model's create method. Setters, invalidateAll and observable
 * change callbacks only mark bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and applies just the affected view updates. The included
 * placeholder binding is invalidated, given the lifecycle owner and executed together with this
 * one, so the two stay in step.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;

public class FragmentTasksBindingImpl extends FragmentTasksBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five bound views in all: the view at index 1 hosts the included placeholder
        // layout, which mapBindings turns into its own binding at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"list_empty_placeholder"},
            new int[] {4},
            new int[] {R.layout.list_empty_placeholder});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
    @NonNull
    private final com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding mboundView4;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the listener on the observable showProducts
        // flag; index 0 is the root layout and index 2 the recycler view.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // The tags in the layout only serve to locate views during mapBindings, so they are
        // cleared once each view is captured.
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding) bindings[4];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView4);
        this.taskRelativeLayout.setTag(null);
        this.tasksRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
        // Starts with the full-invalidation bit 0x4, so the first executeBindings sets every view,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings are 0x1 showProducts changed, 0x2 view model replaced and 0x4
                // everything; assigning 0x4 instead of OR-ing drops pending narrower bits because
                // 0x4 covers them.
                mDirtyFlags = 0x4L;
        }
        // The placeholder keeps its own dirty flags, so it has to be invalidated separately.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the placeholder counts as well, since executeBindings runs it as
        // part of this binding.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id leaves the state untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.tasks.list.TasksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prirevik.scanhost.ui.tasks.list.TasksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next executeBindings rereads showProducts
            // from the new model and moves the listener registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so lifecycle-aware values inside it follow the
        // same lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable: the showProducts ObservableBoolean
        // passed to updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProducts((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProducts(androidx.databinding.ObservableBoolean ViewModelShowProducts, int fieldId) {
        // ObservableBoolean.set notifies with field id 0, so a flip of the flag takes this path;
        // returning true makes the base class schedule a rebind.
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
            // Takes a snapshot and resets under the lock, so flags set by another thread during
            // the view updates survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.ui.tasks.list.TasksViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowProducts = null;
        boolean viewModelShowProductsGet = false;
        int viewModelShowProductsViewVISIBLEViewGONE = 0;
        int viewModelShowProductsViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the observable stays null, and updateRegistration(0, null)
                // drops the listener on any earlier model's flag.
                if (viewModel != null) {
                    // read viewModel.showProducts
                    viewModelShowProducts = viewModel.getShowProducts();
                }
                updateRegistration(0, viewModelShowProducts);


                // A missing observable reads as false, so the list is hidden and the placeholder
                // is shown.
                if (viewModelShowProducts != null) {
                    // read viewModel.showProducts.get()
                    viewModelShowProductsGet = viewModelShowProducts.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProductsGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.showProducts.get() ? View.VISIBLE : View.GONE
                viewModelShowProductsViewVISIBLEViewGONE = ((viewModelShowProductsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showProducts.get() ? View.GONE : View.VISIBLE
                viewModelShowProductsViewGONEViewVISIBLE = ((viewModelShowProductsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The click listener never changes, so it is attached only on a full invalidation and not
        // on every flag change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
        // Both visibilities come from one reading of the flag, so the list and the placeholder are
        // always opposite. For example, true gives the recycler VISIBLE and the placeholder GONE;
        // false, or a null model or flag, gives the recycler GONE and the placeholder VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView4.setIsVisible(viewModelShowProductsViewGONEViewVISIBLE);
            this.tasksRecyclerView.setVisibility(viewModelShowProductsViewVISIBLEViewGONE);
        }
        // Runs the placeholder's pending update, including the isVisible value just set, in this
        // same pass.
        executeBindingsOn(mboundView4);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prirevik.scanhost.ui.tasks.list.TasksViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1, with id 1, is the only callback; a click
        // while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.create(callbackArg_0);
        }
    }
}
