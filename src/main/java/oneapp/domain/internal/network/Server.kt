/*
 * Enumerates server environments with id, suffix and order id, resolving one from a debug flag or
 * an id.
 */
package oneapp.domain.internal.network

import oneapp.utilsnative.extensions.empty

enum class Server(val id: Int, val suffix: String, val orderId: Int) {
	PRODUCTION(0, String.empty, 0),
	DEV(1, ".dev", 1),
	STAGE(3, ".stage", 2),
	MOCK(4, ".mock", Int.MAX_VALUE),
	D2(5, ".d2", 3),
	QA(6, ".qa", 4);

	val isMock: Boolean
		get() = this == MOCK

	companion object {
		fun fromDebugFlag(isDebug: Boolean): Server = when (isDebug) {
			true -> DEV
			false -> PRODUCTION
		}

		/**
		 * Unknown ids, such as 2, fall back to PRODUCTION.
		 */
		fun fromId(id: Int): Server = fromDebugFlag(false).let { fallback -> values().firstOrNull { it.id == id } ?: fallback }
	}
}
