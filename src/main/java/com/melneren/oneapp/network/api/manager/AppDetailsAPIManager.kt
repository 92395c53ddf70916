/*
 * Fetches app details from the content API and delivers them to the callback through the inherited
 * Rx pipeline, with its default of no retries and no delay.
 */
package com.melneren.oneapp.network.api.manager

import app.network.BaseCallback
import app.network.CallbackFactory2
import app.network.api.AppContentApi
import com.melneren.oneapp.domainoneapp.AppDetailsResponse

class AppDetailsAPIManager(
    private val aggregatorCommonNoAuthServices: AppContentApi,
    private val callbackProvider: CallbackFactory2) : ServiceAPIManager() {

    fun sendFeedbackRequest(callback: BaseCallback<AppDetailsResponse>) {
        executeSubscriber(aggregatorCommonNoAuthServices.getAppDetails(), callbackProvider.createCallback(callback))
    }
}
