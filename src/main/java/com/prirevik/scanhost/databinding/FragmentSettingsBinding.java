/*
 * Gives typed access to the views of the fragment_settings layout: three CardViews and the root
 * ConstraintLayout. It also holds a slot for a SettingsViewModel. The static inflate and bind
 * forms all pass this layout's id to the ViewDataBinding helpers, and the default component is
 * used when none is given. The subclass implements setViewModel and decides which parts of the
 * view model it observes.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView exportFormat;

  @NonNull
  public final CardView fileFormat;

  @NonNull
  public final CardView managementSettings;

  @NonNull
  public final ConstraintLayout settingsLinearLayout;

  /**
   * Written only by the subclass's setViewModel. It stays null until a view model is supplied, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView exportFormat, CardView fileFormat, CardView managementSettings,
      ConstraintLayout settingsLinearLayout) {
    // The subclass passes its number of observable slots here, and the base class sizes its
    // registration table from that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.exportFormat = exportFormat;
    this.fileFormat = fileFormat;
    this.managementSettings = managementSettings;
    this.settingsLinearLayout = settingsLinearLayout;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Otherwise it behaves the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the root unattached, so the caller must place it in a
    // hierarchy.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, so the cast to this type holds.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
