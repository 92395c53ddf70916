// Stand-in for the XML-to-PDF helper: the callback of a PDF generation (start, success, failure, finish).
package com.gkemon.xmltopdf

import com.gkemon.xmltopdf.model.FailureResponse
import com.gkemon.xmltopdf.model.SuccessResponse

open class PdfGeneratorListener {
    /** The generation failed. */
    open fun a(failureResponse: FailureResponse?) {
    }

    /** The generation ended, after success or failure. */
    open fun b() {
    }

    /** The generation started. */
    open fun c() {
    }

    /** The PDF was written. */
    open fun d(response: SuccessResponse?) {
    }
}
