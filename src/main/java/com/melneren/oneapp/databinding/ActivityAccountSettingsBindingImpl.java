/*
 * Fills the account settings screen's list buttons with fixed string resource ids and keeps the
 * included toolbar binding in step with this one. It has no variables or observables of its own,
 * so its single local field is the toolbar. Its only dirty bits are 0x1 (toolbar changed) and 0x2
 * (full invalidate). executeBindings sets the eight button labels only when 0x2 is present, then
 * rebinds the toolbar on every pass.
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.res.LayoutIds;
import resources.BR;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.text.OATextView;

public class ActivityAccountSettingsBindingImpl extends ActivityAccountSettingsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The bindings array has 15 slots: 0–8 are tagged views, 9 is the toolbar binding and 10–14
    // are views found only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"oa_toolbar"},
        new int[] {9},
        new int[] {LayoutIds.oa_toolbar});
    // The id-only views get slots 10–14 so the base class fields can reference them; no text is
    // bound to any of them here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_profile_pic, 10);
    sViewsWithIds.put(ViewIds.tv_greetings_name, 11);
    sViewsWithIds.put(ViewIds.loyalty_and_rewards_button, 12);
    sViewsWithIds.put(ViewIds.va_settings_layout, 13);
    sViewsWithIds.put(ViewIds.app_version, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityAccountSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityAccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count, covering only the toolbar. Arguments follow the base
    // constructor's order, for example accountConsentButton from slot 6 and the toolbar from slot
    // 9.
    super(bindingComponent, root, 1
        , (OASmallListButton) bindings[6]
        , (OaToolbarBinding) bindings[9]
        , (OATextView) bindings[14]
        , (OASmallListButton) bindings[8]
        , (CircleImageView) bindings[10]
        , (OASmallListButton) bindings[7]
        , (OASmallListButton) bindings[5]
        , (OAMiniButton) bindings[12]
        , (OASmallListButton) bindings[3]
        , (OASmallListButton) bindings[2]
        , (OASmallListButton) bindings[4]
        , (OASmallListButton) bindings[1]
        , (OATextView) bindings[11]
        , (OASmallListButton) bindings[13]
        );
    // Clears the marker tags mapBindings relied on for the eight text-bound buttons and, below,
    // for the root.
    this.accountConsentButton.setTag(null);
    setContainedBinding(this.toolbar);
    this.deleteAccountButton.setTag(null);
    this.legalInfoButton.setTag(null);
    this.vehicleConsentButton.setTag(null);
    // Slot 0, the root ConstraintLayout, is not passed to the base class, so it is kept in
    // mboundView0.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.securityButton.setTag(null);
    this.notificationButton.setTag(null);
    this.paymentManagementButton.setTag(null);
    this.personalInfoButton.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x2 set, so the first pass applies the labels.
    invalidateAll();
  }

  /**
   * Assigns exactly 0x2 instead of OR-ing it in, so a pending 0x1 is dropped. The toolbar still
   * rebinds because executeBindings always calls executeBindingsOn, and the toolbar itself is
   * invalidated here too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work when this binding has a dirty bit or the toolbar still has pending
   * bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Stores no variable and returns true for any variableId.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  /**
   * Gives the toolbar the same lifecycle owner, so any LiveData it observes follows this screen.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local id 0 maps to the toolbar; any other id returns false, so no rebind is requested.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((OaToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1 only for a whole-object change. executeBindings tests 0x2 alone, so this bit
   * adds no label work. Returning true still makes hasPendingBindings true and requests the pass
   * that rebinds the toolbar.
   */
  private boolean onChangeToolbar(OaToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Reads and clears the flags under the lock. For example, after a toolbar-only change the flags
   * are 0x1: the label block is skipped and only the toolbar rebinds.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local holds one string resource id and stays 0 when the 0x2 block is skipped.
    int securityOptionStringIdAndroidxDatabindin = 0;
    int notificationOptionStringIdAndroidxDatabi = 0;
    int paymentManagementOptionStringIdAndroidxD = 0;
    int personalinfoOptionStringIdAndroidxDataRe = 0;
    int vehicleConsentOptionStringIdAndroidxData = 0;
    int legalinfoOptionStringIdAndroidxDataBindi = 0;
    int deleteaccountOptionStringIdAndroidxDataB = 0;
    int accountConsentOptionStringIdAndroidxData = 0;

    if ((dirtyFlags & 0x2L) != 0) {
      securityOptionStringIdAndroidxDatabindin = StringResourceIds.account_security_option;
      notificationOptionStringIdAndroidxDatabi = StringResourceIds.account_notification_option;
      paymentManagementOptionStringIdAndroidxD = StringResourceIds.account_paymentManagement_option;
      personalinfoOptionStringIdAndroidxDataRe = StringResourceIds.account_personalinfo_option;
      vehicleConsentOptionStringIdAndroidxData = StringResourceIds.account_vehicle_consent_option;
      legalinfoOptionStringIdAndroidxDataBindi = StringResourceIds.account_legalinfo_option;
      deleteaccountOptionStringIdAndroidxDataB = StringResourceIds.account_deleteaccount_option;
      accountConsentOptionStringIdAndroidxData = StringResourceIds.account_account_consent_option;

      ListButtonBindings.bindText(this.accountConsentButton, accountConsentOptionStringIdAndroidxData);
      ListButtonBindings.bindText(this.deleteAccountButton, deleteaccountOptionStringIdAndroidxDataB);
      ListButtonBindings.bindText(this.legalInfoButton, legalinfoOptionStringIdAndroidxDataBindi);
      ListButtonBindings.bindText(this.vehicleConsentButton, vehicleConsentOptionStringIdAndroidxData);
      ListButtonBindings.bindText(this.securityButton, securityOptionStringIdAndroidxDatabindin);
      ListButtonBindings.bindText(this.notificationButton, notificationOptionStringIdAndroidxDatabi);
      ListButtonBindings.bindText(this.paymentManagementButton, paymentManagementOptionStringIdAndroidxD);
      ListButtonBindings.bindText(this.personalInfoButton, personalinfoOptionStringIdAndroidxDataRe);
    }
    // Runs on every pass regardless of flags, so toolbar changes are always applied.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
