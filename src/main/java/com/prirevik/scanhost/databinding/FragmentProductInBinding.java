/*
 * Declares the typed binding for the fragment_product_in layout: public handles to the inbound
 * product list and its wrapper, plus @Bindable layout and view model fields that the generated
 * subclass fills through its setters. The static inflate and bind overloads are the entry points,
 * and each asks the library to build the concrete binding for R.layout.fragment_product_in. The
 * overloads without a component pass DataBindingUtil's default component.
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
import com.prirevik.scanhost.ui.inTask.ProductInViewModel;
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout;

public abstract class FragmentProductInBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productsInRecyclerView;

  @NonNull
  public final RelativeLayout productsWrapper;

  @Bindable
  protected FreescanFragmentLayout mLayout;

  @Bindable
  protected ProductInViewModel mViewModel;

  /**
   * The count reserves observer slots for the subclass's observable fields. The view arguments
   * come from the subclass's bindings array.
   */
  protected FragmentProductInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productsInRecyclerView, RelativeLayout productsWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsInRecyclerView = productsInRecyclerView;
    this.productsWrapper = productsWrapper;
  }

  /**
   * Abstract so the implementation decides whether a new value triggers a rebind. The getters
   * return the last stored value.
   */
  public abstract void setLayout(@Nullable FreescanFragmentLayout Layout);

  @Nullable
  public FreescanFragmentLayout getLayout() {
    return mLayout;
  }

  public abstract void setViewModel(@Nullable ProductInViewModel ViewModel);

  @Nullable
  public ProductInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return (FragmentProductInBinding)ViewDataBinding.<FragmentProductInBinding>inflateInternal(inflater, R.layout.fragment_product_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view receives no parent layout parameters.
    return (FragmentProductInBinding)ViewDataBinding.<FragmentProductInBinding>inflateInternal(inflater, R.layout.fragment_product_in, null, false, component);
  }

  public static FragmentProductInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductInBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated. The layout id tells the library which binding class
    // to create.
    return (FragmentProductInBinding)bind(component, view, R.layout.fragment_product_in);
  }
}
