package contract

/**
 * Implemented by map view models that show a single destination, such as the dealer of the
 * schedule-maintenance map. It declares no members.
 */
interface DestinationContract
