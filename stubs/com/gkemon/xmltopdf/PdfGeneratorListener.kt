// Stand-in for the XML-to-PDF helper: the callback of a PDF generation (start, success, failure, finish).
package com.gkemon.xmltopdf

import com.gkemon.xmltopdf.model.FailureResponse
import com.gkemon.xmltopdf.model.SuccessResponse

open class PdfGeneratorListener {
    /** The generation failed. */
    open fun onFailure(failureResponse: FailureResponse?) {
    }

    /** The generation ended, after success or failure. */
    open fun onFinishPDFGeneration() {
    }

    /** The generation started. */
    open fun onStartPDFGeneration() {
    }

    /** The PDF was written. */
    open fun onSuccess(response: SuccessResponse?) {
    }
}
