/*
 * Binds one free-scan list row to three inputs: photo visibility, a product and an edit mode. Each
 * setter stores its value, sets that input's bit in mDirtyFlags under the object's lock, and then
 * requests a rebind. executeBindings takes and clears the bits and refreshes only the view groups
 * whose mask overlaps them. Bit 0x8, set by invalidateAll, overlaps every mask, so it forces a
 * full refresh.
 */
package com.prirevik.scanhost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;
import com.prirevik.scanhost.core.extensions.TemplateExtensionKt;

public class ListItemFreeScanBindingImpl extends ListItemFreeScanBinding  {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two quantity buttons have ids but no bound expressions, so they are found by id and
        // placed at slots 9 and 10 of the bindings array. The private constructor passes them to
        // the superclass from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantity_decrease, 9);
        sViewsWithIds.put(R.id.quantity_increase, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    /**
     * One bit per input: 0x1 usePhoto, 0x2 product, 0x4 editMode, 0x8 full refresh. It starts at
     * -1L (all bits set), so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ListItemFreeScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an 11-slot array, indexed the way
        // the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemFreeScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is cleared once the view is held in a field; the root instead
        // gets its tag through setRootTag.
        this.listItemProductWrapper.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.productPhoto.setTag(null);
        this.quantityTextInput.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Called last so that the first executeBindings fills every view, not only those whose
        // inputs were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone satisfies every mask tested in
                // executeBindings (0x9, 0xa, 0xc).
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
        boolean variableSet = true;
        if (BR.usePhoto == variableId) {
            setUsePhoto((int) variable);
        }
        else if (BR.product == variableId) {
            setProduct((com.prirevik.scanhostcore.scanner.model.Product) variable);
        }
        else if (BR.editMode == variableId) {
            setEditMode((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUsePhoto(int UsePhoto) {
        // The field is written before the bit is set. executeBindings reads the fields only after
        // taking the bits, so it sees the new value.
        this.mUsePhoto = UsePhoto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.usePhoto);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.prirevik.scanhostcore.scanner.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    public void setEditMode(int EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers no observable fields (local field count
        // 0), so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the bits under the lock. A setter that runs during this pass sets
        // fresh bits and is handled by the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int editModeCardDrawableId = 0;
        com.prirevik.scanhostcore.scanner.model.Product product = mProduct;
        int usePhoto = mUsePhoto;
        android.graphics.drawable.Drawable editModeCardDrawable = null;
        int editMode = mEditMode;
        int quantity = 0;
        java.lang.String measurement = null;
        boolean editModeEqualsZero = false;
        java.lang.String name = null;
        java.lang.String quantityToString = null;
        java.lang.String barcode = null;

        // 0xa is product (0x2) plus full refresh (0x8). A null product leaves name, barcode and
        // measurement null and quantity 0, so the quantity shows "0". Example: after only
        // setProduct, dirtyFlags is 0x2. This block and the text block run, while the background
        // and photo blocks are skipped, since 0x2 & 0xc and 0x2 & 0x9 are both 0.
        if ((dirtyFlags & 0xaL) != 0) {
            if(product != null) {
                // read product.name
                name = product.getName();
                // read product.barcode
                barcode = product.getBarcode();
                // read product.measurement
                measurement = product.getMeasurement();
                // read product.quantity
                quantity = product.getQuantity();
            }

            // read TemplateExtensionKt.clearBacrode(product.barcode)
            barcode = TemplateExtensionKt.clearBacrode(barcode);
            // read Integer.toString(product.quantity)
            quantityToString = Integer.toString(quantity);
        }
        // 0xc is editMode (0x4) plus full refresh. editMode 0 selects bg_card_app_active and any
        // other value selects bg_card_app. The drawable is resolved through AppCompatResources
        // using the row's context.
        if ((dirtyFlags & 0xcL) != 0) {
            // read editMode == 0
            editModeEqualsZero = (editMode) == (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(editModeEqualsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read editMode == 0 ? @drawable/bg_card_app_active : @drawable/bg_card_app
                editModeCardDrawableId = ((editModeEqualsZero) ? (com.prirevik.scanhost.R.drawable.bg_card_app_active) : (com.prirevik.scanhost.R.drawable.bg_card_app));

            editModeCardDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), editModeCardDrawableId);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, editModeCardDrawable);
            // editMode goes straight to setVisibility, so it must be a View visibility constant. 0
            // (View.VISIBLE) both shows this container and selects the active background.
            this.mboundView7.setVisibility((editMode));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, quantityToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, measurement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextInput, quantityToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, barcode);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 0x9 is usePhoto plus full refresh. usePhoto is likewise passed as a View visibility
            // constant for the photo.
            this.productPhoto.setVisibility((usePhoto));
        }
    }
}
