/*
 * Declares the binding for the list_start_task_placeholder layout, whose one variable is an int
 * visibility held in mIsVisible. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with that layout; those without a component argument pass DataBindingUtil.getDefaultComponent().
 * bind attaches to a view already inflated from it, and the concrete subclass implements
 * setIsVisible and applies the value.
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

import com.prirevik.scanhost.R;

public abstract class ListStartTaskPlaceholderBinding extends ViewDataBinding {
  /**
   * Passed unchanged to View.setVisibility by the subclass, so it must be View.VISIBLE, INVISIBLE
   * or GONE; the default 0 equals View.VISIBLE.
   */
  @Bindable
  protected int mIsVisible;

  protected ListStartTaskPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(int isVisible);

  public int getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ListStartTaskPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListStartTaskPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and does not receive the view.
    return ViewDataBinding.<ListStartTaskPlaceholderBinding>inflateInternal(inflater, R.layout.list_start_task_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ListStartTaskPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListStartTaskPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListStartTaskPlaceholderBinding>inflateInternal(inflater, R.layout.list_start_task_placeholder, null, false, component);
  }

  public static ListStartTaskPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListStartTaskPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from list_start_task_placeholder for the cast to hold.
    return (ListStartTaskPlaceholderBinding)bind(component, view, R.layout.list_start_task_placeholder);
  }
}
