/*
 * Base binding type for an area-limit map screen. It holds an included map-view binding, a
 * toolbar, an enable row with a switch, a text and a check image, control buttons and layout, a
 * mock view, and seven float views named by minute counts. A bindable MapStateFlows is kept in
 * viewModel. A subclass supplies every view through the constructor, and the fields are final once
 * assigned.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melneren.oneapp.base.vm.map.MapStateFlows;

public abstract class ActivityAreaLimitBinding extends ViewDataBinding {
  @NonNull
  public final View float10MinView;

  @NonNull
  public final View float20MinView;

  @NonNull
  public final View float30MinView;

  @NonNull
  public final View float40MinView;

  @NonNull
  public final View float50MinView;

  @NonNull
  public final View float5MinView;

  @NonNull
  public final View float60MinView;

  @NonNull
  public final FloatingActionButton cancelButton;

  @NonNull
  public final FloatingActionButton geoButton;

  @NonNull
  public final FloatingActionButton locButton;

  @NonNull
  public final View mockView;

  /**
   * This is a nested binding for an included layout, not a View. Callers reach the map's own views
   * through it.
   */
  @NonNull
  public final LayoutMapViewBinding mapView;

  @NonNull
  public final FloatingActionButton carButton;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView enableText;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final LinearLayout enableLayout;

  @NonNull
  public final ImageView menuCheckImage;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MapStateFlows viewModel;

  /**
   * The parameter order differs from the field order: mapView, carButton and controlLayout come
   * first. Callers must follow the parameters, not the field declarations.
   */
  protected ActivityAreaLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMapViewBinding mapView, FloatingActionButton carButton, LinearLayout controlLayout,
      View float10MinView, View float20MinView, View float30MinView, View float40MinView,
      View float50MinView, View float5MinView, View float60MinView,
      FloatingActionButton cancelButton, FloatingActionButton geoButton,
      FloatingActionButton locButton, View mockView, SwitchCompat enableSwitch,
      TextView enableText, LinearLayout enableLayout, ImageView menuCheckImage, Toolbar toolbar) {
    // _localFieldCount sets how many observable objects the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.float10MinView = float10MinView;
    this.float20MinView = float20MinView;
    this.float30MinView = float30MinView;
    this.float40MinView = float40MinView;
    this.float50MinView = float50MinView;
    this.float5MinView = float5MinView;
    this.float60MinView = float60MinView;
    this.cancelButton = cancelButton;
    this.geoButton = geoButton;
    this.locButton = locButton;
    this.mockView = mockView;
    this.mapView = mapView;
    this.carButton = carButton;
    this.enableSwitch = enableSwitch;
    this.enableText = enableText;
    this.controlLayout = controlLayout;
    this.enableLayout = enableLayout;
    this.menuCheckImage = menuCheckImage;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MapStateFlows viewModel);
}
