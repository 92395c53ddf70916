package hardware;

import com.dramevik.deviceagent.hardware.HardwareResource;

import java.util.HashSet;
import java.util.Set;

/**
 * Singleton that calls every registered syncer after releasing the hardware. Call setHardware
 * before start or refresh, because both use the field directly.
 */
public class HardwareMonitor {

  private static final HardwareMonitor instance = new HardwareMonitor();
  /**
   * In a HashSet, so adding the same syncer twice registers it once, and the order of notification
   * is not defined.
   */
  private final Set<CompromiseSyncer> listeners = new HashSet<>();
  private HardwareResource hardware;
  private boolean running = false;

  public static HardwareMonitor getInstance() {
    return instance;
  }

  /**
   * Notify listeners if hardware is available.
   */
  private void notifyListeners() {
    // Checked after the release in start and refresh, so listeners sync only if the hardware is
    // still available.
    if (hardware.isAvailable()) {
      for (CompromiseSyncer syncer: listeners) {
        syncer.sync();
      }
    }
  }

  /**
   * Register a new listener.
   * @param syncer A compromise syncer
   */
  public void addListener(CompromiseSyncer syncer) {
    listeners.add(syncer);
  }

  /**
   * If started, release hardware resources and notify listeners.
   */
  public void refresh() {
    // Does nothing until start has run once.
    if (running) {
      hardware.release();
      notifyListeners();
    }
  }

  public void setHardware(HardwareResource hardware) {
    this.hardware = hardware;
  }

  /**
   * Mark as running, release hardware resources and notify listeners.
   */
  public void start() {
    // Set first, so later refresh calls take effect even if this release or a sync throws.
    running = true;
    hardware.release();
    notifyListeners();
  }
}
