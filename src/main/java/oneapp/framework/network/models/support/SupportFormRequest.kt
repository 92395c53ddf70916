package oneapp.framework.network.models.support

import com.google.gson.annotations.SerializedName

/**
 * Represents the request payload for support form submissions.
 * This data class is used to send feedback from the app to the server, containing details about the user's
 * message, app version, vehicle information, and device details.
 *
 */
data class SupportFormRequest(

	@SerializedName("feedbackMessage")
	val feedbackMessage: String,  // The feedback or support message from the user.

	@SerializedName("appVersion")
	val appVersion: String,  // The current version of the app (e.g., "1.0.0").

	@SerializedName("vin")
	val vin: String,  // The Vehicle Identification Number (VIN) associated with the feedback.

	@SerializedName("osVersion")
	val osVersion: String,  // The version of the operating system on the user's device.

	@SerializedName("appFeature")
	val appFeature: String,  // The specific app feature the feedback relates to.

	@SerializedName("devicePlatform")
	val devicePlatform: String,  // The platform the app is running on (e.g., "iOS", "Android").

	@SerializedName("deviceModel")
	val deviceModel: String,  // The specific model of the user's device (e.g., "iPhone 12").
)
