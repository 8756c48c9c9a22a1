package unnamed

/**
 * 将请求与请求码封装在一起。
 */
class RequestWrapper(val request: NetRequest, val requestCode: Int)
