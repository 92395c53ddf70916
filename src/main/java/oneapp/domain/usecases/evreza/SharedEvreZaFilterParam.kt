package oneapp.domain.usecases.evreza

/**
 * Wrapper enum parameter for filter shared digital keys by accepted or not yet accepted
 */
enum class SharedEvreZaFilterParam {
  Accepted,
  NotYetAccepted,
}
