/*
 * Runs periodic work on one daemon thread made by NamedThreadFactory.TASK_SCHEDULER, shared
 * through the single INSTANCE. scheduleRepeating wraps each job in a WeakTask that holds its
 * target only weakly, so the job cancels its own future once the target has been collected. If the
 * scheduler is shut down or rejects the job, the caller gets a NoopFuture instead of an exception.
 * The ExecutorService methods pass straight through to the wrapped scheduler, and a JVM shutdown
 * hook stops it, waiting up to five seconds before forcing it.
 */
package app.executor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Single-thread scheduler for periodic tasks.
 */
public final class TaskScheduler extends AbstractExecutorService {

    public static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ScheduledExecutorService scheduler;

    private TaskScheduler() {
        // One worker thread means scheduled tasks never run at the same time, and a slow task
        // pushes back the next runs of every other task.
        scheduler = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.TASK_SCHEDULER);

        // addShutdownHook throws IllegalStateException once JVM shutdown has begun; the scheduler
        // is still created, only without the hook.
        try {
            // Shut the scheduler down when the JVM exits
            Runtime.getRuntime().addShutdownHook(new ShutdownHook(scheduler));
        } catch (final IllegalStateException ex) {
            // The JVM is already shutting down.
        }
    }

    /**
     * Runs runner against target every period, after initialDelay. On success the real future is
     * returned, so callers can cancel it; cancelReason is used only as the label of the no-op
     * future returned when scheduling is impossible.
     */
    public <T> ScheduledFuture<?> scheduleRepeating(Runner<T> runner, T target, long initialDelay, long period, TimeUnit unit, String cancelReason) {
        if (!INSTANCE.isShutdown()) {
            try {
                final WeakTask<T> task = new WeakTask<>(runner, target);
                final ScheduledFuture<?> result = scheduler.scheduleAtFixedRate(task, initialDelay, period, unit);
                // The future is handed to the task only after scheduling, because it does not
                // exist before then; a run that sees a null future skips the cancel.
                task.setFuture(result);
                return result;

            } catch (final RejectedExecutionException ex) {
                // The task was rejected; fall back to a no-op future
            }
        }
        // Reached when the scheduler is already shut down or the job was rejected.
        return new NoopFuture(cancelReason);
    }

    /* Delegated methods */

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return scheduler.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        scheduler.execute(command);
    }

    @Override
    public boolean isShutdown() {
        return scheduler.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return scheduler.isTerminated();
    }

    @Override
    public void shutdown() {
        scheduler.shutdown();
    }

    @Override
    public java.util.List<Runnable> shutdownNow() {
        return scheduler.shutdownNow();
    }

    /**
     * Placeholder future with fixed answers: cancel reports false, both get methods return null,
     * the delay is zero and it compares equal to every Delayed.
     */
    private static class NoopFuture implements ScheduledFuture<Object> {

        private final String label;

        public NoopFuture(String label) {
            this.label = label;
        }

        @Override
        public int compareTo(Delayed o) {
            return 0;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public Object get() {
            return null;
        }

        @Override
        public Object get(long timeout, TimeUnit unit) {
            return null;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return 0;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return false;
        }
    }

    public interface Runner<T> {
        void run(T target);
    }

    /**
     * Holds the target through a WeakReference, so the schedule does not by itself keep the target
     * reachable.
     */
    private static class WeakTask<T> implements Runnable {
        private final WeakReference<T> target;
        private final Runner<T> task;
        private volatile ScheduledFuture<?> future = null;

        public WeakTask(Runner<T> task, T target) {
            this.target = new WeakReference<>(target);
            this.task = task;
        }

        public void setFuture(ScheduledFuture<?> future) {
            this.future = future;
        }

        @Override
        public void run() {
            // Once the target has been collected, the next periodic run cancels its own future
            // with false, without interrupting, which ends the repetition.
            final T target = this.target.get();
            if (target != null) {
                task.run(target);
            } else if (future != null) {
                future.cancel(false);
            }
        }
    }

    /**
     * Thread registered as a JVM shutdown hook; it closes the scheduler at exit.
     */
    private static final class ShutdownHook extends Thread {
        private final ScheduledExecutorService scheduler;

        private ShutdownHook(ScheduledExecutorService scheduler) {
            super("dd-exec-shutdown-hook");
            this.scheduler = scheduler;
        }

        @Override
        public void run() {
            // Prevent new tasks from being accepted
            scheduler.shutdown();

            try {
                // Waits up to five seconds for running tasks to finish. If they do not, or the
                // wait is interrupted, shutdownNow interrupts the worker and drops any queued
                // tasks.
                if (scheduler.awaitTermination(5, TimeUnit.SECONDS)) {
                } else {
                    scheduler.shutdownNow();
                }
            } catch (final InterruptedException ex) {
                scheduler.shutdownNow();
            }
        }
    }
}
