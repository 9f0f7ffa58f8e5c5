/*
 * Renders a MeasurementDto into a measurement row, showing its name and its volume as text.
 * setModel stores the model, sets bit 0x1 and requests a rebind. executeBindings clears the bits
 * and rewrites both text views whenever the model bit or the full-refresh bit 0x2 is set.
 */
package com.prirevik.scanhost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;

public class ListItemMeasurementBindingImpl extends ListItemMeasurementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textView has an id but no bound expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bit 0x1 is the model and 0x2 is a full refresh. It starts at -1L so bindings count as
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root wrapper at 0, the two bound text views at 1 and 2, and textView at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.listItemTaskWrapper.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, which is enough for a full refresh.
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
        // Only BR.model is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.prirevik.scanhost.dto.MeasurementDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.prirevik.scanhost.dto.MeasurementDto Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.dto.MeasurementDto model = mModel;
        int modelVolume = 0;
        java.lang.String modelName = null;
        java.lang.String modelVolumetoString = null;

        // 0x3 is model plus full refresh. A null model yields a null name and volume 0, so the
        // second view shows "0". Example: a model with volume 250 shows "250".
        if ((dirtyFlags & 0x3L) != 0) {
                // read model != null
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.volume
                    modelVolume = model.getVolume();
                }
                // read Integer.toString((model != null) ? (model.volume) : (0))
                modelVolumetoString = Integer.toString(modelVolume);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelVolumetoString);
        }
    }
}
