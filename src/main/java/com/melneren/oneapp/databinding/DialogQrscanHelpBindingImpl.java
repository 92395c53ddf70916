/*
 * Binds a QR-scan help dialog. On full invalidation it writes five fixed string resources into the
 * text views, and on every pass it also runs the bindings of an included toolbar. The toolbar
 * binding is kept in step with this one: invalidation, pending checks and the lifecycle owner are
 * all forwarded to it.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resources.BR;
import app.resources.ViewIds;

import design.DesignLayoutIds;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class DialogQrscanHelpBindingImpl extends DialogQrscanHelpBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, includes the toolbar layout, whose binding is placed at index 6 of the
    // nine mapped slots; the scroll view and image carry ids only and take slots 7 and 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
      new String[] {"oa_toolbar"},
      new int[] {6},
      new int[] {DesignLayoutIds.oa_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ns_view, 7);
    sViewsWithIds.put(ViewIds.qr_scan_help_iv, 8);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // State
  private long mDirtyFlags = -1L;

  public DialogQrscanHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogQrscanHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used by the toolbar in onFieldChange case 0.
    super(bindingComponent, root, 1
        , (oneapp.design.widgets.text.OATextView) bindings[4]
        , (oneapp.design.widgets.text.OATextView) bindings[3]
        , (oneapp.design.widgets.scroll.OAScrollView) bindings[7]
        , (oneapp.design.databinding.OaToolbarBinding) bindings[6]
        , (oneapp.design.widgets.text.OATextView) bindings[5]
        , (oneapp.design.widgets.image.OAImageView) bindings[8]
        , (oneapp.design.widgets.text.OATextView) bindings[2]
        , (oneapp.design.widgets.text.OATextView) bindings[1]
        );
    this.codeText.setTag(null);
    this.codeTitle.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar's binding to this one as its container, so it is handled as a child rather
    // than a separate root.
    setContainedBinding(this.toolbar);
    this.codeTextSecond.setTag(null);
    this.helpText.setTag(null);
    this.helpTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks full invalidation; the toolbar is invalidated too so both rebind together.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A toolbar with work left makes this binding pending even when its own flags are clear.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner makes the included layout observe with the same lifecycle as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((oneapp.design.databinding.OaToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(oneapp.design.databinding.OaToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change sets 0x1. executeBindings does not test 0x1, so such a change
    // only leads to the toolbar's own bindings running again.
    if (fieldId == BR._all) {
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
    // Copy and clear under the lock so changes that arrive during the pass are kept for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ViewModelQrScanHelpCodeText = 0;
    int ViewModelQrScanHelpCodeText2 = 0;
    int ViewModelQrScanHelpTitle = 0;
    int ViewModelQrScanHelpCodeTitle = 0;
    int ViewModelQrScanHelpText = 0;

    // Strings are loaded and applied only when 0x2 is set, which happens through invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewModelQrScanHelpCodeText = StringResourceIds.add_vehicle_qrcode_help_code_text;
        ViewModelQrScanHelpCodeText2 = StringResourceIds.add_vehicle_qrcode_help_code_text_2;
        ViewModelQrScanHelpTitle = StringResourceIds.add_vehicle_qrcode_help_title;
        ViewModelQrScanHelpCodeTitle = StringResourceIds.add_vehicle_qrcode_help_code_title;
        ViewModelQrScanHelpText = StringResourceIds.add_vehicle_qrcode_help_text;
    }
    if ((dirtyFlags & 0x2L) != 0) {
            TextBindingAdapters.setTextViewText(this.codeText, ViewModelQrScanHelpCodeText);
            TextBindingAdapters.setTextViewText(this.codeTitle, ViewModelQrScanHelpCodeTitle);
            TextBindingAdapters.setTextViewText(this.codeTextSecond, ViewModelQrScanHelpCodeText2);
            TextBindingAdapters.setTextViewText(this.helpText, ViewModelQrScanHelpText);
            TextBindingAdapters.setTextViewText(this.helpTitle, ViewModelQrScanHelpTitle);
    }
    // Runs after the text updates and on every pass, so the toolbar's pending changes are applied
    // whatever bits were set here.
    executeBindingsOn(toolbar);
  }
}
