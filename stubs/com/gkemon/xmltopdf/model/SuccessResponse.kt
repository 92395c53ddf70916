// Stand-in for the XML-to-PDF helper: the written PDF file of a successful generation.
package com.gkemon.xmltopdf.model

import java.io.File

class SuccessResponse(val file: File)
