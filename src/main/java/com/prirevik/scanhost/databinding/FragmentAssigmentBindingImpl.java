/*
 * Keeps the assignment screen in step with its view model. Six observable properties are watched,
 * each change sets one bit in a dirty mask, and executeBindings recomputes only the views whose
 * bits are set. The model's view state chooses which of four views is visible: the start-scan
 * placeholder, the empty placeholder, the product card or the product list. The selected product,
 * success flag, barcode and confirm flag fill the texts, the card background and the button
 * visibility. The serial switch writes back into the model, and a click on the confirm button
 * calls confirm on it.
 */
package com.prirevik.scanhost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirevik.scanhost.BR;
import com.prirevik.scanhost.R;

public class FragmentAssigmentBindingImpl extends FragmentAssigmentBinding implements com.prirevik.scanhost.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The RelativeLayout in slot 1 hosts two included layouts, whose bindings land in array slots
    // 10 and 11; the table is sized to the 14 binding slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
            new String[] {"list_start_task_placeholder", "list_empty_placeholder"},
            new int[] {10, 11},
            new int[] { com.prirevik.scanhost.R.layout.list_start_task_placeholder,
                            com.prirevik.scanhost.R.layout.list_empty_placeholder});
    // product_photo and freeScanPhotoScan are found by id and placed in slots 12 and 13, which
    // feed the parent's productPhoto and freeScanPhotoScan fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_photo, 12);
    sViewsWithIds.put(R.id.freeScanPhotoScan, 13);
  }
  /**
   * Bit layout: 0x1 selectedProduct, 0x2 useSerial, 0x4 isShowComfirm, 0x8 barcode, 0x10
   * viewLayout, 0x20 isProductSuccess, 0x100 new view model, 0x200 full invalidation. Each block
   * in executeBindings tests its own bit together with 0x300, so a new model or an invalidation
   * refreshes everything.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  /**
   * Holds the included binding from slot 10; mboundView12 holds the one from slot 11.
   */
  @Nullable
  private final com.prirevik.scanhost.databinding.ListStartTaskPlaceholderBinding mboundView11;
  @Nullable
  private final com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding mboundView12;
  @NonNull
  private final android.widget.RelativeLayout mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final androidx.appcompat.widget.SwitchCompat mboundView8;
  @NonNull
  private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView9;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback16;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when the serial switch's checked state changes and copies the new state into
    // viewModel.useSerial. The write is skipped when the model or its useSerial field is null. The
    // write reaches the observer registered under local field 1, which sets bit 0x2 and schedules
    // a rebind that sets the switch to the same value.
    @Override
    public void onChange() {
      // Inverse of viewModel.useSerial
      boolean checked = mboundView8.isChecked();
      // viewModel
      com.prirevik.scanhost.ui.assigment.AssigmentViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.useSerial
      androidx.databinding.ObservableBoolean viewModelUseSerial = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelUseSerial = viewModel.getUseSerial();

        boolean viewModelUseSerialJavaLangObjectNull = false;
        viewModelUseSerialJavaLangObjectNull = (viewModelUseSerial) != (null);
        if (viewModelUseSerialJavaLangObjectNull) {




          viewModelUseSerial.set(checked);
        }
      }
    }
  };

  public FragmentAssigmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 14 slots are 0 for the root, 1 to 9 for the bound views, 10 and 11 for the included
    // bindings, and 12 and 13 for the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentAssigmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six local fields match the six observables handled in onFieldChange, cases 0 to 5.
    super(bindingComponent, root, 6
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each mapped view's tag is cleared once the view has been placed in its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.prirevik.scanhost.databinding.ListStartTaskPlaceholderBinding) bindings[10];
    // Links the included binding to this binding as its container.
    setContainedBinding(this.mboundView11);
    this.mboundView12 = (com.prirevik.scanhost.databinding.ListEmptyPlaceholderBinding) bindings[11];
    setContainedBinding(this.mboundView12);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (androidx.appcompat.widget.SwitchCompat) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9];
    this.mboundView9.setTag(null);
    this.productsRecyclerView.setTag(null);
    this.textView.setTag(null);
    // Stores this binding on the root view, so a later bind or lookup on that view returns this
    // instance.
    setRootTag(root);
    // listeners
    mCallback16 = new com.prirevik.scanhost.generated.callback.OnClickListener(this, 1);
    // Has to come after the fields above are set, because invalidateAll reaches mboundView11 and
    // mboundView12.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x200 alone is enough: every block in executeBindings
      // also tests it.
      mDirtyFlags = 0x200L;
    }
    // The included bindings keep their own dirty state, so they are invalidated separately.
    mboundView11.invalidateAll();
    mboundView12.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, since executeBindings ends by running
    // theirs.
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    if (mboundView12.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches on the variable's BR id. A value of the wrong type fails the cast with
    // ClassCastException, and an unknown id returns false.
    if (BR.optionID == variableId) {
      setOptionID((java.lang.Integer) variable);
    }
    else if (BR.layout == variableId) {
      setLayout((com.prirevik.scanhost.ui.assigment.AssigmentViewState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.prirevik.scanhost.ui.assigment.AssigmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOptionID(@Nullable java.lang.Integer OptionID) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mOptionID = OptionID;
  }
  @Override
  public void setLayout(@Nullable com.prirevik.scanhost.ui.assigment.AssigmentViewState Layout) {
    // Stored without marking anything dirty; executeBindings takes the layout state from the view
    // model's viewLayout, not from this field.
    this.mLayout = Layout;
  }
  @Override
  public void setViewModel(@Nullable com.prirevik.scanhost.ui.assigment.AssigmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x100 makes every block of executeBindings read its observable again from the new
      // model and move its registration.
      mDirtyFlags |= 0x100L;
    }
    // Notifies observers of this binding that the viewModel property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on to both included bindings.
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView12.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateRegistration in executeBindings, and each case
    // casts to the type registered under that index.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedProduct((androidx.databinding.ObservableField<com.prirevik.scanhost.database.dao.ProductDao>) object, fieldId);
      case 1 :
        return onChangeViewModelUseSerial((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelIsShowComfirm((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelBarcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelViewLayout((androidx.databinding.ObservableField<com.prirevik.scanhost.ui.assigment.AssigmentViewState>) object, fieldId);
      case 5 :
        return onChangeViewModelIsProductSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedProduct(androidx.databinding.ObservableField<com.prirevik.scanhost.database.dao.ProductDao> ViewModelSelectedProduct, int fieldId) {
    // fieldId 0 is the whole-object change that set on ObservableField or ObservableBoolean
    // reports; any other property id is ignored. Returning true tells the base class to schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUseSerial(androidx.databinding.ObservableBoolean ViewModelUseSerial, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowComfirm(androidx.databinding.ObservableBoolean ViewModelIsShowComfirm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBarcode(androidx.databinding.ObservableField<java.lang.String> ViewModelBarcode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelViewLayout(androidx.databinding.ObservableField<com.prirevik.scanhost.ui.assigment.AssigmentViewState> ViewModelViewLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsProductSuccess(androidx.databinding.ObservableBoolean ViewModelIsProductSuccess, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the mask under the lock, so a change that arrives while views are being
    // set marks fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSelectedProductPartnumber = null;
    androidx.databinding.ObservableBoolean viewModelUseSerial = null;
    // The model is read once into a local, so a setViewModel during this pass takes effect in the
    // next one.
    com.prirevik.scanhost.ui.assigment.AssigmentViewModel viewModel = mViewModel;
    java.lang.String viewModelSelectedProductName = null;
    com.prirevik.scanhost.database.dao.ProductDao viewModelSelectedProduct = null;
    int viewModelIsShowComfirmViewVISIBLEViewGONE = 0;
    boolean viewModelUseSerialGet = false;
    int layoutEmptyViewVISIBLEViewGONE = 0;
    int layoutStartScanViewVISIBLEViewGONE = 0;
    int layoutListViewVISIBLEViewGONE = 0;
    android.graphics.drawable.Drawable viewModelIsProductSuccessViewDrawableBgCardAppAndroidViewBindingResourceViewDrawableBgCardAppActive = null;
    boolean viewModelIsShowComfirmGet = false;
    int layoutProductSelectedViewVISIBLEViewGONE = 0;
    boolean viewModelIsProductSuccessGet = false;
    boolean layoutListView = false;
    java.lang.String viewModelBarcode = null;
    com.prirevik.scanhost.ui.assigment.AssigmentViewState viewModelViewLayout = null;
    boolean layoutEmptyView = false;
    boolean layoutStartScanView = false;
    boolean layoutProductSelectedView = false;
    androidx.databinding.ObservableField<com.prirevik.scanhost.database.dao.ProductDao> viewModelSelectedProduct1 = null;
    com.prirevik.scanhost.ui.assigment.AssigmentViewState layoutProductSelectedView_ProductSelected = null;
    com.prirevik.scanhost.ui.assigment.AssigmentViewState layoutEmptyView_Empty = null;
    androidx.databinding.ObservableBoolean viewModelIsShowComfirm1 = null;
    androidx.databinding.ObservableField<com.prirevik.scanhost.ui.assigment.AssigmentViewState> viewModelViewLayout1 = null;
    androidx.databinding.ObservableBoolean viewModelIsProductSuccess1 = null;
    com.prirevik.scanhost.ui.assigment.AssigmentViewState layoutStartScanView_StartScan = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelBarcode2 = null;
    com.prirevik.scanhost.ui.assigment.AssigmentViewState layoutListView_List = null;

    // 0x33f covers the six observable bits, a new model and full invalidation; any of them means
    // some value must be read.
    if ((dirtyFlags & 0x33fL) != 0) {


      // With a null model, selectedProduct stays null, its registration is dropped, and both
      // product texts are set to null.
      if ((dirtyFlags & 0x301L) != 0) {

            if (viewModel != null) {
              // read viewModel.selectedProduct
              viewModelSelectedProduct1 = viewModel.getSelectedProduct();
            }
        // Subscribes under local field 0 to the current selectedProduct observable; null drops the
        // earlier subscription, and a different object replaces it.
        updateRegistration(0, viewModelSelectedProduct1);


        if (viewModelSelectedProduct1 != null) {
          // read viewModel.selectedProduct.get()
          viewModelSelectedProduct = viewModelSelectedProduct1.get();
        }


        // Name and partnumber come from the same product object and are written to the card
        // together.
        if (viewModelSelectedProduct != null) {
          // read viewModel.selectedProduct.get().partnumber
          viewModelSelectedProductPartnumber = viewModelSelectedProduct.getPartnumber();
          // read viewModel.selectedProduct.get().name
          viewModelSelectedProductName = viewModelSelectedProduct.getName();
        }
      }
      if ((dirtyFlags & 0x302L) != 0) {

            if (viewModel != null) {
              // read viewModel.useSerial
              viewModelUseSerial = viewModel.getUseSerial();
            }
        updateRegistration(1, viewModelUseSerial);


        if (viewModelUseSerial != null) {
          // read viewModel.useSerial.get()
          viewModelUseSerialGet = viewModelUseSerial.get();
        }
      }
      // A true confirm flag gives VISIBLE; false, a null model or a null observable gives GONE.
      if ((dirtyFlags & 0x304L) != 0) {

            if (viewModel != null) {
              // read viewModel.isShowComfirm
              viewModelIsShowComfirm1 = viewModel.isShowComfirm();
            }
        updateRegistration(2, viewModelIsShowComfirm1);


        if (viewModelIsShowComfirm1 != null) {
          // read viewModel.isShowComfirm.get()
          viewModelIsShowComfirmGet = viewModelIsShowComfirm1.get();
        }
        if((dirtyFlags & 0x304L) != 0) {
          if(viewModelIsShowComfirmGet) {
                dirtyFlags |= 0x20000L;
          }
          else {
                dirtyFlags |= 0x10000L;
          }
        }


            // read viewModel.isShowComfirm.get() ? View.VISIBLE : View.GONE
            viewModelIsShowComfirmViewVISIBLEViewGONE = ((viewModelIsShowComfirmGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x308L) != 0) {

            if (viewModel != null) {
              // read viewModel.barcode
              viewModelBarcode2 = viewModel.getBarcode();
            }
        updateRegistration(3, viewModelBarcode2);


        if (viewModelBarcode2 != null) {
          // read viewModel.barcode.get()
          viewModelBarcode = viewModelBarcode2.get();
        }
      }
      // Each of the four views is VISIBLE only when viewLayout is identical (==) to its own state.
      // Example: viewLayout List makes the product list VISIBLE and hides both placeholders and
      // the product card. A null model or a null state hides all four.
      if ((dirtyFlags & 0x310L) != 0) {

            if (viewModel != null) {
              // read viewModel.viewLayout
              viewModelViewLayout1 = viewModel.getViewLayout();
            }
        updateRegistration(4, viewModelViewLayout1);


        if (viewModelViewLayout1 != null) {
          // read viewModel.viewLayout.get()
          viewModelViewLayout = viewModelViewLayout1.get();
        }
        if((dirtyFlags & 0x310L) != 0) {
          if(com.prirevik.scanhost.ui.assigment.AssigmentViewState.Empty.equals(viewModelViewLayout)) {
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x1000L;
          }
        }
        if((dirtyFlags & 0x310L) != 0) {
          if(com.prirevik.scanhost.ui.assigment.AssigmentViewState.StartScan.equals(viewModelViewLayout)) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }
        if((dirtyFlags & 0x310L) != 0) {
          if(com.prirevik.scanhost.ui.assigment.AssigmentViewState.List.equals(viewModelViewLayout)) {
                dirtyFlags |= 0x80000L;
          }
          else {
                dirtyFlags |= 0x40000L;
          }
        }
        if((dirtyFlags & 0x310L) != 0) {
          if(com.prirevik.scanhost.ui.assigment.AssigmentViewState.ProductSelected.equals(viewModelViewLayout)) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }


            // read com.prirevik.scanhost.ui.assigment.AssigmentViewState.Empty
            layoutEmptyView_Empty = com.prirevik.scanhost.ui.assigment.AssigmentViewState.Empty;

            // read viewModel.viewLayout.get() == Empty
            layoutEmptyView = (viewModelViewLayout) == (layoutEmptyView_Empty);
            // read com.prirevik.scanhost.ui.assigment.AssigmentViewState.StartScan
            layoutStartScanView_StartScan = com.prirevik.scanhost.ui.assigment.AssigmentViewState.StartScan;

            // read viewModel.viewLayout.get() == StartScan
            layoutStartScanView = (viewModelViewLayout) == (layoutStartScanView_StartScan);
            // read com.prirevik.scanhost.ui.assigment.AssigmentViewState.List
            layoutListView_List = com.prirevik.scanhost.ui.assigment.AssigmentViewState.List;

            // read viewModel.viewLayout.get() == List
            layoutListView = (viewModelViewLayout) == (layoutListView_List);
            // read com.prirevik.scanhost.ui.assigment.AssigmentViewState.ProductSelected
            layoutProductSelectedView_ProductSelected = com.prirevik.scanhost.ui.assigment.AssigmentViewState.ProductSelected;

            // read viewModel.viewLayout.get() == ProductSelected
            layoutProductSelectedView = (viewModelViewLayout) == (layoutProductSelectedView_ProductSelected);


            // read viewModel.viewLayout.get() == Empty ? View.VISIBLE : View.GONE
            layoutEmptyViewVISIBLEViewGONE = ((layoutEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.viewLayout.get() == StartScan ? View.VISIBLE : View.GONE
            layoutStartScanViewVISIBLEViewGONE = ((layoutStartScanView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.viewLayout.get() == List ? View.VISIBLE : View.GONE
            layoutListViewVISIBLEViewGONE = ((layoutListView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.viewLayout.get() == ProductSelected ? View.VISIBLE : View.GONE
            layoutProductSelectedViewVISIBLEViewGONE = ((layoutProductSelectedView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // isProductSuccess true selects bg_card_app and false selects bg_card_app_active, so a null
      // model gets bg_card_app_active; both drawables are loaded with mboundView4's context.
      if ((dirtyFlags & 0x320L) != 0) {

            if (viewModel != null) {
              // read viewModel.isProductSuccess
              viewModelIsProductSuccess1 = viewModel.isProductSuccess();
            }
        updateRegistration(5, viewModelIsProductSuccess1);


        if (viewModelIsProductSuccess1 != null) {
          // read viewModel.isProductSuccess.get()
          viewModelIsProductSuccessGet = viewModelIsProductSuccess1.get();
        }
        if((dirtyFlags & 0x320L) != 0) {
          if(viewModelIsProductSuccessGet) {
                dirtyFlags |= 0x200000L;
          }
          else {
                dirtyFlags |= 0x100000L;
          }
        }


            // read viewModel.isProductSuccess.get() ? @drawable/bg_card_app : @drawable/bg_card_app_active
            viewModelIsProductSuccessViewDrawableBgCardAppAndroidViewBindingResourceViewDrawableBgCardAppActive = viewModelIsProductSuccessGet ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_card_app)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_card_app_active));
      }
    }
    // Views are written only after all values are computed, and each write is guarded by the same
    // mask as the block that computed its value. The two placeholders get visibility through their
    // isVisible variables rather than setVisibility.
    if ((dirtyFlags & 0x310L) != 0) {

      this.mboundView11.setIsVisible(layoutStartScanViewVISIBLEViewGONE);
      this.mboundView12.setIsVisible(layoutEmptyViewVISIBLEViewGONE);
      this.mboundView3.setVisibility(layoutProductSelectedViewVISIBLEViewGONE);
      this.productsRecyclerView.setVisibility(layoutListViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelIsProductSuccessViewDrawableBgCardAppAndroidViewBindingResourceViewDrawableBgCardAppActive);
    }
    if ((dirtyFlags & 0x301L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSelectedProductName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSelectedProductPartnumber);
    }
    if ((dirtyFlags & 0x302L) != 0) {

      // Sets the switch from useSerial; a missing model or observable leaves it unchecked.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelUseSerialGet);
    }
    // Listeners are installed only on full invalidation, which the constructor requests; a new
    // view model alone does not reinstall them. The inverse listener passed here carries switch
    // changes back to useSerial.
    if ((dirtyFlags & 0x200L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
      // The same callback object is reused on every full invalidation, and its clicks arrive in
      // _internalCallbackOnClick.
      this.mboundView9.setOnClickListener(mCallback16);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      this.mboundView9.setVisibility(viewModelIsShowComfirmViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x308L) != 0) {

      // Shows the barcode string, which is null when the model or its observable is missing.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelBarcode);
    }
    // The included bindings run their own pending work last, after their isVisible variables have
    // been set above.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView12);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    com.prirevik.scanhost.ui.assigment.AssigmentViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is ignored; mCallback16 is built with id 1 and is the only callback created in this
    // class. A click while no model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.confirm();
    }
  }
}
