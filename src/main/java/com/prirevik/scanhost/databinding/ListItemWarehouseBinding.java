/*
 * Declares the binding for the list_item_warehouse row layout, whose one variable is a
 * WarehouseDto held in mModel. Callers get an instance from one of the inflate overloads, which
 * all end in ViewDataBinding.inflateInternal with that layout, or from bind on a view already
 * inflated from it. They then hand it a model through setModel, which the concrete subclass
 * implements.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.dto.WarehouseDto;

public abstract class ListItemWarehouseBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setModel; getModel returns it as is, and it is null until a
   * model is set.
   */
  @Bindable
  protected WarehouseDto mModel;

  protected ListItemWarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable WarehouseDto model);

  @Nullable
  public WarehouseDto getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ListItemWarehouseBinding>inflateInternal(inflater, R.layout.list_item_warehouse, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ListItemWarehouseBinding>inflateInternal(inflater, R.layout.list_item_warehouse, null, false, component);
  }

  public static ListItemWarehouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWarehouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from list_item_warehouse for this cast to hold.
    return (ListItemWarehouseBinding)bind(component, view, R.layout.list_item_warehouse);
  }
}
