/*
 * Declares the typed binding for the free-scan screen. It exposes a floating action button and a
 * products RecyclerView, and holds three bindable variables: an option id, a
 * FreescanFragmentLayout and a FreeScanViewModel. Each variable has an abstract setter for the
 * concrete subclass to implement and a getter that returns the protected field the setter writes,
 * which is null until set. Instances come from the static inflate and bind overloads, all of which
 * reach ViewDataBinding with R.layout.fragment_free_scan. DataBindingUtil.getDefaultComponent() is
 * filled in when no component is given.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prirevik.scanhost.R;
import com.prirevik.scanhost.ui.free_scan.FreeScanViewModel;
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout;

public abstract class FragmentFreeScanBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton freeScanPhotoScan;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * A boxed Integer, so an unset option id reads as null rather than 0.
   */
  @Bindable
  protected Integer mOptionID;

  @Bindable
  protected FreescanFragmentLayout mLayout;

  @Bindable
  protected FreeScanViewModel mViewModel;

  /**
   * Receives the button and recycler view that the subclass has already resolved; the field count
   * goes to ViewDataBinding.
   */
  protected FragmentFreeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton freeScanPhotoScan, RecyclerView productsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeScanPhotoScan = freeScanPhotoScan;
    this.productsRecyclerView = productsRecyclerView;
  }

  public abstract void setOptionID(@Nullable Integer optionID);

  @Nullable
  public Integer getOptionID() {
    return mOptionID;
  }

  public abstract void setLayout(@Nullable FreescanFragmentLayout layout);

  @Nullable
  public FreescanFragmentLayout getLayout() {
    return mLayout;
  }

  public abstract void setViewModel(@Nullable FreeScanViewModel viewModel);

  @Nullable
  public FreeScanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form with the default binding component.
   */
  @NonNull
  public static FragmentFreeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeScanBinding>inflateInternal(inflater, R.layout.fragment_free_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, through the component overload.
   */
  @NonNull
  public static FragmentFreeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeScanBinding>inflateInternal(inflater, R.layout.fragment_free_scan, null, false, component);
  }

  public static FragmentFreeScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_free_scan.
    return (FragmentFreeScanBinding)bind(component, view, R.layout.fragment_free_scan);
  }
}
