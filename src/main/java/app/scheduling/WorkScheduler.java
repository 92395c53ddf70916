/*
 * Enqueues background work with WorkManager. Periodic jobs first cancel any work under the same
 * tag, while one-time jobs are added alongside existing work. Both return the built request paired
 * with its enqueue operation. Both also require a connected network while requireNetwork is true.
 */
package app.scheduling;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.AbstractMap;
import java.util.concurrent.TimeUnit;

public class WorkScheduler {

  /**
   * This flag is read when a request is built, so changing it only affects requests enqueued
   * afterwards.
   */
  public static boolean requireNetwork = true;

  public static AbstractMap.SimpleEntry<WorkRequest, Operation> enqueuePeriodic(final Context context, String tag, Class worker, Data data, long interval) {
    // Cancelling first keeps a re-enqueued tag from running two periodic jobs at once.
    cancelByTag(context, tag);

    // The interval is in minutes and is raised to at least 15, so 5 becomes 15 while 30 stays 30.
    // The same value is used as the initial delay, so the first run waits one full interval.
    long minInterval = interval < 15 ? 15 : interval;

    final WorkRequest.Builder workBuilder = new PeriodicWorkRequest.Builder(worker, minInterval, TimeUnit.MINUTES)
        .addTag(tag)
        .setInputData(data)
        .setInitialDelay(minInterval, TimeUnit.MINUTES);

    if (requireNetwork) {
      final Constraints constraints = new Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build();
      workBuilder.setConstraints(constraints);
    }

    WorkRequest work = workBuilder.build();
    Operation workOp = WorkManager.getInstance(context).enqueue(work);
    return new AbstractMap.SimpleEntry(work, workOp);
  }

  public static AbstractMap.SimpleEntry<WorkRequest, Operation> enqueueOneTime(final Context context, String tag, Class worker, Data data, Long backoffDelayMs) {
    final WorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(worker)
        .setInputData(data)
        .addTag(tag);

    if (requireNetwork) {
      final Constraints constraints = new Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build();
      workBuilder.setConstraints(constraints);
    }

    // Only a positive delay sets linear backoff, and zero or a negative delay leaves WorkManager's
    // default in place.
    if (backoffDelayMs > 0) {
      workBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, backoffDelayMs, TimeUnit.MILLISECONDS);
    }

    WorkRequest work = workBuilder.build();
    Operation workOp = WorkManager.getInstance(context).enqueue(work);

    return new AbstractMap.SimpleEntry(work, workOp);
  }

  public static void cancelByTag(Context context, String tag) {
    WorkManager.getInstance(context).cancelAllWorkByTag(tag);
  }
}
