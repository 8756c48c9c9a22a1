package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON to objects of a given type. */
object GsonUtils {
    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? = Gson().fromJson(json, type)
}
