/*
 * Always-active node whose m returns itself; toString uses o_2's version.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.o_2

public class z1_2 : o_2(), k1_2 {
    override val isActive: Boolean get() = true
    override fun m(): z1_2 = this
    override fun toString(): String = super.toString()
}
