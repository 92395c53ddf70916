package io.raltato.operation;

/**
 * Exception thrown when an operation fails.
 */
public class OperationException extends Exception {

  /**
   * Keeps the underlying failure as the cause so callers can tell why the operation failed.
   */
  public OperationException(String message, Throwable cause) {
    super(message, cause);
  }

}
