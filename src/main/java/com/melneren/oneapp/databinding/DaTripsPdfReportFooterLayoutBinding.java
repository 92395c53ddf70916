/*
 * Abstract binding for a footer layout that exposes only one text view, footerText. The view is
 * assigned once in the constructor, and the class declares no bindable variables.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.text.OATextView;

public abstract class DaTripsPdfReportFooterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OATextView footerText;

  protected DaTripsPdfReportFooterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OATextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }
}
