/*
 * Shows one serial number row and removes it through the adapter when its remove button is
 * clicked. setItem and setAdapter store their values and set bits 0x1 and 0x2, and invalidateAll
 * sets 0x4. executeBindings takes and clears the bits under the lock: the serial text is refreshed
 * for 0x1 or 0x4, and the click listener is attached only for 0x4. The click handler reads the
 * item and adapter fields at click time, so it uses whatever values were set last.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;

public class ListItemTaskItemSerialBindingImpl extends ListItemTaskItemSerialBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView1;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTaskItemSerialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three bound views: the wrapper at 0, the serial text at 1 and the remove
        // button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTaskItemSerialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        this.listItemProductWrapper.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.serialRemove.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first executeBindings writes the serial text and attaches the remove
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Both item and adapter are accepted, and any other id returns false; a value of the wrong
        // type throws ClassCastException on the cast.
        if (BR.item == variableId) {
            setItem((com.prirevik.scanhost.dto.SerialNumberDto) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.prirevik.scanhost.core.adapter.SerialNumberAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prirevik.scanhost.dto.SerialNumberDto Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.prirevik.scanhost.core.adapter.SerialNumberAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 lies outside both masks used in executeBindings, so a new adapter changes no
            // view; the adapter is only read when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and resets under the lock, so bits set during the view updates
            // carry over to the next pass.
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.dto.SerialNumberDto item = mItem;
        java.lang.String itemSerial = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item gives a null serial, which leaves the text empty.
                if (item != null) {
                    // read item.serial
                    itemSerial = item.getSerial();
                }
        }
        // Mask 0x5 means the item was set or the whole binding was invalidated. For example,
        // setItem alone leaves 0x1: 0x1 & 0x5 is nonzero, so the text updates, while 0x1 & 0x4 is
        // zero, so the listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSerial);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.serialRemove.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.prirevik.scanhost.dto.SerialNumberDto item = mItem;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.prirevik.scanhost.core.adapter.SerialNumberAdapter adapter = mAdapter;



        // sourceId is not checked because mCallback1 is the only callback; a click before both the
        // adapter and the item are set does nothing.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull && item != null) {



            // Removal is handed to the adapter with this row's current item.
            adapter.remove(item);
        }
    }
}
