package oneapp.framework.network.gson

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds Gson and its Retrofit converter factory
 */
internal class GsonConfig(
		val gson: Gson
) {
	/**
	 * Built once from this Gson, so Retrofit uses the same registered adapters.
	 */
	val converterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)
}
