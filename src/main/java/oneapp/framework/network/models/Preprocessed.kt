/*
 * Gson model that holds one Steps value read from the "steps" key.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class Preprocessed(@SerializedName("steps") var steps: Steps)
