/*
 * Checks how ParsedNetworkError.parseError fills its fields from three kinds of input: a failed
 * Retrofit response, an HttpException that wraps one, and an unrelated Throwable. Each test builds
 * a fresh ParsedNetworkError and calls parseError once with a plain Moshi. It then reads some of
 * code, message, internalErrorCode, url, debugMessage and customException.
 */
package com.seldetra.core.android.common.network.errorParser

import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ParsedNetworkErrorTest {

    /**
     * A Moshi with no added adapters is enough for the flat message and code error body.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * Builds a Retrofit error response with a JSON media type and the given status and body. The
     * reason phrase is Bad Request whatever the status, and the request URL is fixed so the tests
     * can assert on it.
     */
    private fun errorResponse(code: Int, body: String): Response<Any> =
        Response.error(
            body.toResponseBody("application/json".toMediaType()),
            okhttp3.Response.Builder()
                .code(code)
                .message("Bad Request")
                .protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://localhost/rest/V1/carts/mine").build())
                .build()
        )

    @Test
    fun magentoErrorBodyGivesItsMessageAndCode() {
        val error = ParsedNetworkError()
        error.parseError(errorResponse(400, """{"message":"Coupon is not valid","code":12}"""), moshi)

        assertEquals(400, error.code)
        assertEquals("Coupon is not valid", error.message)
        // The body's code field becomes internalErrorCode, kept apart from the HTTP status in
        // code.
        assertEquals(12, error.internalErrorCode)
        assertEquals("http://localhost/rest/V1/carts/mine", error.url)
    }

    @Test
    fun unreadableBodyFallsBackToTheGenericMessageAndKeepsTheBody() {
        val error = ParsedNetworkError()
        error.parseError(errorResponse(502, "<html>Bad gateway</html>"), moshi)

        // An HTML body cannot be read as the JSON error shape, so the generic message is used
        // while debugMessage keeps the raw body.
        assertEquals("Server is currently not available. Please try again later.", error.message)
        assertEquals("<html>Bad gateway</html>", error.debugMessage)
        assertEquals(502, error.code)
    }

    @Test
    fun httpExceptionReadsTheSameShapeAndNamesStatusAndUrl() {
        val error = ParsedNetworkError()
        error.parseError(HttpException(errorResponse(401, """{"message":"Sign in again"}""")), moshi)

        assertEquals("Sign in again", error.message)
        // The body has no code field, so internalErrorCode stays 0.
        assertEquals(0, error.internalErrorCode)
        // For an HttpException, customException's message is the status and the request URL joined
        // by one space, here 401 followed by the URL.
        assertEquals("401 http://localhost/rest/V1/carts/mine", error.customException!!.message)
    }

    @Test
    fun otherThrowablesKeepTheDefaults() {
        val error = ParsedNetworkError()
        error.parseError(IllegalStateException("boom"), moshi)

        assertEquals("Server is currently not available. Please try again later.", error.message)
        // With no response there is no URL, so both url and customException's message are a single
        // dash.
        assertEquals("-", error.url)
        assertEquals("-", error.customException!!.message)
    }
}
