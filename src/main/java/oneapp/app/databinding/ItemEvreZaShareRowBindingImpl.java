package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding;

import app.resources.LayoutIds;

import evreza.share.EvreZaManageBindings;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * The root FrameLayout (slot 0) is the content frame; binding 1 the row's list button (the guest's name, phone
 * number as its caption, status as its end text); binding 2 the included swipe-delete layout. Bits: 0x1 the include,
 * 0x2 title, 0x4 subtitle, 0x8 count (the status text's resource id, 0 for none), 0x10 the view model, 0x20 a full
 * rebind.
 */
public class ItemEvreZaShareRowBindingImpl extends ItemEvreZaShareRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"merge_base_swipe_delete"},
        new int[] {2},
        new int[] {LayoutIds.merge_base_swipe_delete});
    sViewsWithIds = null;
  }
  @NonNull
  private final OALargeListButton mboundView1;

  public ItemEvreZaShareRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemEvreZaShareRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[0]
        , (MergeBaseSwipeDeleteBinding) bindings[2]
        );
    if (this.swipeDelete != null) {
      setContainedBinding(this.swipeDelete);
    }
    this.contentFrame.setTag(null);
    this.mboundView1 = (OALargeListButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    if (swipeDelete != null) {
      swipeDelete.invalidateAll();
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
    return swipeDelete != null && swipeDelete.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (66 == variableId) {
      setViewModel((EvreZaManageBindings) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EvreZaManageBindings ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    if (swipeDelete != null) {
      swipeDelete.setLifecycleOwner(lifecycleOwner);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the include, 1 to 3 the view model's title, subtitle and count; each marks its own bit.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 3) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EvreZaManageBindings viewModel = mViewModel;
    if ((dirtyFlags & 0x32L) != 0) {
      ObservableFieldKt<String> title = viewModel != null ? viewModel.getTitle() : null;
      updateRegistration(1, title);
      this.mboundView1.setText(title != null ? title.get() : null);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      ObservableFieldKt<String> subtitle = viewModel != null ? viewModel.getSubtitle() : null;
      updateRegistration(2, subtitle);
      this.mboundView1.setCaptionText(subtitle != null ? subtitle.get() : null);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      ObservableInt count = viewModel != null ? viewModel.getCount() : null;
      updateRegistration(3, count);
      int statusRes = count != null ? count.get() : 0;
      this.mboundView1.setEndText(statusRes != 0 ? this.mboundView1.getContext().getString(statusRes) : null);
    }
    if (swipeDelete != null) {
      executeBindingsOn(swipeDelete);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): swipeDelete
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel.subtitle
      flag 3 (0x8L): viewModel.count
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
  flag mapping end*/
}
