package version

/**
 * Firmware version of the wall-box, major.minor.patch.
 */
data class SoftwareVersion(val major: Int, val minor: Int, val patch: Int) {

    constructor(major: Byte, minor: Byte, patch: Byte) : this(major.toInt(), minor.toInt(), patch.toInt())

    override fun toString(): String = "$major.$minor.$patch"
}
