/*
 * Gives typed access to the two views of the activity_full_version layout, a LinearLayoutCompat
 * and a LinearLayout. It also offers static entry points that either inflate that layout or wrap a
 * view already inflated from it. Each inflate and bind overload without a component argument
 * fetches DataBindingUtil's default component and passes it to the overload that takes one. Those
 * overloads give ViewDataBinding the layout id, and ViewDataBinding builds the concrete subclass,
 * which fills the final view fields through the protected constructor.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFullVersionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat fullVersionAnim;

  @NonNull
  public final LinearLayout fullVersionServices;

  /**
   * Receives views that the subclass has already located in the inflated layout; both fields are
   * final and annotated non-null.
   */
  protected ActivityFullVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat fullVersionAnim, LinearLayout fullVersionServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullVersionAnim = fullVersionAnim;
    this.fullVersionServices = fullVersionServices;
  }

  @NonNull
  public static ActivityFullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityFullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFullVersionBinding)ViewDataBinding.<ActivityFullVersionBinding>inflateInternal(inflater, com.prirevik.scanhost.R.layout.activity_full_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityFullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // to a hierarchy itself.
    return (ActivityFullVersionBinding)ViewDataBinding.<ActivityFullVersionBinding>inflateInternal(inflater, com.prirevik.scanhost.R.layout.activity_full_version, null, false, component);
  }

  public static ActivityFullVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityFullVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class by the activity_full_version layout id, so view
    // should be the root of that layout for the cast to hold.
    return (ActivityFullVersionBinding)bind(component, view, com.prirevik.scanhost.R.layout.activity_full_version);
  }
}
