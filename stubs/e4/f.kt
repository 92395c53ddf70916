// Stand-in for the XML-to-PDF helper: the callback of a PDF generation (start, success, failure, finish).
package e4

import f4.a_2
import f4.b_2

open class f {
    /** The generation failed. */
    open fun a(failureResponse: a_2?) {
    }

    /** The generation ended, after success or failure. */
    open fun b() {
    }

    /** The generation started. */
    open fun c() {
    }

    /** The PDF was written. */
    open fun d(response: b_2?) {
    }
}
