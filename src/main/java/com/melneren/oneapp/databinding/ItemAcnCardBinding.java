/*
 * Holds the four views of a card item as public fields: the card, title, description and
 * call-to-action button. It declares no bindable variables and leaves filling in the text to
 * ItemAcnCardBindingImpl.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemAcnCardBinding extends ViewDataBinding {
  @NonNull
  public final OACardButton ctaButton;

  @NonNull
  public final OACardView cardView;

  @NonNull
  public final OATextView descriptionView;

  @NonNull
  public final OATextView titleView;

  /**
   * Receives views the subclass has already looked up and only stores them.
   */
  protected ItemAcnCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OACardButton ctaButton, OACardView cardView, OATextView descriptionView,
      OATextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.cardView = cardView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }
}
