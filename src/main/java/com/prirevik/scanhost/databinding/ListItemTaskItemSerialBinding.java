/*
 * Declares the binding for one serial number row. It exposes the row container and the remove
 * button as public fields, and holds a SerialNumberDto item and a SerialNumberAdapter as bindable
 * fields. Subclasses implement setItem and setAdapter, while the getters return the stored fields.
 * Static inflate and bind methods create an instance for the list_item_task_item_serial layout;
 * the non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.core.adapter.SerialNumberAdapter;
import com.prirevik.scanhost.dto.SerialNumberDto;

public abstract class ListItemTaskItemSerialBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat listItemProductWrapper;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton serialRemove;
    // variables
    @Bindable
    protected SerialNumberDto mItem;
    @Bindable
    protected SerialNumberAdapter mAdapter;

    /**
     * Receives the two views from the subclass, together with the count of observed fields that
     * the base class tracks.
     */
    protected ListItemTaskItemSerialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat listItemProductWrapper
        , androidx.appcompat.widget.AppCompatImageButton serialRemove
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItemProductWrapper = listItemProductWrapper;
        this.serialRemove = serialRemove;
    }

    //variables getters/setters
    public abstract void setItem(@Nullable SerialNumberDto item);
    @Nullable
    public SerialNumberDto getItem() {
        return this.mItem;
    }
    public abstract void setAdapter(@Nullable SerialNumberAdapter adapter);
    @Nullable
    public SerialNumberAdapter getAdapter() {
        return this.mAdapter;
    }

    @NonNull
    @Deprecated
    public static ListItemTaskItemSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemTaskItemSerialBinding>inflateInternal(inflater, R.layout.list_item_task_item_serial, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemTaskItemSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTaskItemSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the row is created detached and without parent layout
        // parameters.
        return ViewDataBinding.<ListItemTaskItemSerialBinding>inflateInternal(inflater, R.layout.list_item_task_item_serial, null, false, component);
    }
    @NonNull
    public static ListItemTaskItemSerialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTaskItemSerialBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view of this layout; the cast relies on the view having been
        // inflated from list_item_task_item_serial.
        return (ListItemTaskItemSerialBinding)bind(component, view, R.layout.list_item_task_item_serial);
    }
    @NonNull
    public static ListItemTaskItemSerialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
