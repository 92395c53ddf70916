package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class x1_2(parentContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit) : g2_2(parentContext, false) {
  /**
   * Created unintercepted with this as receiver and completion, so the block does not run until v0
   * starts it.
   */
  private val continuation = block.createCoroutineUnintercepted(receiver = this, completion = this)

  // Runs the block only once this coroutine is started
  override fun v0() {
    if_.a_2.b(continuation, this)
  }
}
