/*
 * Declares the appointment confirmation binding: thirteen final references, each handed in once
 * through the constructor, plus a bindable MapStateFlows with a getter. Two of those references
 * are bindings of included layouts, the map view and the header, rather than views. bind wraps a
 * view that is already inflated. The one-argument form forwards to the two-argument one, which
 * looks up the binding by this layout's id and casts it.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.base.vm.map.MapStateFlows;

import app.resources.LayoutIds;

/**
 * Binding for the appointment confirmation screen (scheduled_appointment_confirmation_layout):
 * the included map view and header, and the confirmation texts and buttons found by id. The
 * subclass only stores the map view model.
 */
public abstract class ScheduledAppointmentConfirmationLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included map view layout; its own views are reached through this object, not as
   * views of this layout.
   */
  @NonNull
  public final LayoutMapViewBinding layoutMapView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView checkedImg;

  /**
   * Binding of the included header layout, held the same way as the map view.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final MaterialButton tvBtnCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateVal;

  @NonNull
  public final TextView tvDealerPhone;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationVal1;

  @NonNull
  public final TextView tvLocationVal2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so only subclasses assign it; getViewModel returns null until a model is set.
   */
  @Bindable
  protected MapStateFlows mViewModel;

  /**
   * Eight parameters are TextViews and two are MaterialButtons, so a swapped argument compiles
   * silently; the order must match the parameter list exactly.
   */
  protected ScheduledAppointmentConfirmationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutMapViewBinding layoutMapView, MaterialButton btnContinue,
      ImageView checkedImg, HeaderLayoutBinding headerLayout, MaterialButton tvBtnCancel,
      TextView tvDate, TextView tvDateVal, TextView tvDealerPhone, TextView tvDesc,
      TextView tvLocation, TextView tvLocationVal1, TextView tvLocationVal2, TextView tvTitle) {
    // The base constructor must run first; every field below is final, so each is assigned exactly
    // once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMapView = layoutMapView;
    this.btnContinue = btnContinue;
    this.checkedImg = checkedImg;
    this.headerLayout = headerLayout;
    this.tvBtnCancel = tvBtnCancel;
    this.tvDate = tvDate;
    this.tvDateVal = tvDateVal;
    this.tvDealerPhone = tvDealerPhone;
    this.tvDesc = tvDesc;
    this.tvLocation = tvLocation;
    this.tvLocationVal1 = tvLocationVal1;
    this.tvLocationVal2 = tvLocationVal2;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MapStateFlows viewModel);

  @Nullable
  public MapStateFlows getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent.
   */
  public static ScheduledAppointmentConfirmationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduledAppointmentConfirmationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which concrete binding comes back; the cast relies on it being this
    // layout's binding.
    return (ScheduledAppointmentConfirmationLayoutBinding)bind(component, view,
        LayoutIds.scheduled_appointment_confirmation_layout);
  }
}
