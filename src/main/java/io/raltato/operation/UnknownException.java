package io.raltato.operation;

/**
 * Exception thrown when a cause cannot be identified for a failed operation.
 */
public class UnknownException extends RuntimeException {
  /**
   * Unchecked, so it can leave methods that do not declare it in a throws clause.
   */
  public UnknownException() {
    super();
  }

  public UnknownException(String message) {
    super(message);
  }
}
