/*
 * Shows a CompanyDto in a list row: the name goes to the first TextView and the type's toString
 * text to the second. setModel stores the model, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock; when either
 * bit is set it rereads both values and writes both texts. The model is a plain object with no
 * registered observable, so changes made inside it appear only after setModel or invalidateAll.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;

public class ListItemCompanyBindingImpl extends ListItemCompanyBinding  {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts from 0x2, so the first pass writes both texts even if no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id is ignored and reported with false.
        if (BR.model == variableId) {
            setModel((com.prirevik.scanhost.dto.CompanyDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.prirevik.scanhost.dto.CompanyDto Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting the same model again still sets the bit, so both texts are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Takes a snapshot and resets inside the lock, so a setModel on another thread after
            // this point marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirevik.scanhost.dto.CompanyDto model = mModel;
        java.lang.String modelName = null;
        com.prirevik.scanhostcore.scanner.company.CompanyType modelType = null;
        java.lang.String modelTypeToString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null and both texts empty. For example, a model
                // named North depot with a null type shows that name and an empty second line.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.type
                    modelType = model.getType();
                    if (modelType != null) {
                        // read model.type.toString()
                        modelTypeToString = modelType.toString();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTypeToString);
        }
    }
}
