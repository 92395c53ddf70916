package app.work

import kotlinx.coroutines.flow.Flow

/**
 * Boundary for enqueueing named work and observing its results.
 */
public interface WorkRepository<OTR, EWP, D> {

  /**
   * Enqueue a unique work item.
   */
  public suspend fun enqueueWork(
    workName: String,
    request: OTR,
    existingWorkPolicy: EWP,
  ): Boolean

  /**
   * Observe work results for a unique [workName].
   */
  public fun observeWork(workName: String): Flow<WorkResult<D>>
}
