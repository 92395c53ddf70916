/*
 * Lists five versions, each holding its integer number from 1 to 5.
 */
package oneapp.framework.db

class AutoMigrations {

    enum class Versions(val versionNumber: Int) {
      V1(1),
        V2(2),
        V3(3),
        V4(4),
        V5(5);

        companion object
    }
}
