/*
 * Declares the view references and the view-model slot for the charging service card, so callers
 * can reach each view by field and supply a CalmeLioViewContract without knowing the concrete
 * binder. A subclass passes its binding component, root view, observable-slot count and the
 * seventeen views to the protected constructor. The constructor hands the first three to
 * ViewDataBinding and keeps the views in final fields. The view model lives in a protected
 * bindable field that a subclass fills from setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioViewContract;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.button.OARemoteActionButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemCalmeLioServiceCardBinding extends ViewDataBinding {
  @NonNull
  public final OACardButton addPrivorioButton;

  @NonNull
  public final OACardView chargingCard;

  @NonNull
  public final OARemoteActionButton managePrivorioButton;

  @NonNull
  public final OATextView titleText;

  @NonNull
  public final OACardButton findOutMoreButton;

  @NonNull
  public final OASmallListButton manageButtonSmall;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final OATextView noPrivorioDescription;

  @NonNull
  public final Group privorioGroup;

  @NonNull
  public final OAImageView noPrivorioImage;

  @NonNull
  public final View separator;

  @NonNull
  public final OACardShimmer shimmer;

  @NonNull
  public final OATextView privorioTitle;

  @NonNull
  public final OATextView statusText;

  @NonNull
  public final OAImageView privorioImage;

  @NonNull
  public final OATextView privorioName;

  @NonNull
  public final Group privorioInfoGroup;

  @Bindable
  protected CalmeLioViewContract mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to keep for change listening;
   * the subclass passes 11, one per observable it reads from the view model.
   */
  protected ItemCalmeLioServiceCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OACardButton addPrivorioButton, OACardView chargingCard,
      OARemoteActionButton managePrivorioButton, OATextView titleText,
      OACardButton findOutMoreButton, OASmallListButton manageButtonSmall,
      LinearLayoutCompat buttonsContainer, OATextView noPrivorioDescription, Group privorioGroup,
      OAImageView noPrivorioImage, View separator, OACardShimmer shimmer,
      OATextView privorioTitle, OATextView statusText, OAImageView privorioImage, OATextView privorioName,
      Group privorioInfoGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPrivorioButton = addPrivorioButton;
    this.chargingCard = chargingCard;
    this.managePrivorioButton = managePrivorioButton;
    this.titleText = titleText;
    this.findOutMoreButton = findOutMoreButton;
    this.manageButtonSmall = manageButtonSmall;
    this.buttonsContainer = buttonsContainer;
    this.noPrivorioDescription = noPrivorioDescription;
    this.privorioGroup = privorioGroup;
    this.noPrivorioImage = noPrivorioImage;
    this.separator = separator;
    this.shimmer = shimmer;
    this.privorioTitle = privorioTitle;
    this.statusText = statusText;
    this.privorioImage = privorioImage;
    this.privorioName = privorioName;
    this.privorioInfoGroup = privorioInfoGroup;
  }

  /**
   * Implementations store the model, mark it changed and queue a rebind; null is allowed and
   * leaves bound values at 0, false or null.
   */
  public abstract void setViewModel(@Nullable CalmeLioViewContract viewModel);
}
