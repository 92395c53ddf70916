/*
 * Binds an IAddRfidCardVM view model to the add-card screen: fixed title and description strings,
 * a group shown while waiting for a card swipe, and an included retry/error layout driven by the
 * view model's screen and error states. Changes to those two observables or to the view model set
 * bits in mDirtyFlags. executeBindings takes and clears the bits, re-reads only what they require
 * and pushes the results into the views and into retryErrorBinding, whose own bindings run last.
 * The error layout's retry action calls back into run, which cancels through the view model.
 */
package oneapp.app.databinding;

import android.view.View;
import app.binding2.ViewBindings2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import listeners.IndexedCallback;

import commonres.LayoutIds;


import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oneapp.app.ViewIds;
import oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentAddRfidCardBindingImpl extends FragmentAddRfidCardBinding implements IndexedCallback.IndexAction {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Six binding slots: slot 0 holds the layout_retry_error include at index 4, and the swipe
    // icon is found by its view id into index 5 instead of by tag.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[]{"layout_retry_error"},
        new int[]{4},
        new int[]{LayoutIds.layout_retry_error});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_swipe_rfid_card, 5);
  }

  /**
   * Bits: 0x1 screen state, 0x2 error-layout binding, 0x4 error state, 0x8 view model, 0x10 full
   * refresh.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Wraps this binding as an IndexAction with index 1; it is installed as the error layout's retry
   * action on full refresh.
   */
  @Nullable
  private final Function0 mCallback1;

  public FragmentAddRfidCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentAddRfidCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots: 0 root, 1 title, 2 description, 3 group, 4 error-layout binding, 5 swipe icon; 3
    // observable local fields. Only tagged views have their tags cleared below; the id-located
    // swipe icon is left as is.
    super(bindingComponent, root, 3, (androidx.constraintlayout.widget.Group) bindings[3],
        (oneapp.design.widgets.image.OAImageView) bindings[5], (com.melneren.oneapp.databinding.LayoutRetryErrorBinding) bindings[4]
        , (oneapp.design.widgets.text.OATextView) bindings[2], (oneapp.design.widgets.text.OATextView) bindings[1]
       );
    this.group.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.retryErrorBinding);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new IndexedCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    // Forces the included error layout to rebind fully together with this one.
    retryErrorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (retryErrorBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (66 == variableId) {
      setViewModel((oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable IAddRfidCardVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    retryErrorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids: 0 screen state, 1 included error layout, 2 error state.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelScreenState((oneapp.utils.bases.binding.ObservableFieldKt) object, fieldId);
      case 1:
        return onChangeRetryErrorBinding((com.melneren.oneapp.databinding.LayoutRetryErrorBinding) object, fieldId);
      case 2:
        return onChangeViewModelErrorState((oneapp.utils.bases.binding.ObservableFieldKt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelScreenState(
      oneapp.utils.bases.binding.ObservableFieldKt<oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM.ScreenState> viewModelScreenState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRetryErrorBinding(
      com.melneren.oneapp.databinding.LayoutRetryErrorBinding RetryErrorBinding, int fieldId) {
    // Sets 0x2, which none of the masks in executeBindings include, so such a change alone leads
    // only to the final executeBindingsOn call.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelErrorState(
      oneapp.utils.bases.binding.ObservableFieldKt<oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM.ErrorState> viewModelErrorState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int titleTextResource = 0;
    int descriptionTextResource = 0;
    int viewModelErrorStateGetDescription = 0;
    boolean viewModelScreenStateGetWAITINGFORCARDSWIPE = false;
    boolean viewModelScreenStateGetERROR = false;
    IAddRfidCardVM viewModel = this.viewModel;
    ObservableFieldKt<IAddRfidCardVM.ErrorState> viewModelErrorState = null;
    IAddRfidCardVM.ErrorState viewModelErrorStateGet = null;
    ObservableFieldKt<IAddRfidCardVM.ScreenState> viewModelScreenState = null;
    Integer viewModelErrorStateGetButton = null;
    IAddRfidCardVM.ErrorState.ButtonState viewModelErrorStateGetButtonState = null;
    int viewModelErrorStateGetTitle = 0;
    IAddRfidCardVM.ScreenState viewModelScreenStateGet = null;
    int viewModelErrorStateGetButtonGet = 0;
    boolean viewModelErrorStateGetButtonStateNONE = false;

    if ((dirtyFlags & 0x10L) != 0) {
      titleTextResource = StringResourceIds.calmelio_add_rfid_card_title;
      descriptionTextResource = StringResourceIds.calmelio_add_rfid_card_description;
    }

    // 0x1d leaves out the error-layout bit 0x2; it gathers the screen-state reads (0x19) and the
    // error-state reads (0x1c).
    if ((dirtyFlags & 0x1dL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.screenState
          viewModelScreenState = viewModel.getState();
        }
        updateRegistration(0, viewModelScreenState);

        // A null view model or state leaves the state null, so both comparisons below come out
        // false.
        if (viewModelScreenState != null) {
          // read viewModel.screenState.get()
          viewModelScreenStateGet = viewModelScreenState.get();
        }

        // read viewModel.screenState.get() == WAITING_FOR_CARD_SWIPE
        viewModelScreenStateGetWAITINGFORCARDSWIPE = (viewModelScreenStateGet) == (IAddRfidCardVM.ScreenState.WAITING_FOR_CARD_SWIPE);

        // read viewModel.screenState.get() == ERROR
        viewModelScreenStateGetERROR = (viewModelScreenStateGet) == (IAddRfidCardVM.ScreenState.ERROR);
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.errorState
          viewModelErrorState = viewModel.getErrorState();
        }
        // Re-registers on the current error-state observable; a null one unregisters the previous.
        updateRegistration(2, viewModelErrorState);

        if (viewModelErrorState != null) {
          // read viewModel.errorState.get()
          viewModelErrorStateGet = viewModelErrorState.get();
        }

        // Without an error state, title and description stay 0 and both the button and the button
        // state stay null.
        if (viewModelErrorStateGet != null) {
          // read viewModel.errorState.get().description
          viewModelErrorStateGetDescription = viewModelErrorStateGet.getDescription();
          // read viewModel.errorState.get().button
          viewModelErrorStateGetButton = viewModelErrorStateGet.getButton();
          // read viewModel.errorState.get().title
          viewModelErrorStateGetTitle = viewModelErrorStateGet.getTitle();
          // read viewModel.errorState.get().buttonState
          viewModelErrorStateGetButtonState = viewModelErrorStateGet.getButtonState();
        }

        // safeUnbox turns a null button id into 0; for example, an error state whose button is
        // null passes 0 to setRetryTextResId.
        viewModelErrorStateGetButtonGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorStateGetButton);

        // read viewModel.errorState.get().buttonState == NONE
        viewModelErrorStateGetButtonStateNONE = (viewModelErrorStateGetButtonState) == (IAddRfidCardVM.ErrorState.ButtonState.NONE);
      }
    }
    // WAITING_FOR_CARD_SWIPE gives the group true and ERROR makes the error layout visible; any
    // other state, or null, passes false to both.
    if ((dirtyFlags & 0x19L) != 0) {

      ViewBindings2.bindVisibility(this.group, viewModelScreenStateGetWAITINGFORCARDSWIPE);
      retryErrorBinding.setVisible(viewModelScreenStateGetERROR);
    }
    // With a null error state the button state is null, not NONE, so the retry button is not
    // hidden while its text id is 0.
    if ((dirtyFlags & 0x1cL) != 0) {

      retryErrorBinding.setErrorTextResId(viewModelErrorStateGetTitle);
      retryErrorBinding.setErrorDetailResId(viewModelErrorStateGetDescription);
      // Hides the retry button exactly when the error's button state is NONE.
      retryErrorBinding.setRetryHidden(viewModelErrorStateGetButtonStateNONE);
      retryErrorBinding.setRetryTextResId(viewModelErrorStateGetButtonGet);
    }
    // The retry action and the two fixed string ids never change, so they are set only on full
    // refresh.
    if ((dirtyFlags & 0x10L) != 0) {

      retryErrorBinding.setRetryAction(mCallback1);
      TextBindingAdapters.setTextViewText(this.descriptionText, descriptionTextResource);
      TextBindingAdapters.setTextViewText(this.titleText, titleTextResource);
    }
    // Runs the included error layout's bindings after the values above have been pushed into it.
    executeBindingsOn(retryErrorBinding);
  }

  @Override
  public final Unit run(int callbackArg_0) {
    IAddRfidCardVM viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onCancel();
    }
    return null;
  }
}
