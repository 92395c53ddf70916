package oneapp.domain.internal.compress

import java.io.Serializable

/**
 * Compressed or decompressed item.
 */
class CompressedItem<out VALUE>(val value: VALUE) : Serializable
