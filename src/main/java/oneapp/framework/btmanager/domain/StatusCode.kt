/*
 * Maps a result code to SUCCESS only for 2000; null and others FAIL.
 */
package oneapp.framework.btmanager.domain

enum class StatusCode{
  SUCCESS,FAIL;

  companion object{
    fun fromCode(code:Int?):StatusCode{
      return when(code){
        2000 -> SUCCESS
        else -> FAIL
      }
    }
  }
}
