/*
 * Declares typed references for a QR-scan help dialog: five text views, an image, a scroll view
 * and the toolbar's nested binding. All are fixed once by the protected constructor, which a
 * subclass calls after mapping the views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

public abstract class DialogQrscanHelpBinding extends ViewDataBinding {

  @NonNull
  public final OATextView codeText;
  @NonNull
  public final OATextView codeTitle;
  @NonNull
  public final OAScrollView scrollView;
  /**
   * Not a view but the binding of an included toolbar layout, so its own views are reached through
   * it.
   */
  @NonNull
  public final OaToolbarBinding toolbar;
  @NonNull
  public final OATextView codeTextSecond;
  @NonNull
  public final OAImageView helpImage;
  @NonNull
  public final OATextView helpText;
  @NonNull
  public final OATextView helpTitle;

  /**
   * The local field count is passed on to ViewDataBinding to size its observer slots.
   */
  protected DialogQrscanHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OATextView codeText, OATextView codeTitle, OAScrollView scrollView, OaToolbarBinding toolbar,
      OATextView codeTextSecond, OAImageView helpImage, OATextView helpText, OATextView helpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.codeTitle = codeTitle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.codeTextSecond = codeTextSecond;
    this.helpImage = helpImage;
    this.helpText = helpText;
    this.helpTitle = helpTitle;
  }

}
