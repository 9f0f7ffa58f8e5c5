/*
 * Declares the binding for one free-scan product row. It exposes its six named views, among them
 * the quantity input with its decrease and increase buttons, and it holds three bindable
 * variables: a Product and two ints, usePhoto and editMode. The setters are abstract and left to
 * the concrete subclass, while the getters return the stored fields unchanged. Every static
 * inflate and bind overload resolves to R.layout.list_item_free_scan.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prirevik.scanhost.R;
import com.prirevik.scanhostcore.scanner.model.Product;

public abstract class ListItemFreeScanBinding extends ViewDataBinding {
  /**
   * The views are final, so each field keeps the object passed to the constructor for the
   * binding's whole life.
   */
  @NonNull
  public final LinearLayoutCompat listItemProductWrapper;

  @NonNull
  public final AppCompatImageView productPhoto;

  @NonNull
  public final AppCompatImageButton quantityDecrease;

  @NonNull
  public final AppCompatImageButton quantityIncrease;

  @NonNull
  public final TextInputEditText quantityTextInput;

  @NonNull
  public final TextView textView;

  /**
   * Defaults to 0 until setUsePhoto is called; getUsePhoto returns the raw value.
   */
  @Bindable
  protected int mUsePhoto;

  /**
   * Null until setProduct is called; getProduct returns it as stored.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Like mUsePhoto, a raw int that starts at 0.
   */
  @Bindable
  protected int mEditMode;

  /**
   * The subclass passes the views it found in the inflated layout in this parameter order,
   * together with its count of observable fields.
   */
  protected ListItemFreeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat listItemProductWrapper, AppCompatImageView productPhoto,
      AppCompatImageButton quantityDecrease, AppCompatImageButton quantityIncrease,
      TextInputEditText quantityTextInput, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemProductWrapper = listItemProductWrapper;
    this.productPhoto = productPhoto;
    this.quantityDecrease = quantityDecrease;
    this.quantityIncrease = quantityIncrease;
    this.quantityTextInput = quantityTextInput;
    this.textView = textView;
  }

  public abstract void setUsePhoto(int usePhoto);

  public int getUsePhoto() {
    return mUsePhoto;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  public abstract void setEditMode(int editMode);

  public int getEditMode() {
    return mEditMode;
  }

  @NonNull
  public static ListItemFreeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFreeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the row is not added
    // to it.
    return ViewDataBinding.<ListItemFreeScanBinding>inflateInternal(inflater, R.layout.list_item_free_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFreeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFreeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<ListItemFreeScanBinding>inflateInternal(inflater, R.layout.list_item_free_scan, null, false, component);
  }

  public static ListItemFreeScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFreeScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from list_item_free_scan.
    return (ListItemFreeScanBinding)bind(component, view, R.layout.list_item_free_scan);
  }
}
