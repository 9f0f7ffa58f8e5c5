/*
 * Declares the typed binding for the company list layout. It exposes the layout's recycler view
 * and root relative layout as final fields and holds a bindable CompanyViewModel reference.
 * Callers get an instance from the static inflate or bind factories, which all reach
 * ViewDataBinding with R.layout.fragment_company. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel, and
 * getViewModel only reads the protected field that setter writes.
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
import com.prirevik.scanhost.ui.dictionaries.company.list.CompanyViewModel;

public abstract class FragmentCompanyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView companiesRecyclerView;

  @NonNull
  public final RelativeLayout companiesRelativeLayout;

  /**
   * Protected so the subclass's setViewModel can assign it; it stays null until a view model is
   * set.
   */
  @Bindable
  protected CompanyViewModel mViewModel;

  /**
   * Receives views the subclass has already pulled out of the inflated hierarchy and keeps them in
   * the public fields; the local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView companiesRecyclerView, RelativeLayout companiesRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companiesRecyclerView = companiesRecyclerView;
    this.companiesRelativeLayout = companiesRelativeLayout;
  }

  public abstract void setViewModel(@Nullable CompanyViewModel viewModel);

  @Nullable
  public CompanyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyBinding>inflateInternal(inflater, R.layout.fragment_company, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no parent layout params; it
   * delegates through the component overload.
   */
  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyBinding>inflateInternal(inflater, R.layout.fragment_company, null, false, component);
  }

  public static FragmentCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_company.
    return (FragmentCompanyBinding)bind(component, view, R.layout.fragment_company);
  }
}
