/*
 * Declares the binding for the empty-list placeholder layout. It has one int variable, isVisible,
 * which holds a View visibility value that the subclass applies to the root. Every static inflate
 * and bind overload resolves to R.layout.list_empty_placeholder.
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

public abstract class ListEmptyPlaceholderBinding extends ViewDataBinding {
  /**
   * Defaults to 0, which equals View.VISIBLE, until setIsVisible is called.
   */
  @Bindable
  protected int mIsVisible;

  protected ListEmptyPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(int isVisible);

  public int getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ListEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ListEmptyPlaceholderBinding>inflateInternal(inflater, R.layout.list_empty_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ListEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<ListEmptyPlaceholderBinding>inflateInternal(inflater, R.layout.list_empty_placeholder, null, false, component);
  }

  public static ListEmptyPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEmptyPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the placeholder layout.
    return (ListEmptyPlaceholderBinding)bind(component, view, R.layout.list_empty_placeholder);
  }
}
