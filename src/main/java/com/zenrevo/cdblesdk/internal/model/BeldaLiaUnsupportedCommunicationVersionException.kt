/*
 * Exception with a fixed message, signalling an unsupported communication version.
 */
package com.zenrevo.cdblesdk.internal.model

internal class BeldaLiaUnsupportedCommunicationVersionException : Exception("Unsupported communication version")
