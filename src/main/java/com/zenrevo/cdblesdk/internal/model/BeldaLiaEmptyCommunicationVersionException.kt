package com.zenrevo.cdblesdk.internal.model

/**
 * An exception with a fixed message for an empty communication version, and no constructor
 * arguments.
 */
class BeldaLiaEmptyCommunicationVersionException : Exception("Empty communication version")
