/*
 * Binds a ScheduleItemState to a switch list button inside a row that also includes a swipe-delete
 * layout, and routes the button's two kinds of click back to the model. Each of the model's four
 * observable fields owns a local field id and a dirty bit; the model itself and invalidateAll own
 * one bit each, and the included binding owns one. executeBindings clears the bits under the lock,
 * re-reads and writes only the properties whose masks match, and finally runs the included
 * binding's pending work. Invalidation, pending checks and the lifecycle owner are all passed on
 * to the included binding so the two stay in step.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.resources.LayoutIds;

import oneapp.app.ViewIds;

import app.ui.evschedule.ScheduleItemState;

/**
 * Implementing ClickCallback lets both listeners built in the constructor call back into
 * handleClick, each with its own id.
 */
public class ItemEvScheduleListItemBindingImpl extends ItemEvScheduleListItemBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are four binding slots. The included swipe-delete layout goes into slot 2 under the
    // root at index 0, and the view with id Item_Content goes into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"merge_base_swipe_delete"},
        new int[] {2},
        new int[] {LayoutIds.merge_base_swipe_delete});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.Item_Content, 3);
  }
  
  // views
  @NonNull
  private final FrameLayout itemFrame;
  @NonNull
  private final oneapp.design.widgets.button.OALargeListButton switchButton;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener switchClickListener;
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  public ItemEvScheduleListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemEvScheduleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields are declared: text, the included binding, subtitle, loading and enabled,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 5
        , (android.widget.FrameLayout) bindings[3]
        , (com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding) bindings[2]
        );
    // Makes this binding the parent of the included one, so a rebind that the included binding
    // requests is handled through this binding.
    setContainedBinding(this.swipeDelete);
    this.itemFrame = (android.widget.FrameLayout) bindings[0];
    this.itemFrame.setTag(null);
    this.switchButton = (oneapp.design.widgets.button.OALargeListButton) bindings[1];
    this.switchButton.setTag(null);
    setRootTag(root);
    // listeners
    this.switchClickListener = new ClickListener(this, 2);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x40, which is in every property mask and is the only bit that attaches
        // the click listeners.
        mDirtyFlags = 0x40L;
    }
    // Invalidating the included binding as well makes the next pass redraw the swipe-delete part
    // too.
    swipeDelete.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work even when only the included binding has changes, so a caller waiting on
    // this row also waits on the swipe-delete part.
    if (swipeDelete.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (66 == variableId) {
      setListItemViewModel((ScheduleItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListItemViewModel(@Nullable ScheduleItemState ViewModel) {
    this.listItemViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in all four property masks, so a new model, or null, refreshes the text,
      // caption, loading and checked state.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding follows the same lifecycle as this row.
    swipeDelete.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
      case 1 :
        return onSwipeDeleteChanged((com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding) object, fieldId);
      case 2 :
        return onCaptionChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
      case 3 :
        return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelText, int fieldId) {
    // Only field id 0, meaning the whole value changed, sets bit 0x1. The handlers below follow
    // the same rule, each with its own bit.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onSwipeDeleteChanged(com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding swipeDelete, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onCaptionChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelText = null;
    java.lang.String viewModelTextGet = null;
    oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelSubtitle = null;
    java.lang.String viewModelSubtitleGet = null;
    androidx.databinding.ObservableBoolean viewModelLoading = null;
    boolean viewModelLoadingGet = false;
    androidx.databinding.ObservableBoolean viewModelEnabled = null;
    boolean viewModelEnabledGet = false;
    ScheduleItemState viewModel = this.listItemViewModel;

    // Mask 0x7d includes every bit except 0x2, so a change reported only by the included binding
    // skips all the reads here. That part is handled by executeBindingsOn at the end.
    if ((dirtyFlags & 0x7dL) != 0) {



        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                  // read viewModel.text
                  viewModelText = viewModel.getText();
                }
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                  // read viewModel.text.get()
                  viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                  // read viewModel.subtitle
                  viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                  // read viewModel.subtitle.get()
                  viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        // For example, when the loading field flips it sets 0x8. Only mask 0x68 (0x40|0x20|0x8)
        // contains that bit, so only loading is re-read and setLoading is the only button call
        // made.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                  // read viewModel.loading
                  viewModelLoading = viewModel.isLoading();
                }
                updateRegistration(3, viewModelLoading);


                if (viewModelLoading != null) {
                  // read viewModel.loading.get()
                  viewModelLoadingGet = viewModelLoading.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                  // read viewModel.enabled
                  viewModelEnabled = viewModel.isEnabled();
                }
                updateRegistration(4, viewModelEnabled);


                if (viewModelEnabled != null) {
                  // read viewModel.enabled.get()
                  viewModelEnabledGet = viewModelEnabled.get();
                }
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {

      this.switchButton.setChecked(viewModelEnabledGet);
    }
    // Listeners are attached only on invalidation because both are final fields. A new model needs
    // no new listener, since handleClick reads the current model field at click time.
    if ((dirtyFlags & 0x40L) != 0) {

      this.switchButton.setOnClickListener(this.clickListener);
      this.switchButton.setOnSwitchClickListener(this.switchClickListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      this.switchButton.setText(viewModelTextGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      this.switchButton.setCaptionText(viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      this.switchButton.setLoading(viewModelLoadingGet);
    }
    // Runs after this row's own views are written and executes the included binding's pending
    // work.
    executeBindingsOn(swipeDelete);
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int callbackId, android.view.View callbackArg_0) {
    switch(callbackId) {
      case 1: {
        ScheduleItemState listItemViewModel = this.listItemViewModel;
        // listItemViewModel != null
        boolean listItemViewModelJavaLangObjectNull = false;



        // The model is read once into a local and checked, so a click that arrives while no model
        // is set does nothing.
        listItemViewModelJavaLangObjectNull = (listItemViewModel) != (null);
        if (listItemViewModelJavaLangObjectNull) {




          listItemViewModel.refresh();
        }
        break;
      }
      case 2: {
        ScheduleItemState listItemViewModel = this.listItemViewModel;
        // listItemViewModel != null
        boolean listItemViewModelJavaLangObjectNull = false;



        listItemViewModelJavaLangObjectNull = (listItemViewModel) != (null);
        if (listItemViewModelJavaLangObjectNull) {




          listItemViewModel.onClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.text
      flag 1 (0x2L): swipeDelete
      flag 2 (0x4L): viewModel.subtitle
      flag 3 (0x8L): viewModel.loading
      flag 4 (0x10L): viewModel.enabled
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): invalidateAll()
    flag mapping end*/
}
