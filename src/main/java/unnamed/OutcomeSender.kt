package unnamed

import org.json.JSONObject

// Type 0 posts to the measure endpoint, any other type to measure_sources
class OutcomeSender(client: MultiTypeFactory, val type: Int) : AbstractHeaders(client) {

    override fun readFrom(jsonObject: JSONObject, responseHandler: JsonContext) {
        when (type) {
            // Both endpoints wrap the handler with the same code, 2.
            0 -> com.onesignal.c.g("outcomes/measure", jsonObject, ResponseHandlerWrapper(responseHandler, 2))
            else -> com.onesignal.c.g("outcomes/measure_sources", jsonObject, ResponseHandlerWrapper(responseHandler, 2))
        }
    }

}
