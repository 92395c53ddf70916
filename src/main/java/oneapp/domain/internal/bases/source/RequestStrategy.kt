package oneapp.domain.internal.bases.source

/**
 * How a source runs a request; Standard makes one call to the server.
 */
sealed class RequestStrategy {
    class Standard : RequestStrategy()
}
