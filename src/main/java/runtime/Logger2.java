package runtime;

/**
 * Logging sink used by the JavaScript runtime bridges
 */
public interface Logger2 {
  /**
   * Only this method also takes the exception; the others take just a message.
   */
  void logException(String msg, Exception e);

  void debug(String msg);

  void error(String msg);

  void info(String msg);

  void warn(String msg);
}
