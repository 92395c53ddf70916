/*
 * Concrete binding for the filters bottom sheet layout. The public constructor scans the inflated
 * hierarchy once through mapBindings, and the private one casts the found views into the parent's
 * fields. A single dirty bit drives the rebind cycle, and because there are no variables or
 * observable fields, executeBindings only clears that bit.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class DesignBottomSheetDialogFiltersBindingImpl extends DesignBottomSheetDialogFiltersBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root frame, so these
    // slots start at 1 and must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.coordinator, 1);
    sViewsWithIds.put(ViewIds.touch_outside, 2);
    sViewsWithIds.put(ViewIds.design_bottom_sheet, 3);
    sViewsWithIds.put(ViewIds.sticky_container, 4);
    sViewsWithIds.put(ViewIds.Filter_confirmButton, 5);
    sViewsWithIds.put(ViewIds.Filter_resetFiltersButton, 6);
  }

  private long mDirtyFlags = -1L;

  public DesignBottomSheetDialogFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 7 covers the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DesignBottomSheetDialogFiltersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows sViewsWithIds: 5 and 6 are the buttons, 1 the coordinator, 3 the sheet, 4
    // the sticky container and 2 the touch-outside view.
    super(bindingComponent, root, 0, (oneapp.design.widgets.button.OAPrimaryButton) bindings[5],
        (oneapp.design.widgets.button.OASecondaryButton) bindings[6], (android.widget.FrameLayout) bindings[0],
        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (android.widget.FrameLayout) bindings[3],
        (oneapp.design.widgets.stickycontent.OAStickyContentContainer) bindings[4], (android.view.View) bindings[2]);
    // Clears the plain tag the inflated layout left on the root frame; setRootTag then attaches
    // this binding to the root so it can be looked up from the view.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the only bit makes hasPendingBindings return true until executeBindings resets
        // it to zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    // With no variables declared, nothing is stored and every id is reported as set.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // --- executeBindings implementation
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so finishing a pass only means clearing the pending bit.
        mDirtyFlags = 0;
    }
  }

}
