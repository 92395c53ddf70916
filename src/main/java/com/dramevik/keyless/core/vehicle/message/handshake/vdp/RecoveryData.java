package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import java.util.Date;

/**
 * The interface Recovery data.
 */
public interface RecoveryData {

  /**
   * Date date.
   *
   * @return the date
   */
  Date date();

  /**
   * Counter integer.
   *
   * @return the integer
   */
  Integer counter();
}
