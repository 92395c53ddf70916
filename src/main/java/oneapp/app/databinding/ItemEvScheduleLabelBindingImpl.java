/*
 * Writes the integer count of a ScheduleCounter into the label view and keeps it current. Setting
 * the model, invalidating, or a change in the observed count each sets a bit in mDirtyFlags under
 * the lock and requests a rebind. executeBindings takes and clears the bits, moves the observer to
 * the model's current count and hands the value to TextBindingAdapters.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.evschedule.ScheduleCounter;

import app.binding4.TextBindingAdapters;

public class ItemEvScheduleLabelBindingImpl extends ItemEvScheduleLabelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemEvScheduleLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemEvScheduleLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The label is passed to the parent constructor, so this.label is already set when its tag is
    // cleared below.
    super(bindingComponent, root, 1
        , (oneapp.design.widgets.text.OATextView) bindings[0]
        );
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 66 is accepted. Any other id returns false and nothing is stored.
    if (66 == variableId) {
      setLabelViewModel((ScheduleCounter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabelViewModel(@Nullable ScheduleCounter ViewModel) {
    this.labelViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLabelChanged((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onLabelChanged(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
    // Only field id 0, meaning the whole value changed, sets the count bit 0x1.
    if (fieldId == 0) {
      synchronized (this) {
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
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt viewModelCount = null;
    int viewModelCountGet = 0;
    ScheduleCounter viewModel = this.labelViewModel;

    // Mask 0x7 covers all three bits, so any change re-reads the count. With a null model the view
    // is given 0.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.count
          viewModelCount = viewModel.getCount();
        }
        // Moves the observer for local field 0 to the current count field, passing null when there
        // is no model.
        updateRegistration(0, viewModelCount);


        if (viewModelCount != null) {
          // read viewModel.count.get()
          viewModelCountGet = viewModelCount.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextBindingAdapters.setTextViewText(this.label, viewModelCountGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.count
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidateAll()
    flag mapping end*/
}
