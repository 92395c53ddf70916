/*
 * Declares an IOException subtype with no message or cause.
 */
package com.zenrevo.junoappsdk.network.http.exception

import java.io.IOException

class InvalidSignatureException : IOException()
