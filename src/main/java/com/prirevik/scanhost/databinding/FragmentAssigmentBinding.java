/*
 * Exposes the fragment_assigment layout's scan button, product image, product list and text view
 * as typed fields, plus three bindable variables: an option id, a view state and the view model.
 * The getters read the protected fields directly. The setters are abstract, and the concrete
 * binding decides what each one triggers. The static inflate and bind overloads resolve the
 * default component and pass the fragment_assigment layout id to ViewDataBinding, which creates
 * the concrete subclass.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prirevik.scanhost.ui.assigment.AssigmentViewModel;
import com.prirevik.scanhost.ui.assigment.AssigmentViewState;

public abstract class FragmentAssigmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton freeScanPhotoScan;

  @NonNull
  public final AppCompatImageView productPhoto;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Backing field for the bindable optionID variable, written through setOptionID; may be null.
   */
  @Bindable
  protected Integer mOptionID;

  @Bindable
  protected AssigmentViewState mLayout;

  /**
   * Null until setViewModel is called; the concrete binding reads its observable properties to
   * fill the views.
   */
  @Bindable
  protected AssigmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks and is passed straight to
   * ViewDataBinding.
   */
  protected FragmentAssigmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton freeScanPhotoScan, AppCompatImageView productPhoto,
      RecyclerView productsRecyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeScanPhotoScan = freeScanPhotoScan;
    this.productPhoto = productPhoto;
    this.productsRecyclerView = productsRecyclerView;
    this.textView = textView;
  }

  public abstract void setOptionID(@Nullable Integer OptionID);

  @Nullable
  public Integer getOptionID() {
    return mOptionID;
  }

  public abstract void setLayout(@Nullable AssigmentViewState Layout);

  @Nullable
  public AssigmentViewState getLayout() {
    return mLayout;
  }

  public abstract void setViewModel(@Nullable AssigmentViewModel ViewModel);

  @Nullable
  public AssigmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAssigmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAssigmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root view.
    return (FragmentAssigmentBinding)ViewDataBinding.<FragmentAssigmentBinding>inflateInternal(inflater, com.prirevik.scanhost.R.layout.fragment_assigment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssigmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAssigmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAssigmentBinding)ViewDataBinding.<FragmentAssigmentBinding>inflateInternal(inflater, com.prirevik.scanhost.R.layout.fragment_assigment, null, false, component);
  }

  public static FragmentAssigmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAssigmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class by the fragment_assigment layout id, so view should be the root
    // of that layout.
    return (FragmentAssigmentBinding)bind(component, view, com.prirevik.scanhost.R.layout.fragment_assigment);
  }
}
