/*
 * Binds one task item row. On each rebind it copies the item's name, part number, barcode, unit,
 * and planned and actual quantities into text views and the quantity input. From the item's
 * display mode it decides which of the quantity and serial panels is shown and which card
 * background is used. Setters record changes as bits in mDirtyFlags under the lock, and
 * executeBindings takes and clears them: bit 0x1 refreshes the item views, bit 0x2 the photo
 * visibility, and only a full invalidation installs the three click listeners. Clicks arrive in
 * _internalCallbackOnClick, which forwards them with the current item to the listener.
 */
package com.prirevik.scanhost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;
import com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents;
import com.prirevik.scanhost.dto.TaskItemDto;
import com.prirevik.scanhostcore.scanner.task.TaskItemDisplayMode;

public class ListItemTaskItemBindingImpl extends ListItemTaskItemBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.products_count, 14);
        sViewsWithIds.put(R.id.scan_item_serial_recycler_view, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView13;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView partnumberText;
    @NonNull
    private final android.widget.TextView actualQuantityText;
    @NonNull
    private final android.widget.TextView quantityText;
    @NonNull
    private final android.widget.TextView measurementText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat quantityLayout;
    // click callbacks: 1 toggles the item, 2 decreases, 3 increases the quantity
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 is the task item, 0x2 usePhoto, 0x8 the listener and 0x10 a full invalidation.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * the value.
     */
    private long mDirtyFlags = -1L;

    public ListItemTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 16 slots, indices 0 to 15, matching the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListItemTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.listItemProductWrapper.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.partnumberText = (android.widget.TextView) bindings[5];
        this.partnumberText.setTag(null);
        this.actualQuantityText = (android.widget.TextView) bindings[6];
        this.actualQuantityText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[7];
        this.quantityText.setTag(null);
        this.measurementText = (android.widget.TextView) bindings[8];
        this.measurementText.setTag(null);
        this.quantityLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.quantityLayout.setTag(null);
        this.productPhoto.setTag(null);
        this.quantityDecrease.setTag(null);
        this.quantityIncrease.setTag(null);
        this.quantityTextInput.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet it passes both the 0x11 and the 0x12 masks in
                // executeBindings. A full invalidation therefore refreshes the item views and the
                // photo visibility, and also attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        if (BR.taskItem == variableId) {
            setTaskItem((TaskItemDto) variable);
        }
        else if (BR.usePhoto == variableId) {
            setUsePhoto((int) variable);
        }
        else if (BR.editMode == variableId) {
            setEditMode((int) variable);
        }
        else if (BR.listener == variableId) {
            setListener((IProductItemViewHolderEvents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskItem(@Nullable TaskItemDto TaskItem) {
        this.mTaskItem = TaskItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskItem);
        super.requestRebind();
    }
    public void setUsePhoto(int UsePhoto) {
        this.mUsePhoto = UsePhoto;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.usePhoto);
        super.requestRebind();
    }
    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, and executeBindings
     * reads the display mode from the task item, not from this field.
     */
    public void setEditMode(int EditMode) {
        this.mEditMode = EditMode;
    }
    /**
     * Bit 0x8 is not tested in executeBindings. A new listener still takes effect, because the
     * click callbacks read mListener when a click happens.
     */
    public void setListener(@Nullable IProductItemViewHolderEvents Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes made during this pass set new
        // bits and get another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskItemName = null;
        android.graphics.drawable.Drawable taskItemCardDrawable = null;
        com.prirevik.scanhost.dto.TaskItemDto taskItem = mTaskItem;
        TaskItemDisplayMode taskItemEditMode = null;
        java.lang.String taskItemPartnumber = null;
        int taskItemQuantity = 0;
        java.lang.String intToStringTaskItemQuantity = null;
        int usePhoto = mUsePhoto;
        int taskItemActualQuantity = 0;
        java.lang.String intToStringTaskItemActualQuantity = null;
        java.lang.String taskItemMesuarement = null;
        java.lang.String taskItemBarcode = null;
        boolean editModeIsEditQuantity = false;
        boolean editModeIsEditSerial = false;
        boolean editModeIsNotRow = false;
        int quantityLayoutVisibility = 0;
        int serialLayoutVisibility = 0;

        // With a null item every read is skipped and the mode stays null. Both panels then become
        // GONE, the mode counts as not ROW so the active card is used, and both quantities read
        // "0".
        if ((dirtyFlags & 0x11L) != 0) {



                if (taskItem != null) {
                    // read taskItem.barcode
                    taskItemBarcode = taskItem.getBarcode();
                    // read taskItem.partnumber
                    taskItemPartnumber = taskItem.getPartnumber();
                    // read taskItem.mesuarement
                    taskItemMesuarement = taskItem.getMesuarement();
                    // read taskItem.editMode
                    taskItemEditMode = taskItem.getEditMode();
                    // read taskItem.name
                    taskItemName = taskItem.getName();
                    // read taskItem.quantity
                    taskItemQuantity = taskItem.getQuantity();
                    // read taskItem.actual_quantity
                    taskItemActualQuantity = taskItem.getActualQuantity();
                }


                // read taskItem.editMode == TaskItemDisplayMode.EDIT_QUANTITY
                editModeIsEditQuantity = taskItemEditMode == TaskItemDisplayMode.EDIT_QUANTITY;
                // read taskItem.editMode == TaskItemDisplayMode.EDIT_SERIAL
                editModeIsEditSerial = taskItemEditMode == TaskItemDisplayMode.EDIT_SERIAL;
                // read taskItem.editMode != TaskItemDisplayMode.ROW
                editModeIsNotRow = taskItemEditMode != TaskItemDisplayMode.ROW;
                // read Integer.toString(taskItem.quantity)
                intToStringTaskItemQuantity = java.lang.Integer.toString(taskItemQuantity);
                // read Integer.toString(taskItem.actual_quantity)
                intToStringTaskItemActualQuantity = java.lang.Integer.toString(taskItemActualQuantity);
            if((dirtyFlags & 0x11L) != 0) {
                if(editModeIsEditQuantity) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(editModeIsEditSerial) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(editModeIsNotRow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read taskItem.editMode == TaskItemDisplayMode.EDIT_QUANTITY ? View.VISIBLE : View.GONE
                quantityLayoutVisibility = editModeIsEditQuantity ? View.VISIBLE : View.GONE;
                // read taskItem.editMode == TaskItemDisplayMode.EDIT_SERIAL ? View.VISIBLE : View.GONE
                serialLayoutVisibility = editModeIsEditSerial ? View.VISIBLE : View.GONE;
                // read taskItem.editMode != TaskItemDisplayMode.ROW ? R.drawable.bg_card_app_active : R.drawable.bg_card_app
                taskItemCardDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), editModeIsNotRow ? R.drawable.bg_card_app_active : R.drawable.bg_card_app);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers, so
        // each view keeps the same listener object for the life of the binding.
        if ((dirtyFlags & 0x10L) != 0) {

            this.listItemProductWrapper.setOnClickListener(mCallback1);
            this.quantityDecrease.setOnClickListener(mCallback2);
            this.quantityIncrease.setOnClickListener(mCallback3);
        }
        // EDIT_QUANTITY shows quantityLayout, hides the serial panel at slot 13 and picks
        // bg_card_app_active. ROW hides both panels and picks bg_card_app, while EDIT_SERIAL shows
        // only the serial panel with the active card. The input field shows the actual quantity,
        // the same text as actualQuantityText.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, taskItemCardDrawable);
            this.mboundView13.setVisibility(serialLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, taskItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnumberText, taskItemPartnumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualQuantityText, intToStringTaskItemActualQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, intToStringTaskItemQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementText, taskItemMesuarement);
            this.quantityLayout.setVisibility(quantityLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextInput, intToStringTaskItemActualQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, taskItemBarcode);
        }
        // usePhoto goes to setVisibility unchanged, so callers supply a View visibility value such
        // as VISIBLE or GONE; the default 0 equals View.VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {

            this.productPhoto.setVisibility(usePhoto);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Source ids other than 1, 2 and 3 match no case and cause no action.
        switch(sourceId) {
            case 1: {
                // listener.toggle(view, taskItem)
                com.prirevik.scanhost.dto.TaskItemDto taskItem = mTaskItem;
                com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents listener = mListener;
                if (listener != null) {
                    listener.toggle(view, taskItem);
                }
                break;
            }
            case 2: {
                // listener.decrease(view, taskItem)
                com.prirevik.scanhost.dto.TaskItemDto taskItem = mTaskItem;
                com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents listener = mListener;
                if (listener != null) {
                    listener.decrease(view, taskItem);
                }
                break;
            }
            case 3: {
                // listener.increase(view, taskItem)
                com.prirevik.scanhost.dto.TaskItemDto taskItem = mTaskItem;
                com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents listener = mListener;
                if (listener != null) {
                    listener.increase(view, taskItem);
                }
                break;
            }
        }
    }
}
