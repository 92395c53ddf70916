/*
 * Adds brand and vehicle-generation headers to requests matched by urlVerifiers and passes every
 * other request through unchanged. For a match it blocks the calling OkHttp thread with
 * runBlocking while the vehicle repository loads vehicles, then proceeds with the enriched
 * request. Any failure, including one from the downstream call, is reported to the crash reporter
 * and rethrown.
 */
package oneapp.framework.network.interceptor

import app.info.AppInfoSource
import app.env.AppEnvironment
import kotlinx.coroutines.runBlocking
import app.logging5.CrashReporter
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.framework.network.utils.UrlVerify
import oneapp.utilsnative.extensions.orEmptyList
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import vehicle.aggregator.VehicleAggregatorRepository

/**
 * Interceptor add additional required header to request
 */
internal class AccountInterceptor(
		private val vehicleRepository: Lazy<VehicleAggregatorRepository>,
		private val applicationManager: Lazy<AppInfoSource>,
		private val dataDogManager: CrashReporter,
		private val provider: AppEnvironment
) : Interceptor {

	private val urlVerifiers = listOf(
			UrlVerify("/v4/account", UrlVerify.RequestMethod.PUT),
			UrlVerify("/v3/account/verifyUpdate", UrlVerify.RequestMethod.PUT)
	)

	override fun intercept(chain: Interceptor.Chain): Response {
		val req = chain.request()

		urlVerifiers.find { it.matches(req) }?.let {
			return runBlocking {
				try {
					// X-generation gets the CY17 key if any loaded vehicle reports isCY17 true; a
					// missing flag counts as false, so an empty list or vehicles without
					// generation data yield the CY17PLUS key.
					fun addHeaders(urlBuilder: Request.Builder, vehicleGenerations: List<VehicleAggregator>): Request.Builder =
							urlBuilder
									.addHeader("X-VEHICLEBRANDS", applicationManager.value.getBrand().apiCode)
									.addHeader(
											"X-generation",
											(vehicleGenerations.find {
												(it.general?.generation?.isCY17 ?: false)
											}?.let { VehicleGeneral.Generation.CY17.backendKey } ?: VehicleGeneral.Generation.CY17PLUS.backendKey))
					// Uses forceUpdate = false and reads only the local source's data; null data
					// becomes an empty list.
					chain.proceed(
							addHeaders(
									req.newBuilder(),
									vehicleRepository.value.loadVehiclesWithRules(
											forceUpdate = false,
											VehicleAggregatorRule.General
									).localSource.data.orEmptyList()
							).build()
					)
				} catch (e: Throwable) {
					dataDogManager.logException("TokenValidation [AccountInterceptor]" +
							" error ${provider.dataDogLogForExpireToken}", e)
					throw e
				}
			}
		}

		return chain.proceed(req)
	}
}
