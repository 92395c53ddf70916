/*
 * Implements each Logger2 method with an empty body, so messages and exceptions passed to it are
 * dropped.
 */
package runtime;

/**
 * Logger that discards all messages
 */
public class NullLogger implements Logger2 {

  private String tag;

  public NullLogger(String tag) {
    this.tag = tag;
  }

  public void logException(String msg, Exception e) {
  }

  public void debug(String msg) {
  }

  public void error(String msg) {
  }

  public void info(String msg) {
  }

  public void warn(String msg) {
  }
}
