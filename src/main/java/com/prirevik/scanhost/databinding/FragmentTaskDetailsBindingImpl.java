/*
 * Keeps the task-details screen in sync with a TaskDetailsViewModel by showing the task's creation
 * time and date, type, start and completion times and three counts, and by switching the action
 * buttons according to the view state. executeBindings registers two observables,
 * viewModel.viewState as local field 0 and viewModel.task as field 1, so their changes reach
 * onFieldChange, set a dirty bit and trigger a rebind. The mDirtyFlags bits are 0x1 for a state
 * change, 0x2 for a task change, 0x4 for a replaced model and 0x8 for a full refresh, and
 * executeBindings masks them to pick which groups of views to recompute. Clicks go through four
 * callbacks that read mViewModel at click time.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;

public class FragmentTaskDetailsBindingImpl extends FragmentTaskDetailsBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // task_details_created has an id but no binding expression, so mapBindings finds it by id
        // and stores it at slot 14; it carries no binding tag to clear in the constructor.
        sViewsWithIds.put(R.id.task_details_created, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Source ids: 12 is 1 (start), 13 is 2 (continue), 14 is 3 (complete) and 15 is 4 (export).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentTaskDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots hold the root at 0, the tagged views at 1 to 13 and the id-only container
        // at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 reserves registration slots 0 and 1 for the viewState and task observables
        // used by executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        // The buttons and the list container come through the inherited fields, so their binding
        // tags are cleared from there.
        this.completeButton.setTag(null);
        this.continueButton.setTag(null);
        this.exportButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.startButton.setTag(null);
        this.taskDetailsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 3);
        // Sets the full-refresh bit and schedules the first pass, so every group of views below is
        // bound once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xd, 0xe and 0x8 tests in executeBindings, so one full pass
                // refreshes visibility, texts, listeners and background.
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
        // Accepts only BR.viewModel and returns false for other ids; a non-null value of another
        // type fails on the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches both 0xd and 0xe, so a new model re-registers both observables and
            // recomputes visibility and texts, but not listeners or background, which only 0x8
            // covers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration: 0 is viewState and 1 is task;
        // unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.databinding.ObservableField<com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelTask((androidx.databinding.ObservableField<com.prirevik.scanhost.dto.TaskDto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.databinding.ObservableField<com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewState> ViewModelViewState, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the state
        // dirty; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTask(androidx.databinding.ObservableField<com.prirevik.scanhost.dto.TaskDto> ViewModelTask, int fieldId) {
        // The same rule applies to the task field: a replaced TaskDto sets 0x2, which refreshes
        // only the texts.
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
            // Snapshot and clear under the lock; bits that observers set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewStateViewDONEViewVISIBLEViewGONE = 0;
        int viewModelViewStateViewNEWViewVISIBLEViewGONE = 0;
        int viewModelViewStateViewINPROGRESSViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTaskTypeToString = null;
        java.lang.Integer viewModelTaskCount = null;
        org.joda.time.DateTime viewModelTaskStarted = null;
        androidx.databinding.ObservableField<com.prirevik.scanhost.dto.TaskDto> viewModelTask = null;
        com.prirevik.scanhost.dto.TaskDto viewModelTaskGet = null;
        java.lang.Integer viewModelTaskActualQuantity = null;
        java.lang.Integer viewModelTaskQuantity = null;
        java.lang.String viewModelTaskActualQuantityToString = null;
        org.joda.time.DateTime viewModelTaskCompleted = null;
        java.lang.String viewModelTaskStartedFormatted = null;
        androidx.databinding.ObservableField<com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewState> viewModelViewState = null;
        com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewState viewModelViewStateGet = null;
        java.lang.String viewModelTaskQuantityToString = null;
        java.lang.String viewModelTaskCompletedFormatted = null;
        java.lang.String viewModelTaskCreatedFormattedTime = null;
        java.lang.String viewModelTaskCountToString = null;
        org.joda.time.DateTime viewModelTaskCreated = null;
        java.lang.String viewModelTaskCreatedFormattedDate = null;
        boolean viewModelViewStateViewNEW = false;
        boolean viewModelViewStateViewDONE = false;
        boolean viewModelViewStateViewINPROGRESS = false;
        // Read once so every branch below works on the same model even if setViewModel runs
        // meanwhile.
        com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel viewModel = mViewModel;
        com.prirevik.scanhost.database.TaskType viewModelTaskType = null;

        // 0xf covers bits 0x1 to 0x8, and the inner blocks narrow it to state work (0xd =
        // 0x1|0x4|0x8) and task work (0xe = 0x2|0x4|0x8). Example: a lone viewState.set gives 0x1,
        // which passes 0xd but not 0xe, so only button visibility is redone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.viewState
                    viewModelViewState = viewModel != null ? viewModel.getViewState() : null;
                    // Registering on each pass follows the current viewState object; with no view
                    // model null is passed, which drops any earlier registration in slot 0.
                    updateRegistration(0, viewModelViewState);
                    // read viewModel.viewState.get()
                    viewModelViewStateGet = viewModelViewState != null ? viewModelViewState.get() : null;


                    // read viewModel.viewState.get() == NEW
                    viewModelViewStateViewNEW = viewModelViewStateGet == com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewState.NEW;
                    // read viewModel.viewState.get() == DONE
                    viewModelViewStateViewDONE = viewModelViewStateGet == com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewState.DONE;
                    // read viewModel.viewState.get() == INPROGRESS
                    viewModelViewStateViewINPROGRESS = viewModelViewStateGet == com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewState.INPROGRESS;
                // Each state check ORs one bit of a pair into the local copy only (0x80 or 0x40
                // for NEW, 0x200 or 0x100 for DONE, 0x20 or 0x10 for INPROGRESS); mDirtyFlags is
                // left untouched.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelViewStateViewNEW) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelViewStateViewDONE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelViewStateViewINPROGRESS) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.viewState.DONE ? View.VISIBLE : View.GONE
                    viewModelViewStateViewDONEViewVISIBLEViewGONE = ((viewModelViewStateViewDONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.viewState.INPROGRESS ? View.VISIBLE : View.GONE
                    viewModelViewStateViewINPROGRESSViewVISIBLEViewGONE = ((viewModelViewStateViewINPROGRESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.viewState.NEW ? View.VISIBLE : View.GONE
                    viewModelViewStateViewNEWViewVISIBLEViewGONE = ((viewModelViewStateViewNEW) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Both the holder and its value may be null; with no TaskDto every field read below is
            // skipped and the locals stay null.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.task
                    viewModelTask = viewModel != null ? viewModel.getTask() : null;
                    // Slot 1 follows the current task holder in the same way slot 0 follows
                    // viewState.
                    updateRegistration(1, viewModelTask);
                    // read viewModel.task.get()
                    viewModelTaskGet = viewModelTask != null ? viewModelTask.get() : null;
                // Getters may still return null for single fields: safeUnbox turns a null count,
                // quantity or actual quantity into 0, so a missing quantity shows "0", and a null
                // type leaves that text null.
                if(viewModelTaskGet!=null) {
                    // read viewModel.task.completed
                    viewModelTaskCompleted = viewModelTaskGet.getCompleted();
                    // read viewModel.task.actualQuantity
                    viewModelTaskActualQuantity = viewModelTaskGet.getActualQuantity();
                    // read viewModel.task.quantity
                    viewModelTaskQuantity = viewModelTaskGet.getQuantity();
                    // read viewModel.task.created
                    viewModelTaskCreated = viewModelTaskGet.getCreated();
                    // read viewModel.task.type
                    viewModelTaskType = viewModelTaskGet.getType();
                    // read viewModel.task.count
                    viewModelTaskCount = viewModelTaskGet.getCount();
                    // read viewModel.task.started
                    viewModelTaskStarted = viewModelTaskGet.getStarted();
                }


                    // read ExtensionsKt.formatted(viewModel.task.completed)
                    viewModelTaskCompletedFormatted = com.prirevik.scanhost.core.extensions.ExtensionsKt.formatted(viewModelTaskCompleted);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.task.actualQuantity)
                    viewModelTaskActualQuantityToString = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaskActualQuantity));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.task.quantity)
                    viewModelTaskQuantityToString = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaskQuantity));
                    // read ExtensionsKt.formattedDate(viewModel.task.created)
                    viewModelTaskCreatedFormattedDate = com.prirevik.scanhost.core.extensions.ExtensionsKt.formattedDate(viewModelTaskCreated);
                    // read ExtensionsKt.formattedTime(viewModel.task.created)
                    viewModelTaskCreatedFormattedTime = com.prirevik.scanhost.core.extensions.ExtensionsKt.formattedTime(viewModelTaskCreated);
                    // read viewModel.task.type != null ? viewModel.task.type.toString() : null
                    viewModelTaskTypeToString = (viewModelTaskType) != (null) ? viewModelTaskType.toString() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.task.count)
                    viewModelTaskCountToString = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaskCount));
                    // read ExtensionsKt.formatted(viewModel.task.started)
                    viewModelTaskStartedFormatted = com.prirevik.scanhost.core.extensions.ExtensionsKt.formatted(viewModelTaskStarted);
            }
        }
        // Listeners and the card background are applied only on a full refresh because they do not
        // depend on the model; clicks resolve the model later.
        if ((dirtyFlags & 0x8L) != 0) {

            this.completeButton.setOnClickListener(mCallback14);
            this.continueButton.setOnClickListener(mCallback13);
            this.exportButton.setOnClickListener(mCallback15);
            this.startButton.setOnClickListener(mCallback12);
            // The drawable is resolved through the list container's own context before
            // ViewBindingAdapter.setBackground applies it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.taskDetailsList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.taskDetailsList.getContext(), R.drawable.bg_card_app));
        }
        // Start shows only in NEW, continue and complete only in INPROGRESS, and export only in
        // DONE; with no model or a null state all four buttons are GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.completeButton.setVisibility(viewModelViewStateViewINPROGRESSViewVISIBLEViewGONE);
            this.continueButton.setVisibility(viewModelViewStateViewINPROGRESSViewVISIBLEViewGONE);
            this.exportButton.setVisibility(viewModelViewStateViewDONEViewVISIBLEViewGONE);
            this.startButton.setVisibility(viewModelViewStateViewNEWViewVISIBLEViewGONE);
        }
        // Text targets: 1 creation time, 2 creation date, 4 type, 5 started, 6 completed, 7 count,
        // 8 quantity and 9 actual quantity; the ExtensionsKt helpers turn the DateTime values into
        // strings.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTaskCreatedFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTaskCreatedFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTaskTypeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTaskStartedFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTaskCompletedFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTaskCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTaskQuantityToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTaskActualQuantityToString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 pass the clicked view to start and next, while ids 3 and 4 call complete and
        // export without it; every case skips the call when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_ = false;
                // viewModel
                com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel viewModel_ = mViewModel;


                viewModelJavaLangObjectNull_ = (viewModel_) != (null);
                if (viewModelJavaLangObjectNull_) {




                    viewModel_.start(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull__ = false;
                // viewModel
                com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel viewModel__ = mViewModel;


                viewModelJavaLangObjectNull__ = (viewModel__) != (null);
                if (viewModelJavaLangObjectNull__) {




                    viewModel__.next(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull___ = false;
                // viewModel
                com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel viewModel___ = mViewModel;


                viewModelJavaLangObjectNull___ = (viewModel___) != (null);
                if (viewModelJavaLangObjectNull___) {




                    viewModel___.complete();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull____ = false;
                // viewModel
                com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel viewModel____ = mViewModel;


                viewModelJavaLangObjectNull____ = (viewModel____) != (null);
                if (viewModelJavaLangObjectNull____) {




                    viewModel____.export();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
