package com.prirevik.scanhost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.R;
import com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel;

/**
 * Binding base for the task creation layout. It exposes taskCreateCollect, taskCreateInvent,
 * taskCreateProductIn and taskCreateProductOut, plus the viewModel variable.
 */
public abstract class FragmentTaskCreateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout taskCreateCollect;
    @NonNull
    public final LinearLayout taskCreateInvent;
    @NonNull
    public final LinearLayout taskCreateProductIn;
    @NonNull
    public final LinearLayout taskCreateProductOut;
    // variables
    @Bindable
    protected TaskCreateViewModel mViewModel;
    /**
     * Call {@link #bind} on a clear view hierarchy or {@link #inflate} to create a new one.
     *
     * @param dataBindingComponent The data binding component.
     * @param _root                The root.
     * @param _localFieldCount     The local fields count.
     */
    protected FragmentTaskCreateBinding(final Object dataBindingComponent, final View _root,
            final int _localFieldCount, @NonNull final LinearLayout taskCreateCollect,
            @NonNull final LinearLayout taskCreateInvent,
            @NonNull final LinearLayout taskCreateProductIn,
            @NonNull final LinearLayout taskCreateProductOut) {

        // The views are final and assigned once here, so callers reach them through these fields
        // without looking them up.
        super(dataBindingComponent, _root, _localFieldCount);
        this.taskCreateCollect = taskCreateCollect;
        this.taskCreateInvent = taskCreateInvent;
        this.taskCreateProductIn = taskCreateProductIn;
        this.taskCreateProductOut = taskCreateProductOut;
    }

    /**
     * Null until setViewModel is called.
     */
    public TaskCreateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable final TaskCreateViewModel ViewModel);

    /**
     * Inflates the view and obtains the DataBinding component.
     *
     * @param inflater The LayoutInflater object.
     * @return The DataBinding component.
     */
    @NonNull
    public static FragmentTaskCreateBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static FragmentTaskCreateBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object dataBindingtComponent) {
        // No parent and not attached, so the caller adds the returned root.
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
    public static FragmentTaskCreateBinding inflate(@NonNull final LayoutInflater inflater,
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
    public static FragmentTaskCreateBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToRoot,
        @Nullable final Object dataBindingtComponent) {
        // Inflates fragment_task_create and binds it in one step. When attachToRoot is false,
        // parent only supplies layout params.
        return (FragmentTaskCreateBinding) ViewDataBinding.<FragmentTaskCreateBinding>inflateInternal(inflater, R.layout.fragment_task_create, parent, attachToRoot, dataBindingtComponent);
    }

    /**
     * Binds the incoming view and obtains the DataBinding component.
     *
     * @param view The view to bind.
     * @return The DataBinding component.
     */
    @NonNull
    public static FragmentTaskCreateBinding bind(@NonNull final View view) {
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
    public static FragmentTaskCreateBinding bind(@NonNull final View view,
        @Nullable final Object dataBindingtComponent) {
        // The view must come from a fragment_task_create layout for this cast to hold.
        return (FragmentTaskCreateBinding) bind(dataBindingtComponent, view, R.layout.fragment_task_create);
    }

}
