package app.privorio.model

/**
 * An invitation request: the inviter's names travel with the invitee email and the privorio serial.
 */
data class AddMyTUserModel(
    val serialNumber: String,
    val inviteeEmail: String,
    val inviterFirstName: String,
    val inviterLastName: String
)
