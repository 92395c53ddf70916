package com.dramevik.keyless.core.data.utils;

/**
 * Exception thrown when data format processed in core is not compatible to be processed.
 */
public class WrongDataFormat extends IllegalArgumentException {
  /**
   * Constructor for exception trows in case data format processed in core is not compatible to be processed.
   *
   * @param cause what was exactly incorrect
   */
  public WrongDataFormat(final String cause) {
    // Extends IllegalArgumentException, so handlers catching that type also catch this one.
    super(cause);
  }
}
