/*
 * Maps five observables of a TallaTraInfoContract to slots 0 to 4 and turns their changes into
 * bits of mDirtyFlags. setContract and onFieldChange only set bits and request a rebind.
 * executeBindings later snapshots and clears the bits, re-reads just the observables whose masks
 * match and writes their views. The constructor ends with invalidateAll, whose bit is in every
 * mask, so the first pass reads all five values and fills every text.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.LayoutIds;
import app.resources.BR2;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import com.melneren.oneapp.ui.tallatra.info.TallaTraInfoContract;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.text.OATextView;

/**
 * Fills the info screen from a TallaTraInfoContract. Four ObservableInt values and an
 * ObservableBoolean dataReady each drive their own views.
 */
public class FragmentTallaTraInfoBindingImpl extends FragmentTallaTraInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seventeen slots: 0 is the root, 1 to 14 are the text views, 15 is the included oa_toolbar
    // and 16 is the scroll view.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0,
        new String[] {"oa_toolbar"},
        new int[] {15},
        new int[] {LayoutIds.oa_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The scroll view is located by its view id into slot 16, so, unlike the text views, it has no
    // tag cleared below.
    sViewsWithIds.put(ViewIds.about_hybrid_pulse_scroll_view, 16);
  }

  // views
  @Nullable
  private final OaToolbarBinding toolbar;

  @NonNull
  private final LinearLayoutCompat mboundView0;

  // 0x1 dataReady, 0x2 thirdValue, 0x4 secondValue, 0x8 firstValue, 0x10 fourthValue,
  // 0x20 contract, 0x40 static bindings
  private long mDirtyFlags = -1L;

  public FragmentTallaTraInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentTallaTraInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 matches the five onFieldChange cases. Slot indexes do not follow field order
    // (whatTitle is slot 1, constantSpeedDescription slot 12), so each cast must stay paired with
    // its parameter position in the base constructor.
    super(bindingComponent, root, 5, (OATextView) bindings[2],
        (OATextView) bindings[3],
        (OATextView) bindings[12],
        (OATextView) bindings[13],
        (OATextView) bindings[14],
        (OATextView) bindings[4],
        (OATextView) bindings[5],
        (OATextView) bindings[6],
        (OATextView) bindings[7],
        (OATextView) bindings[8],
        (OATextView) bindings[9],
        (OATextView) bindings[10],
        (OATextView) bindings[11],
        (OATextView) bindings[1],
        (NestedScrollView) bindings[16]
    );
    // Clears the tags mapBindings used to find these views.
    this.whatDescription.setTag(null);
    this.whyTitle.setTag(null);
    this.constantSpeedDescription.setTag(null);
    this.disclosureTitle.setTag(null);
    this.disclosureDescription.setTag(null);
    this.whyDescription.setTag(null);
    this.howTitle.setTag(null);
    this.howDescription.setTag(null);
    this.accelerationTitle.setTag(null);
    this.accelerationDescription.setTag(null);
    this.brakingTitle.setTag(null);
    this.brakingDescription.setTag(null);
    this.constantSpeedTitle.setTag(null);
    this.whatTitle.setTag(null);
    this.toolbar = (OaToolbarBinding) bindings[15];
    // Makes the toolbar a child binding; invalidateAll, hasPendingBindings, setLifecycleOwner and
    // executeBindings forward to it.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the -1L initial flags with 0x40, so the first pass writes the fixed texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x40 alone still re-reads every value, because 0x40 is part of each read mask.
      mDirtyFlags = 0x40L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending when any bit is set or the toolbar has work of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false; a value of another type under this id fails the cast.
    if (BR2.bindableVariable == variableId) {
      setContract((TallaTraInfoContract) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContract(@Nullable TallaTraInfoContract Contract) {
    // 0x20 is in all five read masks, so the next pass re-reads and re-registers every observable
    // of the new contract. With null, each slot is registered with null and each value falls back
    // to false or 0.
    this.contract = Contract;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR2.bindableVariable);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls: 0 dataReady, 1 thirdValue, 2 secondValue, 3
    // firstValue, 4 fourthValue. Unknown slots return false.
    switch (localFieldId) {
      case 0:
        return onFlag0Changed((ObservableBoolean) object, fieldId);
      case 1:
        return onFlag1Changed((ObservableInt) object, fieldId);
      case 2:
        return onFlag2Changed((ObservableInt) object, fieldId);
      case 3:
        return onFlag3Changed((ObservableInt) object, fieldId);
      case 4:
        return onFlag4Changed((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onFlag0Changed(ObservableBoolean contractDataReady, int fieldId) {
    // Only the BR2._all field id sets a bit and asks for a rebind. The other four handlers follow
    // the same rule with 0x2, 0x4, 0x8 and 0x10.
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onFlag1Changed(ObservableInt contractThirdValue, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onFlag2Changed(ObservableInt contractSecondValue, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onFlag3Changed(ObservableInt contractFirstValue, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onFlag4Changed(ObservableInt contractFourthValue, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so bits set during this pass trigger a later pass
      // rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TallaTraInfoContract contract = this.contract;
    ObservableBoolean contractDataReady = null;
    ObservableInt contractFourthValue = null;
    int androidxDatabindingViewsAndroidViewViewVISIBLEViewGONE = 0;
    boolean contractDataReady1 = false;
    ObservableInt contractThirdValue = null;
    ObservableInt contractSecondValue = null;
    ObservableInt contractFirstValue = null;

    // These zeros reach the views when the contract or an observable is null.
    int contractThirdValueGet = 0;
    int contractSecondValueGet = 0;
    int contractFirstValueGet = 0;
    int contractFourthValueGet = 0;

    if ((dirtyFlags & 0x7fL) != 0) {


      // 0x61 covers dataReady, a new contract and the fixed texts. Example: dataReady flips to
      // true, onFlag0Changed sets 0x1, and only this branch and its visibility write run, making
      // the two constant speed views VISIBLE. False or a null contract gives GONE.
      if ((dirtyFlags & 0x61L) != 0) {
        if (contract != null) {
          // read contract.dataReady
          contractDataReady = contract.getDataReady();
        }
        // Registration happens even with null, so an earlier contract's observable stops
        // triggering slot 0.
        updateRegistration(0, contractDataReady);
        if (contractDataReady != null) {
          // read contract.dataReady.get()
          contractDataReady1 = contractDataReady.get();
        }
        if ((dirtyFlags & 0x61L) != 0) {
          if (contractDataReady1) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }


        // read contractDataReady.get() ? View.VISIBLE : View.GONE
        androidxDatabindingViewsAndroidViewViewVISIBLEViewGONE = ((contractDataReady1) ? View.VISIBLE : View.GONE);
      }
      // Example: a thirdValue change sets 0x2, which matches only 0x62 here and below, so
      // brakingDescription is the one view rewritten.
      if ((dirtyFlags & 0x62L) != 0) {
        if (contract != null) {
          // read contract.thirdValue
          contractThirdValue = contract.getThirdValue();
        }
        updateRegistration(1, contractThirdValue);


        if (contractThirdValue != null) {
          // read contract.thirdValue.get()
          contractThirdValueGet = contractThirdValue.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        if (contract != null) {
          // read contract.secondValue
          contractSecondValue = contract.getSecondValue();
        }
        updateRegistration(2, contractSecondValue);


        if (contractSecondValue != null) {
          // read contract.secondValue.get()
          contractSecondValueGet = contractSecondValue.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (contract != null) {
          // read contract.firstValue
          contractFirstValue = contract.getFirstValue();
        }
        updateRegistration(3, contractFirstValue);


        if (contractFirstValue != null) {
          // read contract.firstValue.get()
          contractFirstValueGet = contractFirstValue.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {
        if (contract != null) {
          // read contract.fourthValue
          contractFourthValue = contract.getFourthValue();
        }
        updateRegistration(4, contractFourthValue);


        if (contractFourthValue != null) {
          // read contract.fourthValue.get()
          contractFourthValueGet = contractFourthValue.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x68L) != 0) {
      // firstValue feeds three formatted texts, each built from its own string resource and the
      // same int.
      TextBindingAdapters.setFormattedText(this.whatDescription,
          StringResourceIds.drivepulse_about_what_description,
          contractFirstValueGet);
      TextBindingAdapters.setFormattedText(this.whyDescription,
          StringResourceIds.drivepulse_about_why_description,
          contractFirstValueGet);
      TextBindingAdapters.setFormattedText(this.whatTitle,
          StringResourceIds.drivepulse_about_what_title, contractFirstValueGet);
    }
    // Fixed texts are written only in passes carrying 0x40, that is after invalidateAll.
    if ((dirtyFlags & 0x40L) != 0) {
      TextBindingAdapters.setTextViewText(this.whyTitle,
          StringResourceIds.drivepulse_about_why_title);
      TextBindingAdapters.setTextViewText(this.disclosureTitle,
          StringResourceIds.drivepulse_about_disclosure_title);
      TextBindingAdapters.setTextViewText(this.disclosureDescription,
          StringResourceIds.drivepulse_about_disclosure_description);
      TextBindingAdapters.setTextViewText(this.howTitle,
          StringResourceIds.drivepulse_about_how_title);
      TextBindingAdapters.setTextViewText(this.howDescription,
          StringResourceIds.drivepulse_about_how_description);
      TextBindingAdapters.setTextViewText(this.accelerationTitle,
          StringResourceIds.drivepulse_about_how_acceleration_title);
      TextBindingAdapters.setTextViewText(this.brakingTitle,
          StringResourceIds.drivepulse_about_how_braking_title);
      TextBindingAdapters.setTextViewText(this.constantSpeedTitle,
          StringResourceIds.drivepulse_about_how_constant_speed_title);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // The int from secondValue goes to the same setTextViewText that the fixed texts call with
      // string resource ids.
      TextBindingAdapters.setTextViewText(this.constantSpeedDescription,
          contractSecondValueGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // Title and description of the constant speed section always share one visibility.
      this.constantSpeedDescription.setVisibility(androidxDatabindingViewsAndroidViewViewVISIBLEViewGONE);
      this.constantSpeedTitle.setVisibility(androidxDatabindingViewsAndroidViewViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextBindingAdapters.setTextViewText(this.accelerationDescription,
          contractFourthValueGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextBindingAdapters.setTextViewText(this.brakingDescription,
          contractThirdValueGet);
    }
    // Runs the toolbar's own pending bindings within this pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
