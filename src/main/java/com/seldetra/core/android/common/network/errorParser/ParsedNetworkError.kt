/*
 * Fills a mutable error record from a failed HTTP call: status code, request URL, raw error body,
 * and a message taken from the body's MagentoError JSON when it has one. Each parse first resets
 * customException and body, then runs its steps in separate try blocks, so a failure in one step
 * leaves the fields already set by earlier steps in place. If the body cannot be parsed, message
 * falls back to the generic unavailable text and debugMessage keeps the raw body.
 */
package com.seldetra.core.android.common.network.errorParser

import com.seldetra.core.android.base_ui.model.MagentoError
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import retrofit2.Response

data class ParsedNetworkError(
    var debugMessage: String = "-",
    var message: String = "Server is currently not available. Please try again later.",
    var url: String = "-",
    var code: Int = -0,
    var internalErrorCode: Int = -0,
    var customException: Exception? = null,
    var body: String = "",
) {
    fun parseError(e: Throwable?, moshi: Moshi) {

        customException = Exception("-")
        body = ""
        // Any Throwable that is not an HttpException changes only customException and body, and
        // every other field keeps its previous value.
        if(e is HttpException) {
            try {
                code = e.response()?.code() ?: 0
                // errorBody().string() consumes the body stream, so it is read once here and the
                // stored text is reused by the JSON step below.
                body = e.response()!!.errorBody()!!.string()
            } catch (ex: Exception){

            }
            try {
                message = e.message()
                debugMessage = e.message()

                val error = moshi.adapter(MagentoError::class.java).fromJson(body)
                if (error?.message != null){
                    message = error.message ?:""
                    debugMessage = error.message ?:""
                }
                if (error?.code != null){
                    internalErrorCode = error.code ?: 0
                }
            } catch (ex: Exception){
                message = "Server is currently not available. Please try again later."
                debugMessage = body ?: "Server is currently not available. Please try again later."
            }
            try {
                // Builds an exception whose message is the status code and request URL and gives
                // it the HttpException's stack trace, so analytics reports point at the original
                // throw site.
                val exc: Exception =
                    java.lang.Exception("${e.code()} ${e.response()!!.raw().request.url.toUrl()}")
                exc.stackTrace = e.stackTrace
                customException = exc
                url = e.response()!!.raw().request.url.toUrl().toString()
                code = e.response()?.code() ?: 0
            } catch (ex: Exception){

            }
        }
    }

    fun parseError(response: Response<*>, moshi: Moshi) {
        customException = Exception("-")
        body = ""
        try {
            code = response.code()
            message = response.message()
            debugMessage = response.message()
            url = response.raw().request.url.toUrl().toString()
        }catch (ex:Exception){

        }

        try{
            body = response.errorBody()?.string() ?: ""
        }catch (ex:Exception){

        }

        try {
            // message is cleared first, so a body that parses but has no message field leaves
            // message empty, with the raw body kept in debugMessage.
            message = ""
            debugMessage = body
            val error = moshi.adapter(MagentoError::class.java).fromJson(debugMessage)
            if (error?.message != null){
                message = error.message ?:""
                debugMessage = error.message ?:""
            }
            if (error?.code != null){
                internalErrorCode = error.code ?: 0
            }
        } catch (ex: Exception){
            message = "Server is currently not available. Please try again later."
            debugMessage = body ?: "Server is currently not available. Please try again later."
        }
    }
}
