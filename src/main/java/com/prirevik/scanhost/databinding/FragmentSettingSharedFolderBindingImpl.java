/*
 * Binds a SettingSharedFolderViewModel to a settings form made of a container hidden while
 * loading, five edit texts and a save button. executeBindings writes path, user, password, inPath
 * and outPath into the edit texts; text watchers, installed once, write each edit back through the
 * matching setter. Only isLoading is observed, as an ObservableBoolean in slot 0, so a loading
 * change toggles the container without touching the text fields. Flags: 0x1 isLoading changed, 0x2
 * view model set, 0x4 invalidateAll. Taps on the button go through mCallback1 to onSaveClick.
 */
package com.prirevik.scanhost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevik.scanhost.BR;

public class FragmentSettingSharedFolderBindingImpl extends FragmentSettingSharedFolderBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views tracked by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Path edit text, slot 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    /**
     * User edit text, slot 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    /**
     * Password edit text, slot 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    /**
     * inPath edit text, slot 5.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    /**
     * outPath edit text, slot 6.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView6;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingSharedFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 scroll root, 1 container, 2 to 6 the edit texts, 7 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingSharedFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the isLoading flag.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.ret.setTag(null);
        this.scroll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
        // The click callback and all five watcher fields are set by now, so the first pass
        // attaches real listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs listeners; it also lies in the 0x6 text mask
                // and the 0x7 visibility mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 rereads the five texts and the loading flag but does not reinstall listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isLoading registration made in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 marks the flag dirty; other ids set nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so changes made during binding cause
            // another pass.
            mDirtyFlags = 0;
        }
        // Read once, so a concurrent setViewModel cannot switch objects partway through the pass.
        com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel viewModel = mViewModel;
        java.lang.String viewModelPath = null;
        java.lang.String viewModelUser = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelInPath = null;
        java.lang.String viewModelOutPath = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;

        // 0x7 is any bit, so the loading flag is reread on every pass that has work.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 is the view model set or invalidate bit; a loading change alone, 0x1, gives 0x1
            // & 0x6 = 0, so the five texts are neither reread nor rewritten.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.path
                        viewModelPath = viewModel.getPath();
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                        // read viewModel.inPath
                        viewModelInPath = viewModel.getInPath();
                        // read viewModel.outPath
                        viewModelOutPath = viewModel.getOutPath();
                    }
            }
                    // Read outside the 0x6 check, so a bare isLoading change still refetches the
                    // observable.
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Points slot 0 at the current observable, even when it is null, so its later
                    // changes reach onFieldChange.
                    updateRegistration(0, viewModelIsLoading);


                    // With no view model or no observable, the flag stays false and the container
                    // stays visible.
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
        // Same 0x7 mask, so every pass with work reapplies the container visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            // Loading true sets the container GONE; false sets it VISIBLE.
            this.mboundView1.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, all five fields are set to null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelOutPath);
        }
        // Only invalidateAll sets 0x4, so the watchers and the click listener are attached once.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each watcher gets only its InverseBindingListener, so every text change reaches the
            // matching field below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.ret.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once; with no view model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is not checked; mCallback1 is the only click callback.
            viewModel.onSaveClick(callbackArg_0);
        }
    }
    /**
     * Instance fields run before the constructor body, so all five listeners exist when the first
     * bind attaches them.
     */
    private  androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.path
            //         is viewModel.setPath((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Writes the path text into the view model.
                viewModel.setPath(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private  androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.user
            //         is viewModel.setUser((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Writes the user text into the view model.
                viewModel.setUser(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private  androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Writes the password text into the view model.
                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private  androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inPath
            //         is viewModel.setInPath((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Writes the inPath text into the view model.
                viewModel.setInPath(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private  androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.outPath
            //         is viewModel.setOutPath((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Writes the outPath text into the view model.
                viewModel.setOutPath(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
