/*
 * Binds the email export settings screen to a SettingsEmailViewModel in both directions. Six text
 * fields show the view model's from, to, server, port, usr and pwd strings, and each edit is
 * written straight back through the matching setter. The view model's isLoading flag hides the
 * form container while it is true, and the button in slot 8 calls onSaveClick. Changes are
 * recorded as bits in mDirtyFlags: 0x1 means isLoading changed, 0x2 means the view model was
 * replaced, and 0x4 means a full invalidation. Setters and observable callbacks only set these
 * bits and request a rebind; executeBindings later reapplies just the views those bits reach.
 */
package com.prirevik.scanhost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click callback built in the constructor, with
 * this object as its listener, routes button presses into _internalCallbackOnClick.
 */
public class FragmentSettingsEmailBindingImpl extends FragmentSettingsEmailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The container whose visibility follows isLoading. Like the other views, it is fetched once
     * by its index in the mapBindings array.
     */
    @NonNull
    private final LinearLayoutCompat mboundView1;
    /**
     * Going by executeBindings and the inverse listeners, mboundView2 to mboundView7 hold from,
     * to, server, port, usr and pwd, in that order.
     */
    @NonNull
    private final AppCompatEditText mboundView2;
    @NonNull
    private final AppCompatEditText mboundView3;
    @NonNull
    private final AppCompatEditText mboundView4;
    @NonNull
    private final AppCompatEditText mboundView5;
    @NonNull
    private final AppCompatEditText mboundView6;
    @NonNull
    private final AppCompatEditText mboundView7;
    // callback
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the value to 0x4. Every read and write of this field is
     * done under synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and collects 9 views, indexes 0 to 8, into the array that the
     * private constructor casts.
     */
    public FragmentSettingsEmailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsEmailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 reserves a single observable slot, index 0, which
        // executeBindings uses for isLoading. Slot 8 is the ret button and slot 0 is the scroll
        // root.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.ScrollView) bindings[0]
        );
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        // Once a view has been located, its tag is cleared. setRootTag then attaches this binding
        // to the root view so it can be found from that view later.
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.ret.setTag(null);
        this.scroll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 on its own satisfies the 0x7 and 0x6 masks and the
            // 0x4-only block, so every group in executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts. Any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel ViewModel) {
        // Bit 0x2 makes the next pass reread all six strings and isLoading and re-register the
        // observable. It does not reattach the text watchers, because they read mViewModel on each
        // change anyway.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own viewModel property. requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0 (isLoading) exists, so
        // any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // A fieldId of 0 is the whole-value notification that an ObservableBoolean sends on set.
        // It marks only 0x1, so the next pass redoes the visibility but leaves the text fields
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // while the rest of this method runs sets fresh bits for a later pass instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPort = null;
        java.lang.String viewModelFrom = null;
        com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel viewModel = mViewModel;
        java.lang.String viewModelPwd = null;
        java.lang.String viewModelServer = null;
        java.lang.String viewModelTo = null;
        java.lang.String viewModelUsr = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;

        // Example: after invalidateAll the flags are 0x4, so 0x4 & 0x7 and 0x4 & 0x6 are both
        // non-zero and everything runs. After an isLoading toggle the flags are 0x1, which passes
        // 0x7 but fails 0x6.
        if ((dirtyFlags & 0x7L) != 0) {


            // The texts are reread only on 0x2 or 0x4. A loading toggle alone does not overwrite
            // what the user is typing. With no view model, all six strings stay null.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.port
                    viewModelPort = viewModel.getPort();
                    // read viewModel.from
                    viewModelFrom = viewModel.getFrom();
                    // read viewModel.pwd
                    viewModelPwd = viewModel.getPwd();
                    // read viewModel.server
                    viewModelServer = viewModel.getServer();
                    // read viewModel.to
                    viewModelTo = viewModel.getTo();
                    // read viewModel.usr
                    viewModelUsr = viewModel.getUsr();
                }
            }
                // isLoading is read on any dirty bit. With no view model it stays null, and
                // updateRegistration then drops the listener held in slot 0.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Ties slot 0 to the current ObservableBoolean. If a new view model brings a
                // different instance, the listener moves to it, and later set calls reach
                // onFieldChange.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isLoading.get() ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isLoading.get() returning true gives View.GONE and hides the container. A
            // false value, or no view model at all, gives View.VISIBLE.
            this.mboundView1.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        // The setText adapter skips a write when the content already matches the field, so
        // reapplying an unchanged value does not reset the cursor.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelServer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPort);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUsr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPwd);
        }
        // Bit 0x4 only comes from invalidateAll, so the watchers and the click listener are
        // attached once per full invalidation, not on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            this.ret.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel

        com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since only one callback exists. With no view model, a click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSaveClick(callbackArg_0);
        }
    }
    /**
     * Runs after each edit of the from field. It reads the current text and passes it to setFrom,
     * using whatever mViewModel holds at that moment; with no view model, the edit is dropped. No
     * dirty bit is set here, so the field is not rewritten from the view model afterwards.
     */
    private  InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.from
            //         is viewModel.setFrom((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setFrom(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Same pattern for the to field: edits to mboundView3 go to setTo.
     */
    private  InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.to
            //         is viewModel.setTo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setTo(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Same pattern for the server field: edits to mboundView4 go to setServer.
     */
    private  InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.server
            //         is viewModel.setServer((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setServer(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * The port is passed as raw text with no number parsing here, so any typed string, including
     * an empty one, reaches setPort.
     */
    private  InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.port
            //         is viewModel.setPort((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPort(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Same pattern for the usr field: edits to mboundView6 go to setUsr.
     */
    private  InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.usr
            //         is viewModel.setUsr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setUsr(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Same pattern for the pwd field: edits to mboundView7 go to setPwd as a plain String.
     */
    private  InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd
            //         is viewModel.setPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPwd(((java.lang.String) (callbackArg0)));
            }
        }
    };
    static {
        // With no included layouts and no views found only by id, mapBindings locates all 9 views
        // by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
