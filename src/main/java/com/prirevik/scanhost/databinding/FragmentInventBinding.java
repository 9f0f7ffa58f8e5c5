/*
 * Declares the typed binding for the fragment_invent layout: public handles to the inbound product
 * list and its wrapper, plus @Bindable layout and view model fields that the generated subclass
 * fills through its setters. The static inflate and bind overloads are the entry points. Each
 * routes to the library, which builds the concrete binding for R.layout.fragment_invent. The
 * overloads without a component use DataBindingUtil's default component.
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
import com.prirevik.scanhost.ui.tasks.invent.InventViewModel;
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout;

public abstract class FragmentInventBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productsInRecyclerView;

  @NonNull
  public final RelativeLayout productsWrapper;

  @Bindable
  protected FreescanFragmentLayout mLayout;

  @Bindable
  protected InventViewModel mViewModel;

  /**
   * The count reserves observer slots for the observable fields the subclass registers. The view
   * arguments are the ones the subclass took from its bindings array.
   */
  protected FragmentInventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productsInRecyclerView, RelativeLayout productsWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsInRecyclerView = productsInRecyclerView;
    this.productsWrapper = productsWrapper;
  }

  /**
   * The setters are abstract so the implementation can decide whether a new value marks dirty
   * bits. The getters return whatever was last stored.
   */
  public abstract void setLayout(@Nullable FreescanFragmentLayout Layout);

  @Nullable
  public FreescanFragmentLayout getLayout() {
    return mLayout;
  }

  public abstract void setViewModel(@Nullable InventViewModel ViewModel);

  @Nullable
  public InventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return (FragmentInventBinding)ViewDataBinding.<FragmentInventBinding>inflateInternal(inflater, R.layout.fragment_invent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return (FragmentInventBinding)ViewDataBinding.<FragmentInventBinding>inflateInternal(inflater, R.layout.fragment_invent, null, false, component);
  }

  public static FragmentInventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInventBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated. The layout id tells the library which binding class
    // to create.
    return (FragmentInventBinding)bind(component, view, R.layout.fragment_invent);
  }
}
