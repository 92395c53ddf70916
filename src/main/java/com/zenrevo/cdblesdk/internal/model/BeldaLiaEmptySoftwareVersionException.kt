package com.zenrevo.cdblesdk.internal.model

/**
 * An exception with a fixed message for an empty software version, and no constructor arguments.
 */
class BeldaLiaEmptySoftwareVersionException : Exception("Empty software version")
