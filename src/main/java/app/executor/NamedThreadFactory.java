package app.executor;

import java.util.concurrent.ThreadFactory;

/**
 * Named thread factory for creating background threads with the given {@code threadName} as the name.
 */
public final class NamedThreadFactory implements ThreadFactory {

  /**
   * Shared factories. Every thread from one factory gets the same name, so a name identifies the
   * pool, not the thread.
   */
  public static final NamedThreadFactory TRACE_PROCESSOR = new NamedThreadFactory("dd-trace-processor");
  public static final NamedThreadFactory TRACE_WRITER = new NamedThreadFactory("dd-trace-writer");
  public static final NamedThreadFactory TASK_SCHEDULER = new NamedThreadFactory("dd-task-scheduler");

  private final String threadName;

  public NamedThreadFactory(String threadName) {
    this.threadName = threadName;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, threadName);
    thread.setDaemon(true); // Daemon threads do not block JVM exit
    thread.setContextClassLoader(null); // Avoid keeping references to app loader
    return thread;
  }
}
