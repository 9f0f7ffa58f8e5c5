/*
 * Binds the task-creation layout to a TaskCreateViewModel by wiring four clickable LinearLayouts
 * to click callbacks that forward to the view model. The constructor maps the inflated views,
 * builds one callback per source id 1 to 4, then calls invalidateAll. That sets dirty bit 0x2, so
 * the next executeBindings attaches the listeners. setViewModel only stores the model and sets bit
 * 0x1, which executeBindings does not test, so listeners are attached once and each click reads
 * whatever mViewModel holds at click time. No observable fields are registered, so onFieldChange
 * never marks anything dirty.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;

public class FragmentTaskCreateBindingImpl extends FragmentTaskCreateBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views found
     * by id alone, so mapBindings locates every view by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Each callback carries the source id later handed to _internalCallbackOnClick: 17 is id 1, 18
     * is id 2, 19 is id 3 and 20 is id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public FragmentTaskCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 5-slot array: index 0 is the root
        // LinearLayoutCompat and indexes 1 to 4 are the four task-type layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTaskCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tags removes the binding markers mapBindings used to find each view,
        // leaving the view tags free for other use.
        this.mboundView0.setTag(null);
        this.taskCreateCollect.setTag(null);
        this.taskCreateInvent.setTag(null);
        this.taskCreateProductIn.setTag(null);
        this.taskCreateProductOut.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 3);
        // Must run after the callbacks exist: it overwrites the all-ones initial mDirtyFlags with
        // 0x2 and schedules the first executeBindings, which attaches those callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and the only bit executeBindings acts on.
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
        // Returns true only for BR.viewModel and reports any other id as not set; a non-null value
        // of another type fails on the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as replaced; no view needs recomputing, because clicks read
            // mViewModel when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so nothing is observed and no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set while views are updated start a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids by layout: collect gets 2, invent 3, product-in 1 and product-out 4,
            // matching the cases in _internalCallbackOnClick.
            this.taskCreateCollect.setOnClickListener(mCallback18);
            this.taskCreateInvent.setOnClickListener(mCallback19);
            this.taskCreateProductIn.setOnClickListener(mCallback17);
            this.taskCreateProductOut.setOnClickListener(mCallback20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids call fullVersion with the clicked view; a click while no view model
        // is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.fullVersion(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_ = false;
                // viewModel
                com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel viewModel_ = mViewModel;


                viewModelJavaLangObjectNull_ = (viewModel_) != (null);
                if (viewModelJavaLangObjectNull_) {




                    viewModel_.fullVersion(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull__ = false;
                // viewModel
                com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel viewModel__ = mViewModel;


                viewModelJavaLangObjectNull__ = (viewModel__) != (null);
                if (viewModelJavaLangObjectNull__) {




                    viewModel__.fullVersion(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull___ = false;
                // viewModel
                com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel viewModel___ = mViewModel;


                viewModelJavaLangObjectNull___ = (viewModel___) != (null);
                if (viewModelJavaLangObjectNull___) {




                    viewModel___.fullVersion(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
