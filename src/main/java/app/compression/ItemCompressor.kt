/*
 * Suspending two-way conversion between nullable values and CompressedItem wrappers; compress
 * accepts null, and decompress may return null.
 */
package app.compression

import oneapp.domain.internal.compress.CompressedItem

/**
 * `ItemCompressor<VALUE>` — compress and decompress [VALUE] values.
 */
public interface ItemCompressor<VALUE> {

  public suspend fun compress(value: VALUE?): CompressedItem<VALUE>

  public suspend fun decompress(item: CompressedItem<VALUE>): VALUE?
}
