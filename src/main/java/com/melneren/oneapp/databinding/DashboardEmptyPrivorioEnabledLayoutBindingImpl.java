/*
 * Binds an empty-dashboard layout to an IDashboardEmptyVM. It fills fixed string resources and
 * click listeners. Three observables on the model drive the add button's enabled state, the mini
 * button's visibility and the root's visibility. Changes reach the binding as bits in mDirtyFlags,
 * set by invalidateAll, setViewModel and the observable callbacks; executeBindings takes and
 * clears those bits to decide which parts to recompute. Clicks come back through onClick with a
 * source id fixed when each ClickHandler is built, and that id picks the model method to call.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import app.binding2.ViewBindings2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM;

import resources.BR;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.RadioButtonBindings;

import app.binding4.TextBindingAdapters;

import callback.ClickHandler;

public class DashboardEmptyPrivorioEnabledLayoutBindingImpl extends DashboardEmptyPrivorioEnabledLayoutBinding implements ClickHandler.ClickCallback{

  /**
   * There are no included layouts; sViewsWithIds places the image and radio group, which carry ids
   * but no expressions, at slots 7 and 8 of the mapped views array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.empty_dashboard_image, 7);
    sViewsWithIds.put(ViewIds.empty_dashboard_radiogroup, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  // State
  private long mDirtyFlags = -1L;

  /**
   * Nine slots are mapped: the two id-only views go to 7 and 8, and the rest come from the
   * layout's binding tags.
   */
  public DashboardEmptyPrivorioEnabledLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DashboardEmptyPrivorioEnabledLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local observer slots match the three observables registered in executeBindings, with
    // ids 0, 1 and 2 shared with onFieldChange.
    super(bindingComponent, root, 3
        , (oneapp.design.widgets.radiobutton.OARadioButton) bindings[4]
        , (oneapp.design.widgets.button.OAPrimaryButton) bindings[6]
        , (oneapp.design.widgets.radiobutton.OARadioButton) bindings[5]
        , (oneapp.design.widgets.text.OATextView) bindings[3]
        , (oneapp.design.widgets.image.OAImageView) bindings[7]
        , (oneapp.design.widgets.radiobutton.OARadioGroup) bindings[8]
        , (oneapp.design.widgets.text.OATextView) bindings[2]
        , (oneapp.design.widgets.button.OAMiniButton) bindings[1]
        );
    // Clearing each tag after mapping leaves the view's tag unused by the binding; the image and
    // radio group were found by id and are not touched.
    this.vehicleRadio.setTag(null);
    this.addButton.setTag(null);
    this.privorioRadio.setTag(null);
    this.descriptionText.setTag(null);
    this.garageNoCarText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.miniButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new ClickHandler(this, 3);
    mCallback3 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 4);
    mCallback4 = new ClickHandler(this, 2);
    // Sets only 0x10, which every mask in executeBindings includes, so the first pass binds
    // everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 replaces rather than adds to the pending bits; since every mask also tests 0x10, no
        // earlier change is skipped.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one left by a change that arrived during the
        // last pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; other ids return false so the caller can tell the
    // variable is not part of this layout. A value of the wrong type fails at the cast with
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((IDashboardEmptyVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable IDashboardEmptyVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 sits in masks 0x19, 0x1a and 0x1c but not in the 0x10 block, so a new model re-reads
      // its three observables while the strings and listeners stay as they were.
      mDirtyFlags |= 0x8L;
    }
    // Announces the change to observers of the @Bindable property before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 emptyScreenVisible, 1 emptyStatus, 2
    // radioVisible. Returning true tells the base class the binding is now dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptyScreenVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelEmptyStatus((androidx.databinding.ObservableField<com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardStatus>) object, fieldId);
      case 2 :
        return onChangeViewModelRadioVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyScreenVisible(androidx.databinding.ObservableBoolean ViewModelEmptyScreenVisible, int fieldId) {
    // Only a whole-object change (BR._all) is acted on; an ObservableBoolean's set reports that
    // id, so any value change marks bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmptyStatus(androidx.databinding.ObservableField<IDashboardEmptyVM.EmptyDashboardStatus> ViewModelEmptyStatus, int fieldId) {
    // Same rule as above, marking bit 0x2 for emptyStatus.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRadioVisible(androidx.databinding.ObservableBoolean ViewModelRadioVisible, int fieldId) {
    // Same rule, marking bit 0x4 for radioVisible.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
    // and triggers another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelRadioVisible = false;
    IDashboardEmptyVM.EmptyDashboardStatus viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2 = null;
    int ViewModelMygarageTitle = 0;
    int ViewModelGeneralAdd = 0;
    int ViewModelDashboardAddOptionVehicle = 0;
    int ViewModelDashaboardAddOptionPrivorio = 0;
    int ViewModelGarageNoCarText = 0;
    ObservableBoolean viewModelRadioVisible1 = null;
    IDashboardEmptyVM viewModel = mViewModel;
    boolean viewModelEmptyScreenVisible = false;
    ObservableField<IDashboardEmptyVM.EmptyDashboardStatus> viewModelEmptyStatus = null;
    int ViewModelDashboardAddText = 0;
    ObservableBoolean viewModelEmptyScreenVisible1 = null;
    boolean viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2EmptyDashboardStatusEMPTY = false;
    int viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2EmptyDashboardStatusEMPTYViewViewVISIBLEViewGONE = 0;
    int viewModelEmptyScreenVisibleViewModelEmptyScreenVisibleGetViewVISIBLE = 0;

    // String resource ids are loaded only on full invalidation; they never depend on the model.
    if ((dirtyFlags & 0x10L) != 0) {
        ViewModelGeneralAdd = StringResourceIds.general_add;
        ViewModelMygarageTitle = StringResourceIds.mygarage_title;
        ViewModelDashboardAddText = StringResourceIds.dashboard_add_text;
        ViewModelDashboardAddOptionVehicle = StringResourceIds.dashboard_add_option_vehicle;
        ViewModelDashaboardAddOptionPrivorio = StringResourceIds.dashboard_add_option_privorio;
        ViewModelGarageNoCarText = StringResourceIds.garage_no_car_text;
    }
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 is full invalidation, a new model or an emptyScreenVisible change. Example: only
        // radioVisible changes (0x4), so 0x4 & 0x19 is 0, and this block and the mini button's
        // visibility are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyScreenVisible
                    viewModelEmptyScreenVisible1 = viewModel.getEmptyScreenVisible();
                }
                // Registering on every pass keeps slot 0 watching the current model's observable;
                // a null argument clears the slot, so a removed model stops sending updates.
                updateRegistration(0, viewModelEmptyScreenVisible1);


                if (viewModelEmptyScreenVisible1 != null) {
                    // read viewModel.emptyScreenVisible.get()
                    viewModelEmptyScreenVisible = viewModelEmptyScreenVisible1.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelEmptyScreenVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.emptyScreenVisible.get() ? View.VISIBLE : View.INVISIBLE
                viewModelEmptyScreenVisibleViewModelEmptyScreenVisibleGetViewVISIBLE = ((viewModelEmptyScreenVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x1a is full invalidation, a new model or an emptyStatus change.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyStatus
                    viewModelEmptyStatus = viewModel.getEmptyStatus();
                }
                updateRegistration(1, viewModelEmptyStatus);


                if (viewModelEmptyStatus != null) {
                    // read viewModel.emptyStatus.get()
                    viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2 = viewModelEmptyStatus.get();
                }


                // read viewModel.emptyStatus.get() == EmptyDashboardStatus.EMPTY
                viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2EmptyDashboardStatusEMPTY = (viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2) == (IDashboardEmptyVM.EmptyDashboardStatus.EMPTY);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2EmptyDashboardStatusEMPTY) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.emptyStatus.get() == EmptyDashboardStatus.EMPTY ? View.VISIBLE : View.GONE
                viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2EmptyDashboardStatusEMPTYViewViewVISIBLEViewGONE = ((viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2EmptyDashboardStatusEMPTY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1c is full invalidation, a new model or a radioVisible change; false is the default
        // when there is no model.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.radioVisible
                    viewModelRadioVisible1 = viewModel.getRadioVisible();
                }
                updateRegistration(2, viewModelRadioVisible1);


                if (viewModelRadioVisible1 != null) {
                    // read viewModel.radioVisible.get()
                    viewModelRadioVisible = viewModelRadioVisible1.get();
                }
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
            RadioButtonBindings.bindTitle(this.vehicleRadio, ViewModelDashboardAddOptionVehicle);
            // Listener wiring by source id: vehicle radio uses 2 (VEHICLE), add button 4
            // (onRetry), privorio radio 3 (PRIVORIO), mini button 1 (onAddVehicleClick).
            RadioButtonBindings.bindOnClick(this.vehicleRadio, mCallback4);
            this.addButton.setText(Integer.valueOf(ViewModelGeneralAdd));
            ViewBindings2.bindThrottledClick(this.addButton, mCallback2);
            RadioButtonBindings.bindTitle(this.privorioRadio, ViewModelDashaboardAddOptionPrivorio);
            RadioButtonBindings.bindOnClick(this.privorioRadio, mCallback5);
            TextBindingAdapters.setTextViewText(this.descriptionText, ViewModelDashboardAddText);
            TextBindingAdapters.setTextViewText(this.garageNoCarText, ViewModelGarageNoCarText);
            this.miniButton.setText(Integer.valueOf(ViewModelMygarageTitle));
            ViewBindings2.bindThrottledClick(this.miniButton, mCallback3);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
            // radioVisible controls whether the add button is enabled, not whether it is visible.
            this.addButton.setEnabled(viewModelRadioVisible);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView0.setVisibility(viewModelEmptyStatusViewModelEmptyDashboardStatusGetInt2EmptyDashboardStatusEMPTYViewViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            this.miniButton.setVisibility(viewModelEmptyScreenVisibleViewModelEmptyScreenVisibleGetViewVISIBLE);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // Read at click time, so a model set after the listeners were bound is still reached; with no
    // model each click is ignored.
    IDashboardEmptyVM viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Ids not listed here do nothing.
    switch(sourceId) {
      case 3: {
        // viewModel.selectRadioType(EmptyDashboardRadioType.PRIVORIO)
        IDashboardEmptyVM callbackArg_0Caller = viewModel;
        IDashboardEmptyVM.EmptyDashboardRadioType callbackArg_5 = com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardRadioType.PRIVORIO;
        viewModelJavaLangObjectNull = (callbackArg_0Caller) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectRadioType(callbackArg_5);
        }
        break;
      }
      case 1: {
        // viewModel.onAddVehicleClick()
        IDashboardEmptyVM callbackArg_1Caller = viewModel;
        viewModelJavaLangObjectNull = (callbackArg_1Caller) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onAddVehicleClick();
        }
        break;
      }
      case 4: {
        // viewModel.onRetry()
        IDashboardEmptyVM callbackArg_2Caller = viewModel;
        viewModelJavaLangObjectNull = (callbackArg_2Caller) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onRetry();
        }
        break;
      }
      case 2: {
        // viewModel.selectRadioType(EmptyDashboardRadioType.VEHICLE)
        IDashboardEmptyVM callbackArg_3Caller = viewModel;
        IDashboardEmptyVM.EmptyDashboardRadioType callbackArg_4 = com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardRadioType.VEHICLE;
        viewModelJavaLangObjectNull = (callbackArg_3Caller) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectRadioType(callbackArg_4);
        }
        break;
      }
    }
    return;
  }
}
