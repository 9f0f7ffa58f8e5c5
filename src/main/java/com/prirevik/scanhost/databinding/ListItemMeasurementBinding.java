/*
 * Declares the measurement list item binding. It exposes the wrapper and textView views, holds a
 * bindable MeasurementDto that the subclass renders, and offers static factories. Every inflate
 * overload ends in inflateInternal with list_item_measurement, using the default component when
 * none is given. bind attaches to a view already inflated from that layout.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.dto.MeasurementDto;

public abstract class ListItemMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat listItemTaskWrapper;

  @NonNull
  public final TextView textView;

  @Bindable
  protected MeasurementDto mModel;

  protected ListItemMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat listItemTaskWrapper, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemTaskWrapper = listItemTaskWrapper;
    this.textView = textView;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind instead of updating
   * views at once.
   */
  public abstract void setModel(@Nullable MeasurementDto model);

  @Nullable
  public MeasurementDto getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_measurement, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ListItemMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_measurement, null, false, component)
      ;
  }

  public static ListItemMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from list_item_measurement.
    return (ListItemMeasurementBinding)bind(component, view, R.layout.list_item_measurement);
  }
}
