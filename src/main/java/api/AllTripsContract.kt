package api

/**
 * The profile service on registrationUrl (NetworkServiceModule.provideProfileService); no caller
 * calls a method of it.
 */
interface AllTripsContract
