/*
 * Fixes ABaseCommandResponse's type argument to PreferencesPayload, so Gson gets a concrete class
 * to parse into.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class PreferencesResponse : ABaseCommandResponse<PreferencesPayload>()
