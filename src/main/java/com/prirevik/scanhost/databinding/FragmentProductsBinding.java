/*
 * Abstract binding for the products fragment layout, exposing the list, its wrapper and a single
 * view model variable whose setter a subclass provides. The static inflate and bind methods yield
 * an instance from fragment_products, by inflating it or by wrapping an inflated view, with the
 * default binding component unless another is given.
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
import com.prirevik.scanhost.ui.products.ProductsViewModel;

public abstract class FragmentProductsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final RelativeLayout productsWrapper;

  /**
   * Protected so the subclass setter can store it; getViewModel simply returns it.
   */
  @Bindable
  protected ProductsViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register with the base class.
   */
  protected FragmentProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productsRecyclerView, RelativeLayout productsWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsRecyclerView = productsRecyclerView;
    this.productsWrapper = productsWrapper;
  }

  public abstract void setViewModel(@Nullable ProductsViewModel ViewModel);

  @Nullable
  public ProductsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_products and, when attachToRoot is true, adds the result to root.
    return (FragmentProductsBinding)ViewDataBinding.<FragmentProductsBinding>inflateInternal(inflater, R.layout.fragment_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root's XML layout parameters aren't applied until the view
    // is attached.
    return (FragmentProductsBinding)ViewDataBinding.<FragmentProductsBinding>inflateInternal(inflater, R.layout.fragment_products, null, false, component);
  }

  public static FragmentProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (FragmentProductsBinding)bind(component, view, R.layout.fragment_products);
  }
}
