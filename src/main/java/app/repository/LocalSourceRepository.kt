/*
 * Implements LocalSource with an empty body, holding a ServerSource named localSource.
 */
package app.repository

import app.localsource.LocalSource
import app.server.ServerSource

class LocalSourceRepository (private val localSource: ServerSource)
    : LocalSource {

}
