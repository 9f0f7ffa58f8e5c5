/*
 * Declares the typed binding for the dictionary menu screen. It exposes three CardView buttons for
 * companies, measurements and warehouses plus the root ConstraintLayout. It has no bindable
 * variables, so callers only inflate or bind it and then use the public view fields directly. All
 * static factories reach ViewDataBinding with R.layout.fragment_dictionary_list, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;

public abstract class FragmentDictionaryListBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnCompanies;

  @NonNull
  public final CardView btnMeasurements;

  @NonNull
  public final CardView btnWarehouses;

  @NonNull
  public final ConstraintLayout settingsLinearLayout;

  /**
   * Takes the views the subclass resolved from the inflated layout. The parameters are positional,
   * so the card order must match the slots the subclass passes in.
   */
  protected FragmentDictionaryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnCompanies, CardView btnMeasurements, CardView btnWarehouses,
      ConstraintLayout settingsLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompanies = btnCompanies;
    this.btnMeasurements = btnMeasurements;
    this.btnWarehouses = btnWarehouses;
    this.settingsLinearLayout = settingsLinearLayout;
  }

  /**
   * Same as the four-argument form with the default binding component.
   */
  @NonNull
  public static FragmentDictionaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDictionaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDictionaryListBinding>inflateInternal(inflater, R.layout.fragment_dictionary_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, through the component overload.
   */
  @NonNull
  public static FragmentDictionaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDictionaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDictionaryListBinding>inflateInternal(inflater, R.layout.fragment_dictionary_list, null, false, component);
  }

  public static FragmentDictionaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDictionaryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dictionary_list.
    return (FragmentDictionaryListBinding)bind(component, view, R.layout.fragment_dictionary_list);
  }
}
