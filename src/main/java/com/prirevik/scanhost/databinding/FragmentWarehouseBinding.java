/*
 * Declares the binding for the warehouse screen layout. It exposes the root RelativeLayout and the
 * warehouses RecyclerView as public fields and holds the WarehouseViewModel variable, while the
 * concrete subclass supplies setViewModel and the update logic. Every static inflate and bind
 * overload resolves to R.layout.fragment_warehouse; they differ only in parent, attach flag and
 * binding component.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.ui.dictionaries.warehouse.WarehouseViewModel;

public abstract class FragmentWarehouseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout measurementsRelativeLayout;

  @NonNull
  public final RecyclerView warehousesRecyclerView;

  @Bindable
  protected WarehouseViewModel mViewModel;

  protected FragmentWarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout measurementsRelativeLayout, RecyclerView warehousesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measurementsRelativeLayout = measurementsRelativeLayout;
    this.warehousesRecyclerView = warehousesRecyclerView;
  }

  public abstract void setViewModel(@Nullable WarehouseViewModel ViewModel);

  @Nullable
  public WarehouseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters and receives the inflated view only when attachToRoot
    // is true.
    return (FragmentWarehouseBinding)ViewDataBinding.<FragmentWarehouseBinding>inflateInternal(inflater, R.layout.fragment_warehouse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return (FragmentWarehouseBinding)ViewDataBinding.<FragmentWarehouseBinding>inflateInternal(inflater, R.layout.fragment_warehouse, null, false, component);
  }

  public static FragmentWarehouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarehouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated, identified by the fragment_warehouse layout id.
    return (FragmentWarehouseBinding)bind(component, view, R.layout.fragment_warehouse);
  }
}
