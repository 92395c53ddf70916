// Stand-in for the XML-to-PDF helper: why a PDF generation failed.
package com.gkemon.xmltopdf.model

class FailureResponse(val throwable: Throwable?)
