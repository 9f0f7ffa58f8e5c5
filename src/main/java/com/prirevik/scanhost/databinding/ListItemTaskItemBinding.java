/*
 * Declares the row binding for one task item. Its public fields expose eight views that other code
 * can reach directly, such as the quantity buttons, the quantity input and the serial list. Its
 * protected bindable fields hold the task item, edit mode, photo flag and event listener.
 * Subclasses implement the four setters, while the getters here return the stored fields. Static
 * inflate and bind methods create an instance for the list_item_task_item layout; the
 * non-deprecated overloads pass DataBindingUtil's default component.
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
import com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents;
import com.prirevik.scanhost.dto.TaskItemDto;

public abstract class ListItemTaskItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat listItemProductWrapper;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView productPhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView productsCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton quantityDecrease;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton quantityIncrease;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText quantityTextInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView scanItemSerialRecyclerView;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Bindable
    protected TaskItemDto mTaskItem;
    @Bindable
    protected int mEditMode;
    @Bindable
    protected int mUsePhoto;
    @Bindable
    protected IProductItemViewHolderEvents mListener;

    /**
     * Takes the views in the order the subclass extracts them from its mapped array, along with
     * the count of observed fields, which the subclass passes as 0.
     */
    protected ListItemTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat listItemProductWrapper
        , androidx.appcompat.widget.AppCompatImageView productPhoto
        , androidx.appcompat.widget.AppCompatTextView productsCount
        , androidx.appcompat.widget.AppCompatImageButton quantityDecrease
        , androidx.appcompat.widget.AppCompatImageButton quantityIncrease
        , com.google.android.material.textfield.TextInputEditText quantityTextInput
        , androidx.recyclerview.widget.RecyclerView scanItemSerialRecyclerView
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItemProductWrapper = listItemProductWrapper;
        this.productPhoto = productPhoto;
        this.productsCount = productsCount;
        this.quantityDecrease = quantityDecrease;
        this.quantityIncrease = quantityIncrease;
        this.quantityTextInput = quantityTextInput;
        this.scanItemSerialRecyclerView = scanItemSerialRecyclerView;
        this.textView = textView;
    }

    //variables getters/setters
    public abstract void setTaskItem(@Nullable TaskItemDto taskItem);
    @Nullable
    public TaskItemDto getTaskItem() {
        return this.mTaskItem;
    }
    public abstract void setEditMode(int editMode);
    public int getEditMode() {
        return this.mEditMode;
    }
    /**
     * Holds a value that the subclass passes straight to the photo view's setVisibility, so it is
     * read as a View visibility constant.
     */
    public abstract void setUsePhoto(int usePhoto);
    public int getUsePhoto() {
        return this.mUsePhoto;
    }
    public abstract void setListener(@Nullable IProductItemViewHolderEvents listener);
    @Nullable
    public IProductItemViewHolderEvents getListener() {
        return this.mListener;
    }

    /**
     * Inflates the layout and returns its binding; with attachToRoot true the row is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static ListItemTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemTaskItemBinding>inflateInternal(inflater, R.layout.list_item_task_item, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view has no layout parameters until it is added to
        // a container.
        return ViewDataBinding.<ListItemTaskItemBinding>inflateInternal(inflater, R.layout.list_item_task_item, null, false, component);
    }
    @NonNull
    public static ListItemTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast relies on the view having come from the
        // list_item_task_item layout.
        return (ListItemTaskItemBinding)bind(component, view, R.layout.list_item_task_item);
    }
    @NonNull
    public static ListItemTaskItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
