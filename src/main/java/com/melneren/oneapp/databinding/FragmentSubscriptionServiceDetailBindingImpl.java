/*
 * Binds a service-details model to a recycler view and a button container. Four observables from
 * the model (items adapter, action visibility, button text resource and caption) occupy
 * registration slots 0 to 3. A change in slot n sets bit 1<<n, setting the model sets 0x10, and
 * invalidateAll sets 0x20. executeBindings takes and clears the bits under the lock, re-reads only
 * the observables whose masks match, and applies each result to its view. A click callback created
 * here routes button taps back to the model's action handler.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem;
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.ServiceDetailsViewModelApi;

import app.resources.BR2;
import app.resources.ViewIds;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;
import app.binding2.ViewBindings2;

import app.result.DataAdapter;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class FragmentSubscriptionServiceDetailBindingImpl extends FragmentSubscriptionServiceDetailBinding implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdsMap;

  static {
    includes = null;
    viewIdsMap = new SparseIntArray();
    // Only the shadow view is located by id, at slot 3. The root, the recycler and the button
    // container come from binding tags at slots 0 to 2.
    viewIdsMap.put(ViewIds.OA_Button_Container_Shadow, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Listener passed to the button container binding. Taps on it arrive in onClick with source id
   * 1.
   */
  @Nullable
  private final View.OnClickListener recyclerView2click;

  @NonNull
  private final RecyclerView recyclerView;

  private long dirtyFlags  = -1L;

  public FragmentSubscriptionServiceDetailBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsMap));
  }

  private FragmentSubscriptionServiceDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Four observable slots, one for each model field read in executeBindings.
    super(bindingComponent, root, 4
        , (View) bindings[3]
        , (OAButtonContainer) bindings[2]
        );
    this.buttonContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the listener exists when the first pass hands it to the
    // button container.
    this.recyclerView2click = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is contained in every mask below, so a full invalidation re-reads all four fields.
        // It also runs the fixed padding and shadow setup, which only 0x20 triggers.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR2.viewModel == variableId) {
      setViewModel((ServiceDetailsViewModelApi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ServiceDetailsViewModelApi viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x10 is part of the masks 0x31, 0x32, 0x34 and 0x38, so a new model causes every field to
      // be read again from it.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR2.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls in executeBindings. Each handler returns
    // true only for a whole-object change, and that makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onItemsChanged((ObservableField<DataAdapter<SubscriptionServiceDetailsItem>>) object, fieldId);
      case 1 :
        return onVisibleChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onStateChanged((ObservableFieldKt<Integer>) object, fieldId);
      case 3 :
        return onCaptionChanged((ObservableFieldKt<String>) object, fieldId);
    }
    return false;
  }

  private boolean onItemsChanged(ObservableField<DataAdapter<SubscriptionServiceDetailsItem>> ViewModelItems,
      int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onVisibleChanged(ObservableBoolean ViewModelVisible,
      int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onStateChanged(ObservableFieldKt<Integer> ViewModelState,
      int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        // Example: a new button text resource sets 0x4. That matches only the masks 0x34 and 0x3f,
        // so only the button text binding is redone.
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onCaptionChanged(
      ObservableFieldKt<String> ViewModelCaption,
      int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableField<DataAdapter<SubscriptionServiceDetailsItem>> viewModelItems = null;
    boolean viewModelVisibleGet = false;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelStateGet = 0;
    DataAdapter<SubscriptionServiceDetailsItem> viewModelItemsGet = null;
    ServiceDetailsViewModelApi viewModel = this.viewModel;
    ObservableBoolean viewModelVisible = null;
    ObservableFieldKt<Integer> viewModelState = null;
    String viewModelCaptionGet = null;
    ObservableFieldKt<String> viewModelCaption = null;
    Integer viewModelStateGet = null;

    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 covers an items change, a model change or a full invalidation.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.items
          viewModelItems = viewModel.getAdapter();
        }
        // Registration is updated even for null, so the old observable of a replaced model stops
        // triggering this binding.
        updateRegistration(0, viewModelItems);


        if (viewModelItems != null) {
          // read viewModel.items.get()
          viewModelItemsGet = viewModelItems.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.visible
          viewModelVisible = viewModel.getActionVisible();
        }
        updateRegistration(1, viewModelVisible);


        if (viewModelVisible != null) {
          // read viewModel.visible.get()
          viewModelVisibleGet = viewModelVisible.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.getButtonTextRes();
        }
        updateRegistration(2, viewModelState);


        if (viewModelState != null) {
          // read viewModel.state.get()
          viewModelStateGet = viewModelState.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.get())
        androidxDatabindingViewDataBindingSafeUnboxViewModelStateGet = ViewDataBinding.safeUnbox(viewModelStateGet);
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.caption
          viewModelCaption = viewModel.getExpirationText();
        }
        updateRegistration(3, viewModelCaption);

        if (viewModelCaption != null) {
          // read viewModel.caption.get()
          viewModelCaptionGet = viewModelCaption.get();
        }
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {

      ViewBindings2.bindVisibility(this.buttonContainer, viewModelVisibleGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      this.buttonContainer.setCaptionText(viewModelCaptionGet);
    }
    // Only a full invalidation applies these fixed settings. Model or field changes leave them as
    // they are.
    if ((dirtyFlags & 0x20L) != 0) {

      this.buttonContainer.setNeedDefaultPadding(true);
      this.buttonContainer.setWithShadow(false);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // The text resource and the click listener are the only non-null arguments, and every other
      // parameter of the helper is passed as null.
      ButtonContainerBindings.bindTextResources(this.buttonContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelStateGet, null, null, this.recyclerView2click, null, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      RecyclerViewBindings.bindTestableAdapter(this.recyclerView, viewModelItemsGet);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    ServiceDetailsViewModelApi viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onActionClick();
    }
  }
}
