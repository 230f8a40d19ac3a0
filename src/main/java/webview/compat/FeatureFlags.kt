package webview.compat

/** Web view features that the web messaging adapter checks. */
object FeatureFlags {
    /**
     * JvmField exposes a plain static field to Java, without a getter.
     */
    @JvmField
    val payloadFeature = WebFeature()
}

/** A web view feature; the installed web view says whether it has it. */
class WebFeature {
    /**
     * False until set; isSupported reports only this field.
     */
    var supported = false

    fun isSupported() = supported
}
