/*
 * Wraps an HTTP method name in a class that compares only by its string, so a new
 * HttpMethod("GET") equals GET and hashes the same.
 */
package unnamed

public class HttpMethod(public val value: String) {

    override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is HttpMethod) return false
       if (value != other.value) return false
       
       return true
    }


    override fun hashCode(): Int {
       return value.hashCode()
    }


    override fun toString(): String = "HttpMethod(value=$value)"
    
    public companion object {
        
        public val GET: HttpMethod = HttpMethod("GET")
        
        public val POST: HttpMethod = HttpMethod("POST")
        
        public val HEAD: HttpMethod = HttpMethod("HEAD")
        
        /**
         * PUT, PATCH, DELETE and OPTIONS have no named constants. They are only in this list,
         * which holds seven methods in this order.
         */
        public val values: List<HttpMethod> = listOf(GET, POST, HttpMethod("PUT"), HttpMethod("PATCH"), HttpMethod("DELETE"), HEAD, HttpMethod("OPTIONS"))
    }
}
