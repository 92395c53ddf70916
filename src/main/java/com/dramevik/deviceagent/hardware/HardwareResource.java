/*
 * Lets callers check whether a resource is available and release it.
 */
package com.dramevik.deviceagent.hardware;

public interface HardwareResource {
  boolean isAvailable();

  void release();
}
