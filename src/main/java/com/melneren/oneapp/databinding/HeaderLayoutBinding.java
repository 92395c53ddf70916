/*
 * Holds the views of a header inside a LinearLayout: the ivBack and ivSearch images, tvTitle
 * together with the editable etTitle, and tvRight. No bindable variables are declared, so whatever
 * uses this binding wires their behaviour itself.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * HeaderLayoutBindingImpl passes 0 as the local field count because nothing observable is bound.
   */
  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTitle, ImageView ivBack, ImageView ivSearch, LinearLayout root, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.root = root;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
