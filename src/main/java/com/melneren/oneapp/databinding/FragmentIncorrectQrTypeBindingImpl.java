/*
 * Binds an InfoPanel view model to the title, content text, image and button of this layout. Four
 * observables from the view model are registered as local fields 0 to 3 (content, title, subtitle,
 * image), each with its own dirty bit; 0x10 marks a new view model and 0x20 a full rebind.
 * executeBindings reads and clears the bits and tests masks that combine a field's bit with 0x30.
 * It refetches and rebinds only the affected observables, so a title change leaves the content,
 * image and button untouched. The button's listener wraps this object, whose onClick calls
 * onAction on the current view model.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ImageViewBindings;

import com.melneren.oneapp.ui.vinscan.InfoPanel;

import callback.ClickHandler;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.resources.BR2;
import app.resources.ViewIds;

public class FragmentIncorrectQrTypeBindingImpl
    extends FragmentIncorrectQrTypeBinding
    implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(ViewIds.analytics_consent_title_divider, 5);
    viewIds.put(ViewIds.invalid_qr_button_wrapper, 6);
  }

  // 0x1 content, 0x2 title, 0x4 subtitle, 0x8 image, 0x10 view model, 0x20 full rebind
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener clickListener;

  public FragmentIncorrectQrTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        includedLayouts, viewIds));
  }

  private FragmentIncorrectQrTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0 is the root ConstraintLayout, 1 the title, 2 the content, 3 the image, 4 the button,
    // 5 the divider and 6 the wrapper. A count of 4 reserves slots for the four observables.
    super(bindingComponent, root, 4, (ImageView) bindings[5], (OAPrimaryButton) bindings[4],
        (LinearLayoutCompat) bindings[6], (TextView) bindings[1], (ImageView) bindings[3],
        (TextView) bindings[2]);
    this.button.setTag(null);
    this.titleText.setTag(null);
    this.imageView.setTag(null);
    this.contentText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.clickListener = new ClickHandler(this,1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR2.viewModel == variableId) {
        setViewModel((InfoPanel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InfoPanel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR2.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id routes to the handler for the observable registered under that id in
    // executeBindings; an unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onContentChanged((ObservableFieldKt<String>) object, fieldId);
      case 1 :
        return onTitleChanged((ObservableFieldKt<String>) object, fieldId);
      case 2 :
        return onSubtitleChanged((ObservableFieldKt<String>) object, fieldId);
      case 3 :
        return onImageChanged((ObservableInt) object, fieldId);
    }
    return false;
  }

  /**
   * Only BR2._all counts as a change; returning true tells the base class the binding is now
   * dirty.
   */
  private boolean onContentChanged(
      ObservableFieldKt<String> content, int fieldId) {
    switch (fieldId) {
      case BR2._all:
        synchronized(this) {
            dirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  private boolean onTitleChanged(
      ObservableFieldKt<String> title, int fieldId) {
    switch (fieldId) {
      case BR2._all:
        synchronized(this) {
            dirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(
      ObservableFieldKt<String> subtitle, int fieldId) {
    switch (fieldId) {
      case BR2._all:
        synchronized(this) {
            dirtyFlags |= 0x4L;
          }
          return true;
    }
    return false;
  }

  private boolean onImageChanged(
      ObservableInt image, int fieldId) {
    switch (fieldId) {
      case BR2._all:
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
    String content = null;
    ObservableFieldKt<String> contentObs = null;
    String title = null;
    ObservableInt imageObs = null;
    ObservableFieldKt<String> titleObs = null;
    String subtitle = null;
        ObservableFieldKt<String> subtitleObs = null;
    InfoPanel viewModel = this.viewModel;

    int iconGetContextImageGet1 = 0;
    // Mask 0x3f covers every bit, so this block runs whenever anything is pending.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x31 is content 0x1, view model 0x10 and full rebind 0x20 combined. Example: only the
        // title fired, so the flags are 0x2; 0x2 & 0x31 is 0, so content is not refetched, while
        // 0x2 & 0x32 is 0x2, so the title is.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    contentObs = viewModel.getContent();
                }
                // A null observable, because no view model is set, drops any earlier registration
                // for id 0. Content then stays null and is still written to the view below.
                updateRegistration(0, contentObs);

                if (contentObs != null) {
                    content = contentObs.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    titleObs = viewModel.getTitle();
                }
                updateRegistration(1, titleObs);

                if (titleObs != null) {
                    title = titleObs.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    subtitleObs = viewModel.getSubtitle();
                }
                updateRegistration(2, subtitleObs);

                if (subtitleObs != null) {
                    subtitle = subtitleObs.get();
                }
        }
                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        imageObs = viewModel.getImage();
                    }
                    updateRegistration(3, imageObs);


                    if (imageObs != null) {
                        // Without a view model or image observable, the value stays 0 and is still
                        // passed to bindSrcCompat.
                        iconGetContextImageGet1 = imageObs.get();
                    }
                }
    }
    // The listener field is final, so it is attached only on a full rebind and needs no
    // reattaching when the view model changes.
    if ((dirtyFlags & 0x20L) != 0) {
        this.button.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The button's text comes from the subtitle observable and is refreshed under mask 0x34.
        this.button.setText(subtitle);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        ImageViewBindings.bindSrcCompat(this.imageView, iconGetContextImageGet1);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.contentText, content);
    }
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    InfoPanel viewModel = this.viewModel;
    // With no view model set, the click is ignored.
    if (viewModel != null) {
        viewModel.onAction();
    }
  }
}
