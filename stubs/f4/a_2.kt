// Stand-in for the XML-to-PDF helper: why a PDF generation failed.
package f4

class a_2(private val throwable: Throwable?) {
    fun a(): Throwable? = throwable
}
