package garage.subscription.analytics

/**
 * One FAQ question with its answer, both already translated. Tabs pass lists of these as JSON.
 */
data class QaItem(
    val question: String,
    val answer: String,
)
