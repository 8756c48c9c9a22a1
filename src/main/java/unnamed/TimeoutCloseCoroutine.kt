/*
 * Copies source into destination with no practical byte limit; on any failure it closes source
 * with the cause instead of rethrowing.
 */
package unnamed

class TimeoutCloseCoroutine(
    private val source: BodyContent, private val destination: WritableChannel
){
    suspend fun run(){
        try{
            source.transferTo(destination, 9223372036854775807L)
        }
        catch(e: Throwable){
            source.close(e)
        }
    }
}
