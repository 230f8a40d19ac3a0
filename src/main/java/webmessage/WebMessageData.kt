package webmessage

/** The data of a web message: type 0 is a string, type 1 an array buffer. */
class WebMessageData(var payload: Any? = null, var type: Int = 0)
