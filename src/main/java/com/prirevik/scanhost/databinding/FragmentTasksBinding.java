/*
 * Declares the typed binding for the task-list layout: public handles to its RelativeLayout and
 * RecyclerView, plus a @Bindable TasksViewModel slot that a subclass fills through setViewModel.
 * The static inflate and bind overloads produce a binding for R.layout.fragment_tasks. The short
 * ones forward with DataBindingUtil.getDefaultComponent().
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
import com.prirevik.scanhost.ui.tasks.list.TasksViewModel;

public abstract class FragmentTasksBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout taskRelativeLayout;

  @NonNull
  public final RecyclerView tasksRecyclerView;

  @Bindable
  protected TasksViewModel mViewModel;

  /**
   * Subclasses pass views already cast from their mapped bindings array and the number of
   * observables they will register.
   */
  protected FragmentTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout taskRelativeLayout, RecyclerView tasksRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskRelativeLayout = taskRelativeLayout;
    this.tasksRecyclerView = tasksRecyclerView;
  }

  public abstract void setViewModel(@Nullable TasksViewModel viewModel);

  @Nullable
  public TasksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the new
    // root is also added to root.
    return ((FragmentTasksBinding)ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are taken from a container.
    return ((FragmentTasksBinding)ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, null, false, component));
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout.
    return ((FragmentTasksBinding)bind(component, view, R.layout.fragment_tasks));
  }
}
