package com.melneren.oneapp.domainoneapp

// Request body for a thumbs-up/down feedback
class FeedbackThumbsUpRequest(
    var context: String,
    var liked: Boolean
)
