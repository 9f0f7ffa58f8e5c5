/*
 * Declares the typed binding for the task-details layout: public handles to its four action
 * buttons and two LinearLayoutCompat containers, plus the TaskDetailsViewModel slot that a
 * subclass fills through setViewModel. The static inflate and bind methods create or attach a
 * binding for R.layout.fragment_task_details. The short overloads only add
 * DataBindingUtil.getDefaultComponent() and forward to the variants that take a component.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel;

public abstract class FragmentTaskDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton completeButton;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatButton exportButton;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final LinearLayoutCompat taskDetailsCreated;

  @NonNull
  public final LinearLayoutCompat taskDetailsList;

  @Bindable
  protected TaskDetailsViewModel mViewModel;

  /**
   * The subclass supplies these views already cast from its mapped bindings array;
   * _localFieldCount tells the base class how many observables it may register.
   */
  protected FragmentTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton completeButton, AppCompatButton continueButton,
      AppCompatButton exportButton, AppCompatButton startButton,
      LinearLayoutCompat taskDetailsCreated, LinearLayoutCompat taskDetailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.continueButton = continueButton;
    this.exportButton = exportButton;
    this.startButton = startButton;
    this.taskDetailsCreated = taskDetailsCreated;
    this.taskDetailsList = taskDetailsList;
  }

  public abstract void setViewModel(@Nullable TaskDetailsViewModel viewModel);

  @Nullable
  public TaskDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentTaskDetailsBinding)ViewDataBinding.<FragmentTaskDetailsBinding>inflateInternal(inflater, R.layout.fragment_task_details, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root gets no layout parameters from a
    // container.
    return ((FragmentTaskDetailsBinding)ViewDataBinding.<FragmentTaskDetailsBinding>inflateInternal(inflater, R.layout.fragment_task_details, null, false, component));
  }

  @NonNull
  public static FragmentTaskDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout rather than inflating a new
    // one.
    return ((FragmentTaskDetailsBinding)bind(component, view, R.layout.fragment_task_details));
  }
}
