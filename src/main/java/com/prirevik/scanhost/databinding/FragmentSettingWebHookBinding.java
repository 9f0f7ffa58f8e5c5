/*
 * Gives typed access to the views of the fragment_setting_web_hook layout, which are the ret
 * button and the root scroll view, and holds a slot for a SettingsWebHookViewModel. All the static
 * inflate and bind entry points end up in the ViewDataBinding helpers with this layout's id. The
 * forms that take no component supply DataBindingUtil's default component. A concrete subclass
 * must implement setViewModel, which decides how a new view model reaches the views.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.ui.settings.exportFormat.webhook.SettingsWebHookViewModel;

public abstract class FragmentSettingWebHookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ret;

  @NonNull
  public final ScrollView scroll;

  /**
   * Written only by the subclass's setViewModel. It stays null until a view model is supplied, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected SettingsWebHookViewModel mViewModel;

  protected FragmentSettingWebHookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ret, ScrollView scroll) {
    // The local field count passed here tells the base class how many observable slots the
    // subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ret = ret;
    this.scroll = scroll;
  }

  public abstract void setViewModel(@Nullable SettingsWebHookViewModel viewModel);

  @Nullable
  public SettingsWebHookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingWebHookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers don't need one. The result is the same as the
    // four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingWebHookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding that matches it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSettingWebHookBinding>inflateInternal(inflater, R.layout.fragment_setting_web_hook, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingWebHookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingWebHookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root view is not placed in any hierarchy, so the
    // caller must add it.
    return ViewDataBinding.<FragmentSettingWebHookBinding>inflateInternal(inflater, R.layout.fragment_setting_web_hook, null, false, component);
  }

  public static FragmentSettingWebHookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingWebHookBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for the layout id. The cast holds because the id
    // always names this layout.
    return (FragmentSettingWebHookBinding)bind(component, view, R.layout.fragment_setting_web_hook);
  }
}
