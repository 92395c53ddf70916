/*
 * Writes CurfewPresenter's startTime and endTime into a Bundle as Serializable values and reads
 * them back, so picked times survive the presenter's state being saved and restored. The BUNDLERS
 * map is left empty, so no custom bundler is registered. The keys used in restore must match those
 * in save, and restored values are cast back to DateTime.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import org.joda.time.DateTime;

public class CurfewPresenter$$StateSaver<T extends CurfewPresenter> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER = new InjectionHelper(
      "com.melneren.oneapp.ui.olddashboard.CurfewPresenter$$StateSaver",
      BUNDLERS
  );

  @Override
  public void save(T target, Bundle state) {
    HELPER.putSerializable(state, "endTime", target.endTime);
    HELPER.putSerializable(state, "startTime", target.startTime);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.endTime = (DateTime) HELPER.getSerializable(state, "endTime");
    target.startTime = (DateTime) HELPER.getSerializable(state, "startTime");
  }
}
