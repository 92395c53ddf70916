package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.draveria.details.DraveRiaDetailVM;

/**
 * Binding for the severity frame (merge_severity_frame) that the drave-ria details screen includes
 * and hands its DraveRiaDetailVM. The subclass implements setDetails.
 */
public abstract class MergeSeverityFrameBinding extends ViewDataBinding {

  @Bindable
  protected DraveRiaDetailVM mDetails;

  protected MergeSeverityFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetails(@Nullable DraveRiaDetailVM details);
}
