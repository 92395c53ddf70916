// Stand-in for the XML-to-PDF helper: why a PDF generation failed.
package com.gkemon.xmltopdf.model

class FailureResponse(private val throwable: Throwable?) {
    fun a(): Throwable? = throwable
}
