/*
 * Abstract binding for the product-out fragment layout: it exposes the list and its wrapper view
 * and holds the layout and view model variables, whose setters a subclass supplies. The static
 * inflate and bind methods produce an instance from fragment_product_out, either by inflating it
 * or from an already inflated view, using the default binding component unless one is passed.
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
import com.prirevik.scanhost.ui.outTask.ProductOutViewModel;
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout;

public abstract class FragmentProductOutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productsOutRecyclerView;

  @NonNull
  public final RelativeLayout productsWrapper;

  /**
   * Protected so subclass setters can store the value; the getter only returns what is stored.
   */
  @Bindable
  protected FreescanFragmentLayout mLayout;

  @Bindable
  protected ProductOutViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables the subclass may register.
   */
  protected FragmentProductOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productsOutRecyclerView, RelativeLayout productsWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsOutRecyclerView = productsOutRecyclerView;
    this.productsWrapper = productsWrapper;
  }

  public abstract void setLayout(@Nullable FreescanFragmentLayout Layout);

  @Nullable
  public FreescanFragmentLayout getLayout() {
    return mLayout;
  }

  public abstract void setViewModel(@Nullable ProductOutViewModel ViewModel);

  @Nullable
  public ProductOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_product_out; with attachToRoot the new view is also added to root.
    return (FragmentProductOutBinding)ViewDataBinding.<FragmentProductOutBinding>inflateInternal(inflater, R.layout.fragment_product_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters from the XML aren't applied until the
    // view is added somewhere.
    return (FragmentProductOutBinding)ViewDataBinding.<FragmentProductOutBinding>inflateInternal(inflater, R.layout.fragment_product_out, null, false, component);
  }

  public static FragmentProductOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over an existing view instead of inflating a new one.
    return (FragmentProductOutBinding)bind(component, view, R.layout.fragment_product_out);
  }
}
