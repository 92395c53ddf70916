/*
 * Saves and restores TotalMilesLimitPresenter's two @State fields in a Bundle through the Evernote
 * state library: maxMiles as a String and resetTime as a Serializable that is cast back to
 * DateTime. The key strings in save and restore must match.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import org.joda.time.DateTime;

public class TotalMilesLimitPresenter$$StateSaver<T extends TotalMilesLimitPresenter> extends Injector.Object<T> {
  /**
   * No custom bundlers are added, so the map stays empty and every field goes through the helper's
   * plain put and get calls.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();

  private static final InjectionHelper HELPER = new InjectionHelper("com.melneren.oneapp.ui.olddashboard.TotalMilesLimitPresenter$$StateSaver", BUNDLERS);

  public TotalMilesLimitPresenter$$StateSaver() {
  }

  public void restore(T target, Bundle source) {
    target.maxMiles = HELPER.getString(source, "maxMiles");
    // A Bundle without this key makes the field null, and showResetTimePicker and saveMiles both
    // read resetTime.
    target.resetTime = (DateTime) HELPER.getSerializable(source, "resetTime");
  }

  public void save(T target, Bundle destination) {
    HELPER.putString(destination, "maxMiles", target.maxMiles);
    HELPER.putSerializable(destination, "resetTime", target.resetTime);
  }
}
