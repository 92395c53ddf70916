/*
 * A broadcast receiver that refreshes the shared HardwareMonitor on every intent it receives,
 * ignoring the intent and the context.
 */
package com.dramevik.deviceagent.data.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hardware.HardwareMonitor;

public class NetworkChangeReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    HardwareMonitor.getInstance().refresh();
  }
}
