package version

/**
 * Version of the wall-box communication protocol, major.minor (for example 3.0). Requests and
 * responses pick their byte layout by the major number.
 */
data class CommunicationVersion(val major: Int, val minor: Int) {

    constructor(major: Byte, minor: Byte) : this(major.toInt(), minor.toInt())

    val version: Int
        get() = major

    val versionNumber: Int
        get() = major

    val value: Int
        get() = major

    fun version(): Int = major

    fun value(): Int = major

    fun mainVersion(): Int = major

    override fun toString(): String = "$major.$minor"
}
