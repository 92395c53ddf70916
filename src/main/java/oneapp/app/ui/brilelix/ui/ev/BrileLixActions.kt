/*
 * Gives the EV screen its own actions type, adding nothing to the shared base actions.
 */
package oneapp.app.ui.brilelix.ui.ev

import oneapp.app.ui.brilelix.ui.base.BrileLixActions as BaseBrileLixActions

internal interface BrileLixActions : BaseBrileLixActions
