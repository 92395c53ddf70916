package oneapp.usecases.faq

import oneapp.domain.appfeatures.FeatureKey

// FAQ topic keys that are hidden when the matching feature is not available
val topicsByFeatureKey = mapOf(
    FeatureKey.HOME_CHARGING to "faq_question_12_topic",
    FeatureKey.RALTATO to "faq_question_13_topic",
)
