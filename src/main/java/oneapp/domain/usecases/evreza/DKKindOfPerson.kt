package oneapp.domain.usecases.evreza

/**
 * The [DKKindOfPerson] is an enum to classify the kind of person the user is.
 * This does not only refer to owners, but also guests and other roles in the EvreZa world.
 */
enum class DKKindOfPerson {
  GUEST,
  OWNER,
  UNKNOWN
}
