/*
 * Concrete binding for the input field layout. The public constructor collects the root and four
 * id-mapped views through mapBindings, and the private constructor casts them into the parent's
 * fields. invalidateAll, hasPendingBindings and executeBindings share one dirty bit guarded by the
 * instance lock. No variables exist, so a rebind binds nothing.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class OaBaseInputFieldBindingImpl extends OaBaseInputFieldBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the label, layout, edit text and icon; slot 0 stays reserved for the root
    // container.
    sViewsWithIds.put(ViewIds.label, 1);
    sViewsWithIds.put(ViewIds.textInputLayout, 2);
    sViewsWithIds.put(ViewIds.textInputEditText, 3);
    sViewsWithIds.put(ViewIds.trailingIcon, 4);
  }

  private long mDirtyFlags = -1L;

  public OaBaseInputFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OaBaseInputFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The edit text comes from slot 3 and its layout from slot 2, reversed relative to the
    // parameter order, so the casts must follow the id map rather than the argument list.
    super(bindingComponent, root, 0, (oneapp.design.widgets.text.OATextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (oneapp.design.widgets.image.OAImageView) bindings[4]
        );
    // Drops the layout's plain tag from the root container before the binding is attached to the
    // root through setRootTag.
    this.container.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending, including the initial -1 before this first call.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared here, so every id is accepted without storing a value.
      boolean variableSet = true;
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
        // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }

}
