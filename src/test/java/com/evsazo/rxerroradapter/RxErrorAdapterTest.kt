/*
 * Drives the error-adapting call adapter against a mock server that answers 500. Each Rx stream
 * type must surface the provider's mapped error. A missing adapter or a null mapping must leave
 * the HttpException as is. A non-Rx return type must fail, and the error types must compare by
 * value and carry no stack trace.
 */
package com.evsazo.rxerroradapter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET

class RxErrorAdapterTest {
    interface Api {
        @GET("/") fun completable(): Completable
        @GET("/") fun single(): Single<Unit>
        @GET("/") fun observable(): Observable<Unit>
        @GET("/") fun flowable(): Flowable<Unit>
        @GET("/") fun call(): Call<Unit>
    }

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun api(provider: ErrorAdapterProvider): Api {
        // Four 500 responses, at most one for each request a test makes; the server hands them out
        // in order.
        repeat(4) { server.enqueue(MockResponse().setResponseCode(500)) }
        // Order matters: this factory must be added first so that nextCallAdapter can find the
        // RxJava2 factory as its delegate.
        return Retrofit.Builder().baseUrl(server.url("/"))
            .addCallAdapterFactory(RxErrorCallAdapterFactory(provider))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(Api::class.java)
    }

    @Test
    fun everyStreamTypeDeliversTheProvidersError() {
        // The outer lambda is the provider and the inner one is the adapter, which builds a
        // ServerError from the HttpException's code and message.
        val api = api { { e -> ServerError((e as HttpException).code(), e.message()) } }
        val expected = ServerError(500, "Server Error")
        api.completable().test().assertError(expected)
        api.single().test().assertError(expected)
        api.observable().test().assertError(expected)
        api.flowable().test().assertError(expected)
    }

    @Test
    fun originalErrorPassesWhenNoAdapterOrAdapterYieldsNull() {
        // The first provider returns no adapter; the second returns an adapter whose result is
        // null.
        api { null }.single().test().assertError(HttpException::class.java)
        api { { null } }.single().test().assertError(HttpException::class.java)
    }

    @Test
    fun otherReturnTypeThrowsAtAdaptTime() {
        // The call is adapted when the API method is invoked, so the exception is thrown here.
        val e = assertThrows(RuntimeException::class.java) { api { null }.call() }
        assertEquals(true, e.message!!.endsWith(" is not supported"))
    }

    @Test
    fun errorsHaveNoStackTraceAndCompareByValue() {
        val http = HttpException(Response.error<Any>(404, ResponseBody.create(null, "")))
        assertEquals(UnexpectedError(http), UnexpectedError(http))
        assertNotEquals(ServerError(500, "down"), ServerError(502, "down"))
        // The sum is zero only if both stack traces are empty.
        assertEquals(0, ServerError(500, "down").stackTrace.size + UnexpectedError(http).stackTrace.size)
        assertEquals("E42", StringKey("E42").generateKey())
    }
}
