/*
 * Declares the view references and the bindable contract of the info screen layout. A subclass
 * supplies the views and implements setContract.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.info.TallaTraInfoContract;

import oneapp.design.widgets.text.OATextView;

public abstract class FragmentTallaTraInfoBinding extends ViewDataBinding {
  @NonNull
  public final OATextView whatDescription;

  @NonNull
  public final OATextView whyTitle;

  @NonNull
  public final OATextView constantSpeedDescription;

  @NonNull
  public final OATextView disclosureTitle;

  @NonNull
  public final OATextView disclosureDescription;

  @NonNull
  public final OATextView whyDescription;

  @NonNull
  public final OATextView howTitle;

  @NonNull
  public final OATextView howDescription;

  @NonNull
  public final OATextView accelerationTitle;

  @NonNull
  public final OATextView accelerationDescription;

  @NonNull
  public final OATextView brakingTitle;

  @NonNull
  public final OATextView brakingDescription;

  @NonNull
  public final OATextView constantSpeedTitle;

  @NonNull
  public final OATextView whatTitle;

  /**
   * The only non-text view; FragmentTallaTraInfoBindingImpl locates it by view id rather than by
   * tag.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected TallaTraInfoContract contract;

  /**
   * Views are assigned in parameter order, so a subclass must pass each view in exactly its
   * position. _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected FragmentTallaTraInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OATextView whatDescription, OATextView whyTitle,
      OATextView constantSpeedDescription, OATextView disclosureTitle,
      OATextView disclosureDescription, OATextView whyDescription, OATextView howTitle,
      OATextView howDescription, OATextView accelerationTitle, OATextView accelerationDescription,
      OATextView brakingTitle, OATextView brakingDescription, OATextView constantSpeedTitle,
      OATextView whatTitle, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whatDescription = whatDescription;
    this.whyTitle = whyTitle;
    this.constantSpeedDescription = constantSpeedDescription;
    this.disclosureTitle = disclosureTitle;
    this.disclosureDescription = disclosureDescription;
    this.whyDescription = whyDescription;
    this.howTitle = howTitle;
    this.howDescription = howDescription;
    this.accelerationTitle = accelerationTitle;
    this.accelerationDescription = accelerationDescription;
    this.brakingTitle = brakingTitle;
    this.brakingDescription = brakingDescription;
    this.constantSpeedTitle = constantSpeedTitle;
    this.whatTitle = whatTitle;
    this.scrollView = scrollView;
  }

  /**
   * FragmentTallaTraInfoBindingImpl stores the value, marks it dirty and requests a rebind; null
   * is allowed.
   */
  public abstract void setContract(@Nullable TallaTraInfoContract contract);
}
