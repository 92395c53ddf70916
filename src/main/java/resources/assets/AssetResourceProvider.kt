/*
 * A singleton ResourceProvider for AssetResource values that adds no members of its own.
 */
package resources.assets

import assets.ResourceProvider
import dev.icerock.moko.resources.AssetResource

object AssetResourceProvider : ResourceProvider<AssetResource>
