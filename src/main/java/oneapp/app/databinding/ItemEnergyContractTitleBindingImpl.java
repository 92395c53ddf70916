/*
 * Shows two integer values from a TitleState in a title text view and a subtitle text view, and
 * keeps each one current on its own. Each of the two ObservableInt fields is observed under its
 * own local field id and owns one dirty bit; the model owns a third bit and invalidateAll a
 * fourth. executeBindings takes and clears the bits under the lock, then re-reads and redraws only
 * the views whose masks match. A change to one value therefore leaves the other view untouched.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.adapter.TitleState;

import app.binding4.TextBindingAdapters;

public class ItemEnergyContractTitleBindingImpl extends ItemEnergyContractTitleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
  @NonNull
  private final oneapp.design.widgets.text.OATextView subtitleText;
  @NonNull
  private final oneapp.design.widgets.text.OATextView titleText;

  public ItemEnergyContractTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: 0 for the layout, 1 for the title and 2 for the subtitle. The
    // super call declares two local fields, one for each observed ObservableInt.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemEnergyContractTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (oneapp.design.widgets.text.OATextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (oneapp.design.widgets.text.OATextView) bindings[2];
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 alone redraws both views, because it is part of both masks, 0xd and 0xe.
        mDirtyFlags = 0x8L;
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
    // Only variable id 36 is accepted. Any other id leaves the model untouched and returns false.
    if (36 == variableId) {
      setTitleViewModel((TitleState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleViewModel(@Nullable TitleState ViewModel) {
    this.titleViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks, so setting a new model, or null, refreshes both texts.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the title value and local field 1 the description value, matching the
        // ids passed to updateRegistration in executeBindings.
        return onTitleChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onSubtitleChanged((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(androidx.databinding.ObservableInt ViewModelTitleValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(androidx.databinding.ObservableInt ViewModelDescriptionValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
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
    androidx.databinding.ObservableInt viewModelTitleValue = null;
    int viewModelTitleValueGet = 0;
    androidx.databinding.ObservableInt viewModelDescriptionValue = null;
    int viewModelDescriptionValueGet = 0;
    TitleState viewModel = this.titleViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd is 0x8|0x4|0x1: invalidation, a new model or a title change. For example, a
        // description change sets only 0x2. Since 0x2 & 0xd is 0, this block is skipped and the
        // title keeps its text, while 0x2 & 0xe is 2, so the subtitle branch runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                  // read viewModel.titleValue
                  viewModelTitleValue = viewModel.getTitleValue();
                }
                // Moves the observer for local field 0 to the model's current title field. With no
                // model, null is passed and the int given to the view stays 0.
                updateRegistration(0, viewModelTitleValue);


                if (viewModelTitleValue != null) {
                  // read viewModel.titleValue.get()
                  viewModelTitleValueGet = viewModelTitleValue.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                  // read viewModel.descriptionValue
                  viewModelDescriptionValue = viewModel.getDescriptionValue();
                }
                updateRegistration(1, viewModelDescriptionValue);


                if (viewModelDescriptionValue != null) {
                  // read viewModel.descriptionValue.get()
                  viewModelDescriptionValueGet = viewModelDescriptionValue.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextBindingAdapters.setTextViewText(this.titleText, viewModelTitleValueGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      TextBindingAdapters.setTextViewText(this.subtitleText, viewModelDescriptionValueGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.titleValue
      flag 1 (0x2L): viewModel.descriptionValue
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidateAll()
    flag mapping end*/
}
