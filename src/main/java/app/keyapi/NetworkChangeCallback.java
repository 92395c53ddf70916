package app.keyapi;

import android.net.ConnectivityManager;
import android.net.Network;

import hardware.HardwareMonitor;

/**
 * Refreshes the HardwareMonitor singleton whenever a network becomes available or is lost, so both
 * connectivity changes trigger the same refresh.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        HardwareMonitor.getInstance().refresh();
    }

    @Override
    public void onLost(Network network) {
        HardwareMonitor.getInstance().refresh();
    }
}
