/*
 * Lists remote control modes, each carrying two integer parameters and two optional dates.
 */
package oneapp.domain.dto.evreza

import java.util.Date

enum class DKRemoteControlMode(val tag:Int,val par1:Int,val par2:Date? = null,val par3:Date? = null) {
    AUTH(2,2),
    LOCK(1,1),
    UNLOCK(1,5)
}
