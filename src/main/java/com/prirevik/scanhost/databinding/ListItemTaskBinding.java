/*
 * Declares the task list item binding. It exposes the wrapper and textView views and holds a
 * bindable TaskDto that a subclass renders. Every inflate overload ends in inflateInternal with
 * list_item_task, using the default component when none is given, and bind attaches to a view
 * already inflated from that layout.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.dto.TaskDto;

public abstract class ListItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat listItemTaskWrapper;

  @NonNull
  public final TextView textView;

  @Bindable
  protected TaskDto mTask;

  protected ListItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat listItemTaskWrapper, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemTaskWrapper = listItemTaskWrapper;
    this.textView = textView;
  }

  /**
   * The implementing subclass decides how the task reaches the views and when they refresh.
   */
  public abstract void setTask(@Nullable TaskDto task);

  @Nullable
  public TaskDto getTask() {
    return mTask;
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_task, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_task, null, false, component)
      ;
  }

  public static ListItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is list_item_task.
    return (ListItemTaskBinding)bind(component, view, R.layout.list_item_task);
  }
}
