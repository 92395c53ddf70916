// Stand-in for the XML-to-PDF helper: the written PDF file of a successful generation.
package f4

import java.io.File

class b_2(val file: File)
