/*
 * State with fixed activity and no list: m returns null, and toString shows Active or New.
 */
package kotlinx.coroutines

internal class z0_2(private val active: Boolean) : k1_2 {
    override val isActive: Boolean get() = active
    override fun m(): z1_2? = null
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
