/*
 * Declares the typed binding for the fragment_measurement layout: public handles to the
 * measurement list and the relative layout around it, and a @Bindable view model field that the
 * generated subclass sets. The static inflate and bind overloads create or attach the binding
 * through the library using R.layout.fragment_measurement. The overloads without a component fall
 * back to DataBindingUtil's default component.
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
import com.prirevik.scanhost.ui.dictionaries.measurement.MeasurementViewModel;

public abstract class FragmentMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView measurementsRecyclerView;

  @NonNull
  public final RelativeLayout measurementsRelativeLayout;

  @Bindable
  protected MeasurementViewModel mViewModel;

  /**
   * The local field count sizes the subclass's observer slots. The two views come from the
   * subclass's bindings array.
   */
  protected FragmentMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView measurementsRecyclerView, RelativeLayout measurementsRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measurementsRecyclerView = measurementsRecyclerView;
    this.measurementsRelativeLayout = measurementsRelativeLayout;
  }

  /**
   * Abstract so the implementation decides whether a new view model marks anything dirty.
   * getViewModel returns the last stored value.
   */
  public abstract void setViewModel(@Nullable MeasurementViewModel ViewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is not added
    // to it.
    return (FragmentMeasurementBinding)ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (FragmentMeasurementBinding)ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, null, false, component);
  }

  public static FragmentMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated, with the layout id selecting the binding
    // class.
    return (FragmentMeasurementBinding)bind(component, view, R.layout.fragment_measurement);
  }
}
