package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.ui.settings.management.SettingsManagementViewModel;

/**
 * Base for the management settings layout. It exposes the scrolling root and the viewModel
 * variable, and the concrete class supplies setViewModel and the binding logic.
 */
public abstract class FragmentSettingsManagementBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ScrollView scroll;
    // variables
    @Bindable
    protected SettingsManagementViewModel mViewModel;
    /**
     * Call {@link #bind} on a clear view hierarchy or {@link #inflate} to create a new one.
     *
     * @param dataBindingComponent The data binding component.
     * @param _root                The root.
     * @param _localFieldCount     The local fields count.
     */
    protected FragmentSettingsManagementBinding(final Object dataBindingComponent, final View _root, final int _localFieldCount,
                                                @NonNull final ScrollView scroll) {

        // _localFieldCount sizes the observable slots. FragmentSettingsManagementBindingImpl
        // passes 2.
        super(dataBindingComponent, _root, _localFieldCount);
        this.scroll = scroll;
    }

    /**
     * Null until setViewModel runs.
     */
    public SettingsManagementViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable final SettingsManagementViewModel ViewModel);

    /**
     * Inflates the view and obtains the DataBinding component.
     *
     * @param inflater The LayoutInflater object.
     * @return The DataBinding component.
     */
    @NonNull
    public static FragmentSettingsManagementBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains the DataBinding component.
     *
     * @param inflater                The LayoutInflater object.
     * @param dataBindingtComponent  The data binding component.
     * @return The DataBinding component.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsManagementBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object dataBindingtComponent) {
        // No parent and not attached, so the caller adds the returned root itself.
        return inflate(inflater, null, false, dataBindingtComponent);
    }

    /**
     * Inflates the view and obtains the DataBinding component.
     *
     * @param inflater   The LayoutInflater object.
     * @param parent     The viewgroup parent.
     * @param attachToRoot attach the view to the root.
     * @return The DataBinding component.
     */
    @NonNull
    public static FragmentSettingsManagementBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToRoot) {
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains the DataBinding component.
     *
     * @param inflater                The LayoutInflater object.
     * @param parent                  The viewgroup parent.
     * @param attachToRoot           attach the view to the root.
     * @param dataBindingtComponent The data binding component.
     * @return The DataBinding component.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsManagementBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToRoot,
        @Nullable final Object dataBindingtComponent) {
        // Inflates fragment_settings_management. When attachToRoot is false, parent only supplies
        // layout params.
        return (FragmentSettingsManagementBinding) ViewDataBinding.<FragmentSettingsManagementBinding>inflateInternal(inflater, R.layout.fragment_settings_management, parent, attachToRoot, dataBindingtComponent);
    }

    /**
     * Binds the incoming view and obtains the DataBinding component.
     *
     * @param view The view to bind.
     * @return The DataBinding component.
     */
    @NonNull
    public static FragmentSettingsManagementBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the incoming view and obtains the DataBinding component.
     *
     * @param view The view to bind.
     * @param dataBindingtComponent The data binding component.
     * @return The DataBinding component.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsManagementBinding bind(@NonNull final View view,
        @Nullable final Object dataBindingtComponent) {
        // The view must come from a fragment_settings_management layout for this cast to hold.
        return (FragmentSettingsManagementBinding) bind(dataBindingtComponent, view, R.layout.fragment_settings_management);
    }

}
