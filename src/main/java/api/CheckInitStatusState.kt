package api

/**
 * The init-status service on initStatusUrl (NetworkServiceModule.provideCheckInitStatusService);
 * no caller calls a method of it.
 */
interface CheckInitStatusState
