/*
 * Callback for the outcome of report generation, success or failure.
 */
package com.melneren.oneapp.ui.tallatra.export

interface ReportListener {
    fun onFinish()
    fun onFailure(error: Throwable?)
}
