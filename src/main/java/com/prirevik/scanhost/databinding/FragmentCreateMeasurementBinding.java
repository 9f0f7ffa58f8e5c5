/*
 * Declares the typed binding for the create-measurement form. It exposes the root ScrollView and
 * holds a bindable CreateMeasurementViewModel reference. The static inflate and bind overloads all
 * reach ViewDataBinding with R.layout.fragment_create_measurement, and they fill in
 * DataBindingUtil.getDefaultComponent() when no component is passed. The concrete subclass
 * implements setViewModel, and getViewModel returns the field that setter writes, which is null
 * until it is called.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel;

public abstract class FragmentCreateMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scroll;

  @Bindable
  protected CreateMeasurementViewModel mViewModel;

  /**
   * Keeps the root scroll view that the subclass resolved; the field count is passed on to
   * ViewDataBinding unchanged.
   */
  protected FragmentCreateMeasurementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scroll = scroll;
  }

  public abstract void setViewModel(@Nullable CreateMeasurementViewModel viewModel);

  @Nullable
  public CreateMeasurementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; the layout is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCreateMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateMeasurementBinding>inflateInternal(inflater, R.layout.fragment_create_measurement, root, attachToRoot, component);
  }

  /**
   * Same as the component overload with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentCreateMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateMeasurementBinding>inflateInternal(inflater, R.layout.fragment_create_measurement, null, false, component);
  }

  public static FragmentCreateMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateMeasurementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_create_measurement.
    return (FragmentCreateMeasurementBinding)bind(component, view, R.layout.fragment_create_measurement);
  }
}
