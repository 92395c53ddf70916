/*
 * Returns a new random UUID string on every call, using UUID.randomUUID.
 */
package oneapp.framework.sources.preferences.old

import java.util.UUID

class UuidGenerator {

  @Suppress("PlatformExtensions")
  fun generate(): String = UUID.randomUUID().toString()
}
