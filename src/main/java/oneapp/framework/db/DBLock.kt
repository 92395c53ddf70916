/*
 * A named ReentrantLock subtype that adds nothing to the standard reentrant lock.
 */
package oneapp.framework.db

import java.util.concurrent.locks.ReentrantLock

class DBLock: ReentrantLock()
