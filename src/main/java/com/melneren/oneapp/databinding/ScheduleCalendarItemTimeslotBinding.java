/*
 * Implements ViewBinding by returning its stored root from getRoot, typed as CardView rather than
 * View.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ScheduleCalendarItemTimeslotBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
