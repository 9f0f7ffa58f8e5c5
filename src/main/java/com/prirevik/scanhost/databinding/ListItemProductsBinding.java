/*
 * Declares the product list item binding. It exposes the photo and barcode text views and holds
 * three bindable inputs: two int visibility flags and a ProductDao. The subclass implements the
 * setters and the rendering. The static inflate overloads resolve list_item_products, substituting
 * the default component when none is passed, and bind wraps an existing view of that layout.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.database.dao.ProductDao;

public abstract class ListItemProductsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView productPhoto;

  @NonNull
  public final TextView textView;

  @Bindable
  protected int mUsePhoto;

  @Bindable
  protected int mUseQuantity;

  @Bindable
  protected ProductDao mProduct;

  protected ListItemProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productPhoto, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productPhoto = productPhoto;
    this.textView = textView;
  }

  /**
   * Each setter implementation marks its own dirty bit, so only the views tied to that input are
   * refreshed.
   */
  public abstract void setUseQuantity(int usequantity);

  public int getUseQuantity() {
    return mUseQuantity;
  }

  public abstract void setUsePhoto(int usephoto);

  public int getUsePhoto() {
    return mUsePhoto;
  }

  public abstract void setProduct(@Nullable ProductDao product);

  @Nullable
  public ProductDao getProduct() {
    return mProduct;
  }

  @NonNull
  public static ListItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_products, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ListItemProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_products, null, false, component)
      ;
  }

  public static ListItemProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_products.
    return (ListItemProductsBinding)bind(component, view, R.layout.list_item_products);
  }
}
