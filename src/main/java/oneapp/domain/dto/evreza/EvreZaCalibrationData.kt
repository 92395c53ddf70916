/*
 * Pairs a key info id with a sensitivity level, each level carrying an integer setValue.
 */
package oneapp.domain.dto.evreza

data class EvreZaCalibrationData(
    val keyInfoId:String,
    val mode: Sensitivity
) {

    enum class Sensitivity(val setValue: Int) {
        FACTORY(0),
        LOW(-2),
        MEDIUM(8),
        HIGH(14);

        companion object
    }
}
