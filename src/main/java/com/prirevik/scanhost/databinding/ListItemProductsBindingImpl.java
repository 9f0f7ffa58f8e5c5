/*
 * Renders a ProductDao into a product row with two visibility switches, one for the photo and one
 * for the quantity container. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings clears the bits and updates the text views, the quantity container and the photo
 * according to which masks overlap the bits. A missing part number or barcode is replaced by a
 * string resource.
 */
package com.prirevik.scanhost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;

public class ListItemProductsBindingImpl extends ListItemProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot of the 8-slot array is filled from views that carry bound
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Bits: 0x1 usePhoto, 0x2 useQuantity, 0x4 product, 0x8 full refresh. It starts at -1L so
     * bindings count as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout is slot 0 and is kept privately as mboundView0; productPhoto and
        // textView come from slots 1 and 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.productPhoto.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies each of the masks 0x9, 0xa and 0xc, so one assignment refreshes
                // everything.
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
        // Accepts only usePhoto, useQuantity and product; any other id returns false.
        boolean variableSet = true;
        if (BR.usePhoto == variableId) {
            setUsePhoto((int) variable);
        }
        else if (BR.useQuantity == variableId) {
            setUseQuantity((int) variable);
        }
        else if (BR.product == variableId) {
            setProduct((com.prirevik.scanhost.database.dao.ProductDao) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUsePhoto(int UsePhoto) {
        this.mUsePhoto = UsePhoto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.usePhoto);
        super.requestRebind();
    }
    public void setUseQuantity(int UseQuantity) {
        this.mUseQuantity = UseQuantity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.useQuantity);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.prirevik.scanhost.database.dao.ProductDao Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock, so a setter called during this pass
        // schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int usePhoto = mUsePhoto;
        int useQuantity = mUseQuantity;
        int productQuantity = 0;
        java.lang.String productBarcode = null;
        java.lang.String productMeasurement = null;
        com.prirevik.scanhost.database.dao.ProductDao product = mProduct;
        boolean productBarcodeNotNull = false;
        java.lang.String productName = null;
        java.lang.String productPartnumber = null;
        java.lang.String productQuantityToString = null;
        java.lang.String productPartnumberOrPlaceholder = null;
        java.lang.String productBarcodeOrPlaceholder = null;
        boolean productPartnumberNotNull = false;

        // 0xc is product plus full refresh. A null product leaves name, measurement, part number
        // and barcode null and quantity 0, so the quantity shows "0".
        if ((dirtyFlags & 0xcL) != 0) {
            if(product != null) {
                // read product.partnumber
                productPartnumber = product.getPartnumber();
                // read product.name
                productName = product.getName();
                // read product.barcode
                productBarcode = product.getBarcode();
                // read product.measurement
                productMeasurement = product.getMeasurement();
                // read product.quantity
                productQuantity = product.getQuantity();
            }

            // read (product.partnumber) != (null)
            productPartnumberNotNull = (productPartnumber) != (null);
            // read (product.barcode) != (null)
            productBarcodeNotNull = (productBarcode) != (null);
            // read Integer.toString(product.quantity)
            productQuantityToString = Integer.toString(productQuantity);
            if((dirtyFlags & 0xcL) != 0) {
                if(productPartnumberNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(productBarcodeNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ((product.partnumber) != (null)) ? (product.partnumber) : (@string/partnumber_empty)
                productPartnumberOrPlaceholder = ((productPartnumberNotNull) ? (productPartnumber) : (mboundView4.getResources().getString(R.string.partnumber_empty)));
                // read ((product.barcode) != (null)) ? (product.barcode) : (@string/barcode_empty)
                productBarcodeOrPlaceholder = ((productBarcodeNotNull) ? (productBarcode) : (textView.getResources().getString(R.string.barcode_empty)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productPartnumberOrPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, productQuantityToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productMeasurement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, productBarcodeOrPlaceholder);
        }
        // 0xa is useQuantity plus full refresh; the int is applied directly as the container's
        // visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView5.setVisibility((useQuantity));
        }
        // 0x9 is usePhoto plus full refresh; the int is applied directly as the photo's
        // visibility.
        if ((dirtyFlags & 0x9L) != 0) {

            this.productPhoto.setVisibility((usePhoto));
        }
    }
}
