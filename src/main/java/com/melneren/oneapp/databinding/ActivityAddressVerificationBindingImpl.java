/*
 * Connects an address verification layout to an AddressVerificationViewModel. On full invalidation
 * it gives the radio buttons and the continue button container their string resources and routes
 * the continue click to the view model's showProgress. The toolbar comes from an included layout
 * with its own binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass their work on to that toolbar binding. Only the 0x4 bit leads to view updates here;
 * the 0x1 and 0x2 bits are set but no branch of executeBindings tests them.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.ui.garage.AddressVerificationViewModel;

import app.binding2.ButtonContainerBindings;
import app.binding2.RadioButtonBindings;
import callback.ClickHandler;
import designresources.LayoutIds;
import resources.BR;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.radiobutton.OARadioButton;
import oneapp.design.widgets.radiobutton.OARadioGroup;
import oneapp.design.widgets.text.OATextView;

public class ActivityAddressVerificationBindingImpl extends ActivityAddressVerificationBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityAddressVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 7 slots, indices 0 to 6, which covers the include at slot 4 and the id-mapped
    // views at 5 and 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAddressVerificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves id 0 for the toolbar binding, which onFieldChange handles. Slot
    // 4 holds the included binding, not a View.
    super(bindingComponent, root, 1, (OARadioButton) bindings[2], (OARadioButton) bindings[1], (OARadioGroup) bindings[6], (OAButtonContainer) bindings[3], (OATextView) bindings[5], (OaToolbarBinding) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.suggestedRadioButton.setTag(null);
    this.enteredRadioButton.setTag(null);
    this.continueButtonContainer.setTag(null);
    // Registers the included toolbar binding as a child of this binding.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is the full-invalidation bit, the only one executeBindings tests. The toolbar is
      // invalidated on its own in the next line.
      mDirtyFlags = 4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the included toolbar also counts as pending here.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.melneren.oneapp.ui.garage.AddressVerificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddressVerificationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // No branch of executeBindings tests 0x2, so a new view model causes a rebind pass but no
      // view updates. onClick reads the field at click time instead.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included toolbar binding uses the same lifecycle.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the toolbar binding. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((OaToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarBinding(OaToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // viewModel
    AddressVerificationViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model set, a click does nothing.
    if (viewModelJavaLangObjectNull) {





      viewModel.showProgress();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int addressVerificationWeSuggestLabel = 0;
    int addressVerificationContinueButton = 0;
    int addressVerificationYouEnteredLabel = 0;
    // The string resource ids are loaded only on full invalidation. Otherwise they stay 0 and the
    // block below is skipped.
    if ((dirtyFlags & 0x4L) != 0) {
      addressVerificationContinueButton = StringResourceIds.addressVerification_continue_button;
      addressVerificationWeSuggestLabel = StringResourceIds.addressVerification_weSuggest_label;
      addressVerificationYouEnteredLabel = StringResourceIds.addressVerification_youEntered_label;
    }
    if ((dirtyFlags & 0x4L) != 0) {

      RadioButtonBindings.bindTitle(this.suggestedRadioButton, addressVerificationWeSuggestLabel);
      RadioButtonBindings.bindTitle(this.enteredRadioButton, addressVerificationYouEnteredLabel);
      this.continueButtonContainer.setNeedDefaultPadding((boolean) true);
      this.continueButtonContainer.setWithShadow((boolean) true);
      // Gives the container the continue label resource and mCallback1, so a tap reaches onClick.
      ButtonContainerBindings.bindTextResources(this.continueButtonContainer, addressVerificationContinueButton, null, 1, this.mCallback1, null, (java.lang.Boolean) true, null, null, null, null, null);
    }

    // Runs the toolbar binding's pending work within this pass.
    executeBindingsOn(toolbarBinding);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarBinding
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
  static {
    // The root at slot 0 includes the oa_toolbar layout, and its binding is placed in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"oa_toolbar"},
        new int[] {4},
        new int[] {LayoutIds.oa_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The address text and the radio group have no binding expressions and are found by id.
    sViewsWithIds.put(ViewIds.textViewAddressVerification, 5);
    sViewsWithIds.put(ViewIds.radioGroup, 6);
  }
}
