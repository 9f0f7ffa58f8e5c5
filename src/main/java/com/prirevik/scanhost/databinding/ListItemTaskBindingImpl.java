/*
 * Fills one task row. It takes a TaskDto set through setTask or setVariable and, on the next
 * rebind, copies its type, status, actual and planned quantities and formatted creation time into
 * text views. It picks the card background by whether the status equals a fixed literal. Setters
 * and invalidateAll record what changed in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those flags in one locked step and updates the
 * views only when a task-related bit is set.
 */
package com.prirevik.scanhost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;
import com.prirevik.scanhost.dto.TaskDto;

public class ListItemTaskBindingImpl extends ListItemTaskBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Bit 0x1 marks a new task and bit 0x2 a full invalidation; executeBindings acts on either
     * through the mask 0x3. Starting at -1 sets every bit, so hasPendingBindings is true until the
     * constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public ListItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.listItemTaskWrapper.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views get values even if
        // setTask is never called; with a null task they show empty text and zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit is replaced by 0x2. Nothing is
                // lost, because 0x2 still passes the 0x3 check in executeBindings.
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
        if (BR.task == variableId) {
            setTask((TaskDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the task before setting bit 0x1, so the rebind that follows reads the new value;
     * notifyPropertyChanged tells observers of this binding that the task variable changed.
     */
    public void setTask(@Nullable TaskDto Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a setter called during this pass sets
        // fresh bits and gets another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable taskStatusDrawable = null;
        int taskActualQuantityUnboxed = 0;
        java.lang.String taskCreatedFormatted = null;
        java.lang.String taskTypeString = null;
        java.lang.String intToStringTaskActualQuantity = null;
        java.lang.String intToStringTaskQuantity = null;
        int taskQuantityUnboxed = 0;
        com.prirevik.scanhost.database.TaskType taskType = null;
        boolean taskStatusCompleted = false;
        org.joda.time.DateTime taskCreated = null;
        java.lang.Integer taskQuantity = null;
        com.prirevik.scanhost.dto.TaskDto task = mTask;
        java.lang.Integer taskActualQuantity = null;
        java.lang.String taskStatus = null;
        java.lang.String taskStatusString = null;

        // Values are derived only when the task changed or everything was invalidated; with a null
        // task every read is skipped and the defaults above remain.
        if ((dirtyFlags & 0x3L) != 0) {



                if (task != null) {
                    // read task.type
                    taskType = task.getType();
                    // read task.created
                    taskCreated = task.getCreated();
                    // read task.actual_quantity
                    taskActualQuantity = task.getActualQuantity();
                    // read task.status
                    taskStatus = task.getStatus();
                    // read task.quantity
                    taskQuantity = task.getQuantity();
                }


                // A missing type or status leaves null text. The quantities below go through
                // safeUnbox, which turns a null Integer into 0, so an actual of null and a
                // quantity of 12 show "0" and "12".
                if (taskType != null) {
                    // read task.type.toString()
                    taskTypeString = taskType.toString();
                }
                // read ExtensionsKt.formatted(task.created)
                taskCreatedFormatted = com.prirevik.scanhost.core.extensions.ExtensionsKt.formatted(taskCreated);
                // read androidx.databinding.ViewDataBinding.safeUnbox(task.actual_quantity)
                taskActualQuantityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(taskActualQuantity);
                // read androidx.databinding.ViewDataBinding.safeUnbox(task.quantity)
                taskQuantityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(taskQuantity);
                // When the status is null its text stays null, so the equality test with the
                // literal yields false and the row gets the plain card.
                if (taskStatus != null) {
                    // read task.status.toString()
                    taskStatusString = taskStatus.toString();
                }


                // read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(task.actual_quantity))
                intToStringTaskActualQuantity = java.lang.Integer.toString(taskActualQuantityUnboxed);
                // read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(task.quantity))
                intToStringTaskQuantity = java.lang.Integer.toString(taskQuantityUnboxed);
            // read task.status.toString().equals("Завершено")
            taskStatusCompleted = "Завершено".equals(taskStatusString);
            if((dirtyFlags & 0x3L) != 0) {
                if(taskStatusCompleted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read task.status.toString().equals("Завершено") ? R.drawable.bg_card_app_active : R.drawable.bg_card_app
                taskStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), taskStatusCompleted ? R.drawable.bg_card_app_active : R.drawable.bg_card_app);
        }
        // Pushes every derived value to its view in one step, and a null string clears the text. A
        // status equal to the literal loads bg_card_app_active; any other status, or none, loads
        // bg_card_app, in both cases with the card container's context.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, taskStatusDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, taskTypeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, taskStatusString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, intToStringTaskActualQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, intToStringTaskQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, taskCreatedFormatted);
        }
    }
}
