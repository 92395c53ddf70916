package com.melneren.oneapp.ui.splash

/**
 * This error is thrown when a problem occurs while fetching the application details from the server.
 *
 * @property httpCode The HTTP response code of the failed server request.
 */
class AppDetailsFetchError(val httpCode: Int) : Throwable()
