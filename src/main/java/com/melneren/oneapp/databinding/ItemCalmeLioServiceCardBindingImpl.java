/*
 * Keeps the charging card's views in step with a CalmeLioViewContract through a dirty-bit mask.
 * setViewModel, invalidateAll and the per-slot change handlers set bits under a lock and ask for a
 * rebind. executeBindings then takes and clears the mask, re-reads only the observables whose bit
 * (or the view-model or full bit) is set, re-registers them and pushes their values into the
 * views. Fixed strings and the two listeners are applied only on a full invalidation. Clicks on
 * the manage button return through onClick and onLongClick, which forward to the current view
 * model when one is set.
 */
package com.melneren.oneapp.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioViewContract;

import resources.BR;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.ImageViewBindings;
import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.button.base.OABaseRemoteActionButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.domain.dto.privorio.Privorio;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;
import listeners.LongClickHandler;

/**
 * Binds the charging card to CalmeLioViewContract. Eleven observables sit in slots 0–10, and
 * one long-click and one click are routed back through this class.
 */
public class ItemCalmeLioServiceCardBindingImpl extends ItemCalmeLioServiceCardBinding implements LongClickHandler.OnLongClickCallback, ClickHandler.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that carry no binding expression are found by id and placed after the thirteen tagged
    // views, at array indices 13 to 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.shimmer, 13);
    sViewsWithIds.put(ViewIds.no_wallboxes_image, 14);
    sViewsWithIds.put(ViewIds.no_wallboxes_buttons_container, 15);
    sViewsWithIds.put(ViewIds.separator, 16);
  }

  /**
   * Bit n for n from 0 to 10 marks observable slot n as changed, 0x800 marks the view model and
   * 0x1000 a full rebind. The field starts with every bit set, and the constructor's invalidateAll
   * then narrows it to 0x1000.
   */
  private long mDirtyFlags = -1L;

  /**
   * Long-click listener with callback id 1; it is attached to managePrivorioButton during a full
   * pass and answers through onLongClick.
   */
  @Nullable
  private final View.OnLongClickListener mAddPrivorioListener;

  /**
   * Click listener with callback id 2, attached to the same managePrivorioButton; it answers
   * through onClick.
   */
  @Nullable
  private final View.OnClickListener mManagePrivorioListener;

  public ItemCalmeLioServiceCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
       @NonNull View root) {
    // mapBindings walks the inflated tree into a 17-entry array, so every index used by the
    // private constructor, 0 to 16, has a slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ItemCalmeLioServiceCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each bindings index is cast to the type of the matching parameter, so a layout whose view at
    // that index has another type makes construction throw ClassCastException.
    super(bindingComponent, root, 11
        , (oneapp.design.widgets.button.OACardButton) bindings[4]
        , (oneapp.design.widgets.card.OACardView) bindings[0]
        , (oneapp.design.widgets.button.OARemoteActionButton) bindings[9]
        , (oneapp.design.widgets.text.OATextView) bindings[8]
        , (oneapp.design.widgets.button.OACardButton) bindings[3]
        , (oneapp.design.widgets.button.OASmallListButton) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
        , (oneapp.design.widgets.text.OATextView) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (oneapp.design.widgets.image.OAImageView) bindings[14]
        , (android.view.View) bindings[16]
        , (oneapp.design.widgets.shimmer.OACardShimmer) bindings[13]
        , (oneapp.design.widgets.text.OATextView) bindings[1]
        , (oneapp.design.widgets.text.OATextView) bindings[7]
        , (oneapp.design.widgets.image.OAImageView) bindings[6]
        , (oneapp.design.widgets.text.OATextView) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[12]
        );
    // The tags that mapBindings used to locate these views are cleared once mapping is done, and
    // setRootTag then ties the root view to this binding.
    this.addPrivorioButton.setTag(null);
    this.chargingCard.setTag(null);
    this.managePrivorioButton.setTag(null);
    this.titleText.setTag(null);
    this.findOutMoreButton.setTag(null);
    this.manageButtonSmall.setTag(null);
    this.noPrivorioDescription.setTag(null);
    this.privorioGroup.setTag(null);
    this.privorioTitle.setTag(null);
    this.statusText.setTag(null);
    this.privorioImage.setTag(null);
    this.privorioName.setTag(null);
    this.privorioInfoGroup.setTag(null);
    setRootTag(root);
    // listeners
    mAddPrivorioListener = new LongClickHandler(this, 1);
    mManagePrivorioListener = new ClickHandler(this, 2);
    // Queues the first pass with the full bit, so every block in executeBindings runs once before
    // anything has changed.
    invalidateAll();
  }

  /**
   * Replaces rather than ORs the mask, because 0x1000 alone satisfies every block test; for
   * example, 0x1808 & 0x1000 is nonzero, so slot 3 is read again.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  /**
   * Any set bit counts as pending, including a lone slot bit such as 0x40 or the view-model bit
   * 0x800.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only BR.viewModel is accepted; any other id returns false and changes nothing, and a value of
   * the wrong type makes the cast throw.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CalmeLioViewContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting 0x800 makes every slot block run on the next pass, so all eleven observables are read
   * again from the new model and re-registered. With null, each read yields null and the bound
   * values fall back to 0, false or null.
   */
  @Override
  public void setViewModel(@Nullable CalmeLioViewContract viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Returns true only when a handler recorded a bit, which is what lets the base class queue a
   * rebind; an unknown slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n sets bit 1 << n in the handlers below. For example, slot 7 (privorio) sets 0x80, and
    // its block in executeBindings tests 0x1880 = 0x80 | 0x800 | 0x1000.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeTitleRes((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeCardVisible((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangePrivorioCount((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangePrivorioStatus((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
      case 5 :
        return onChangeEnabled((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeStatusColor((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
      case 7 :
        return onChangePrivorio((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.privorio.Privorio>) object, fieldId);
      case 8 :
        return onChangeDescription((oneapp.utils.bases.binding.ObservableFieldKt<android.text.SpannableStringBuilder>) object, fieldId);
      case 9 :
        return onChangeButtonState((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseRemoteActionButton.State>) object, fieldId);
      case 10 :
        return onChangeCardLoading((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 receives getIconCommandButtonRes() in executeBindings, whose value tints privorioImage.
   * Only a whole-object change (BR.all) is recorded; any other property id returns false and
   * leaves the view as it was.
   */
  private boolean onChangeTitle(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ViewModelTitle, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 receives getTextCommandButtonRes(), whose value becomes privorioImage's image resource.
   */
  private boolean onChangeTitleRes(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ViewModelTitleRes, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 receives isContactSupportVisible(), which drives findOutMoreButton's visibility.
   */
  private boolean onChangeCardVisible(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> ViewModelCardVisible, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 receives getIconTint(), whose value is passed to managePrivorioButton.setText.
   */
  private boolean onChangePrivorioCount(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ViewModelPrivorioCount, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 receives getIconResource(), whose value sets managePrivorioButton's icon.
   */
  private boolean onChangePrivorioStatus(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ViewModelPrivorioStatus, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 receives isRemoteCommandEnabled(), which sets managePrivorioButton's clickable and
   * focusable state.
   */
  private boolean onChangeEnabled(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> ViewModelEnabled, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 receives getTextVehicleCaption(), whose value becomes statusText's text.
   */
  private boolean onChangeStatusColor(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ViewModelStatusColor, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7 receives getPrivorio(), which drives both group visibilities and privorioName.
   */
  private boolean onChangePrivorio(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.privorio.Privorio> ViewModelPrivorio, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8 receives getContactSupportLink(), whose value becomes titleText's text.
   */
  private boolean onChangeDescription(oneapp.utils.bases.binding.ObservableFieldKt<android.text.SpannableStringBuilder> ViewModelDescription, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9 receives getCommandButtonState(), passed to managePrivorioButton.setState.
   */
  private boolean onChangeButtonState(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseRemoteActionButton.State> ViewModelButtonState, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 10 receives isVehicleConnected(), which drives titleText's visibility.
   */
  private boolean onChangeCardLoading(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> ViewModelCardLoading, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * The mask is copied and zeroed under the lock, so a change that arrives during this pass sets a
   * fresh bit and causes another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so that every block in this pass works from the same model, even if
    // setViewModel runs meanwhile.
    CalmeLioViewContract viewModel = mViewModel;
    ObservableFieldKt<java.lang.Integer> viewModelIconCommandButtonRes = null;
    java.lang.Integer viewModelIconCommandButtonResGet = null;
    ObservableFieldKt<java.lang.Integer> viewModelTextCommandButtonRes = null;
    int viewModelTextCommandButtonResGetInt0 = 0;
    ObservableFieldKt<java.lang.Boolean> viewModelIsContactSupportVisible = null;
    boolean viewModelIsContactSupportVisibleGet = false;
    int findOutMoreButtonVisibility = 0;
    ObservableFieldKt<java.lang.Integer> viewModelIconTint = null;
    java.lang.Integer viewModelIconTintGet = null;
    ObservableFieldKt<java.lang.Integer> viewModelIconResource = null;
    int viewModelIconResourceGetInt0 = 0;
    ObservableFieldKt<java.lang.Boolean> viewModelRemoteCommandEnabled = null;
    boolean viewModelRemoteCommandEnabledGet = false;
    ObservableFieldKt<java.lang.Integer> viewModelTextVehicleCaption = null;
    int viewModelTextVehicleCaptionGetInt0 = 0;
    ObservableFieldKt<Privorio> viewModelPrivorio = null;
    Privorio viewModelPrivorioGet = null;
    java.lang.String viewModelPrivorioGetNickname = null;
    boolean viewModelPrivorioBoolean0Visible = false;
    boolean viewModelPrivorioBoolean1Gone = false;
    int privorioInfoGroupVisibility = 0;
    int privorioGroupVisibility = 0;
    ObservableFieldKt<SpannableStringBuilder> viewModelContactSupportLink = null;
    SpannableStringBuilder viewModelContactSupportLinkGet = null;
    ObservableFieldKt<OABaseRemoteActionButton.State> viewModelCommandButtonState = null;
    OABaseRemoteActionButton.State viewModelCommandButtonStateGet = null;
    ObservableFieldKt<java.lang.Boolean> viewModelVehicleConnected = null;
    boolean viewModelVehicleConnectedGet = false;
    int titleTextVisibility = 0;

    // 0x1fff spans slots 0 to 10, the view-model bit and the full bit; with none of them set, no
    // observable is read and no view-update block below passes its test either.
    if ((dirtyFlags & 0x1fffL) != 0) {


        // Each block follows the same order: fetch the observable from the model, move the slot's
        // listener to it, then take its value. This block runs for 0x1, 0x800 or 0x1000.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconCommandButtonRes
                    viewModelIconCommandButtonRes = viewModel.getIconCommandButtonRes();
                }
                // updateRegistration points slot 0's listener at the observable just read, so
                // later changes in it reach onFieldChange case 0.
                updateRegistration(0, viewModelIconCommandButtonRes);


                if (viewModelIconCommandButtonRes != null) {
                    // read viewModel.iconCommandButtonRes.get()
                    viewModelIconCommandButtonResGet = viewModelIconCommandButtonRes.get();
                }
        }
        // safeUnbox turns a missing observable or a null value into 0, and that 0 is what
        // setImageResource receives.
        if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textCommandButtonRes
                    viewModelTextCommandButtonRes = viewModel.getTextCommandButtonRes();
                }
                updateRegistration(1, viewModelTextCommandButtonRes);


                // read viewModel.textCommandButtonRes != null ? viewModel.textCommandButtonRes.get() : null
                viewModelTextCommandButtonResGetInt0 = ViewDataBinding.safeUnbox(viewModelTextCommandButtonRes != null ? viewModelTextCommandButtonRes.get() : null);
        }
        // A missing observable or null value unboxes to false, so findOutMoreButton becomes GONE;
        // only true gives VISIBLE.
        if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isContactSupportVisible
                    viewModelIsContactSupportVisible = viewModel.isContactSupportVisible();
                }
                updateRegistration(2, viewModelIsContactSupportVisible);


                // read viewModel.isContactSupportVisible != null ? viewModel.isContactSupportVisible.get() : null
                viewModelIsContactSupportVisibleGet = ViewDataBinding.safeUnbox(viewModelIsContactSupportVisible != null ? viewModelIsContactSupportVisible.get() : null);
            if((dirtyFlags & 0x1804L) != 0) {
                if(viewModelIsContactSupportVisibleGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read viewModel.isContactSupportVisible ? View.VISIBLE : View.GONE
            findOutMoreButtonVisibility = viewModelIsContactSupportVisibleGet ? View.VISIBLE : View.GONE;
        }
        // The tint value stays boxed; with no model or no observable it remains null, and that
        // null reaches managePrivorioButton.setText.
        if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconTint
                    viewModelIconTint = viewModel.getIconTint();
                }
                updateRegistration(3, viewModelIconTint);


                if (viewModelIconTint != null) {
                    // read viewModel.iconTint.get()
                    viewModelIconTintGet = viewModelIconTint.get();
                }
        }
        // A missing icon resource unboxes to 0 before it reaches setIcon.
        if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconResource
                    viewModelIconResource = viewModel.getIconResource();
                }
                updateRegistration(4, viewModelIconResource);


                // read viewModel.iconResource != null ? viewModel.iconResource.get() : null
                viewModelIconResourceGetInt0 = ViewDataBinding.safeUnbox(viewModelIconResource != null ? viewModelIconResource.get() : null);
        }
        // A missing flag unboxes to false, which leaves the button neither clickable nor
        // focusable.
        if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remoteCommandEnabled
                    viewModelRemoteCommandEnabled = viewModel.isRemoteCommandEnabled();
                }
                updateRegistration(5, viewModelRemoteCommandEnabled);


                // read viewModel.remoteCommandEnabled != null ? viewModel.remoteCommandEnabled.get() : null
                viewModelRemoteCommandEnabledGet = ViewDataBinding.safeUnbox(viewModelRemoteCommandEnabled != null ? viewModelRemoteCommandEnabled.get() : null);
        }
        // A missing caption id unboxes to 0 before it reaches TextBindingAdapters.setTextViewText.
        if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textVehicleCaption
                    viewModelTextVehicleCaption = viewModel.getTextVehicleCaption();
                }
                updateRegistration(6, viewModelTextVehicleCaption);


                // read viewModel.textVehicleCaption != null ? viewModel.textVehicleCaption.get() : null
                viewModelTextVehicleCaptionGetInt0 = ViewDataBinding.safeUnbox(viewModelTextVehicleCaption != null ? viewModelTextVehicleCaption.get() : null);
        }
        // The two flags computed here are opposites, so exactly one group shows: with a privorio,
        // privorioInfoGroup is VISIBLE and privorioGroup is GONE, and without one the reverse
        // holds.
        if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privorio
                    viewModelPrivorio = viewModel.getPrivorio();
                }
                updateRegistration(7, viewModelPrivorio);


                if (viewModelPrivorio != null) {
                    // read viewModel.privorio.get()
                    viewModelPrivorioGet = viewModelPrivorio.get();
                }


                // With no privorio the nickname stays null, and the name view is given null text.
                if (viewModelPrivorioGet != null) {
                    // read viewModel.privorio.get().getNickname()
                    viewModelPrivorioGetNickname = viewModelPrivorioGet.getNickname();
                }
                // read viewModel.privorio.get() != null
                viewModelPrivorioBoolean0Visible = (viewModelPrivorioGet) != (null);
                // read viewModel.privorio.get() == null
                viewModelPrivorioBoolean1Gone = (viewModelPrivorioGet) == (null);
            if((dirtyFlags & 0x1880L) != 0) {
                if(viewModelPrivorioBoolean0Visible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x1880L) != 0) {
                if(viewModelPrivorioBoolean1Gone) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // read viewModel.privorio.get() != null ? View.VISIBLE : View.GONE
            privorioInfoGroupVisibility = viewModelPrivorioBoolean0Visible ? View.VISIBLE : View.GONE;
            // read viewModel.privorio.get() == null ? View.VISIBLE : View.GONE
            privorioGroupVisibility = viewModelPrivorioBoolean1Gone ? View.VISIBLE : View.GONE;
        }
        // The link text stays a possibly null SpannableStringBuilder and is set on titleText as it
        // is.
        if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactSupportLink
                    viewModelContactSupportLink = viewModel.getContactSupportLink();
                }
                updateRegistration(8, viewModelContactSupportLink);


                if (viewModelContactSupportLink != null) {
                    // read viewModel.contactSupportLink.get()
                    viewModelContactSupportLinkGet = viewModelContactSupportLink.get();
                }
        }
        // The state object is passed on unchanged, null when the model or the observable is
        // missing.
        if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commandButtonState
                    viewModelCommandButtonState = viewModel.getCommandButtonState();
                }
                updateRegistration(9, viewModelCommandButtonState);


                if (viewModelCommandButtonState != null) {
                    // read viewModel.commandButtonState.get()
                    viewModelCommandButtonStateGet = viewModelCommandButtonState.get();
                }
        }
        // A missing flag unboxes to false, which hides titleText (GONE).
        if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vehicleConnected
                    viewModelVehicleConnected = viewModel.isVehicleConnected();
                }
                updateRegistration(10, viewModelVehicleConnected);


                // read viewModel.vehicleConnected != null ? viewModel.vehicleConnected.get() : null
                viewModelVehicleConnectedGet = ViewDataBinding.safeUnbox(viewModelVehicleConnected != null ? viewModelVehicleConnected.get() : null);
            if((dirtyFlags & 0x1c00L) != 0) {
                if(viewModelVehicleConnectedGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read viewModel.vehicleConnected ? View.VISIBLE : View.GONE
            titleTextVisibility = viewModelVehicleConnectedGet ? View.VISIBLE : View.GONE;
        }
    }
    // Fixed strings and both listeners are applied only under the full bit, so a setViewModel call
    // alone (0x800) does not apply them again.
    if ((dirtyFlags & 0x1000L) != 0) {

        this.addPrivorioButton.setText(Integer.valueOf(StringResourceIds.calmelio_add_privorio));
        this.managePrivorioButton.setOnLongClickListener(this.mAddPrivorioListener);
        this.managePrivorioButton.setOnClickListener(this.mManagePrivorioListener);
        this.findOutMoreButton.setText(Integer.valueOf(StringResourceIds.general_find_out_more));
        ListButtonBindings.bindText(this.manageButtonSmall, StringResourceIds.calmelio_card_manage_privorio);
        TextBindingAdapters.setTextViewText(this.noPrivorioDescription, StringResourceIds.calmelio_card_no_privorio_description);
        TextBindingAdapters.setTextViewText(this.privorioTitle, StringResourceIds.calmelio_card_title);
    }
    // Both calls take the same value, so the button is either clickable and focusable or neither.
    if ((dirtyFlags & 0x1820L) != 0) {

        this.managePrivorioButton.setClickable(viewModelRemoteCommandEnabledGet);
        this.managePrivorioButton.setFocusable(viewModelRemoteCommandEnabledGet);
    }
    if ((dirtyFlags & 0x1808L) != 0) {

        this.managePrivorioButton.setText(viewModelIconTintGet);
    }
    if ((dirtyFlags & 0x1810L) != 0) {

        this.managePrivorioButton.setIcon(viewModelIconResourceGetInt0);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {

        this.managePrivorioButton.setState(viewModelCommandButtonStateGet);
    }
    if ((dirtyFlags & 0x1900L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewModelContactSupportLinkGet);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {

        this.titleText.setVisibility(titleTextVisibility);
    }
    if ((dirtyFlags & 0x1804L) != 0) {

        this.findOutMoreButton.setVisibility(findOutMoreButtonVisibility);
    }
    // All three updates come from one privorio read, so the name and both group visibilities
    // always change together.
    if ((dirtyFlags & 0x1880L) != 0) {

        this.privorioGroup.setVisibility(privorioGroupVisibility);
        TextViewBindingAdapter.setText(this.privorioName, viewModelPrivorioGetNickname);
        this.privorioInfoGroup.setVisibility(privorioInfoGroupVisibility);
    }
    if ((dirtyFlags & 0x1840L) != 0) {

        TextBindingAdapters.setTextViewText(this.statusText, viewModelTextVehicleCaptionGetInt0);
    }
    // The unboxed resource id is used directly, so 0 from a missing value still reaches
    // setImageResource.
    if ((dirtyFlags & 0x1802L) != 0) {

        this.privorioImage.setImageResource(viewModelTextCommandButtonResGetInt0);
    }
    // The boxed tint may be null here and is passed as is to ImageViewBindings.bindImageTint.
    if ((dirtyFlags & 0x1801L) != 0) {

        ImageViewBindings.bindImageTint(this.privorioImage, viewModelIconCommandButtonResGet);
    }
  }
  // callback impls
  @Override
  public final boolean onLongClick(int callbackFor, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioViewContract viewModel = mViewModel;
    // viewModel != null
    boolean viewModelBoolean0Visible = false;
    // viewModel.isCharging()
    boolean viewModelIsCharging = false;



    // Only one long-click listener exists, so callbackFor (1) is not inspected. The return value
    // tells the view whether the long click was consumed: with no model, or when isCharging() is
    // false, it is not consumed.
    viewModelBoolean0Visible = (viewModel) != (null);
    if (viewModelBoolean0Visible) {



      viewModelIsCharging = viewModel.isCharging();
    }
    return viewModelIsCharging;
  }
  /**
   * Only one click listener exists, so callbackFor (2) is not inspected; with a view model set the
   * click calls refresh(), and without one it does nothing.
   */
  @Override
  public final void onClick(int callbackFor, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioViewContract viewModel = mViewModel;
    // viewModel != null
    boolean viewModelBoolean0Visible = false;



    viewModelBoolean0Visible = (viewModel) != (null);
    if (viewModelBoolean0Visible) {



      viewModel.refresh();
    }
  }
}
