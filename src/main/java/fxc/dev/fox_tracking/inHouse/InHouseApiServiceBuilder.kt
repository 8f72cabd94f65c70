/*
 * Builds the Retrofit service for in-house tracking from the tracking object's URL. It uses an
 * OkHttp client with a logging interceptor and 15-second connect, read and write timeouts. A
 * kotlinx JSON converter is configured by InHouseJsonSettings so that response keys it does not
 * know are ignored.
 */
package fxc.dev.fox_tracking.inHouse

import api.InHouseApiService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit2.Retrofit

/**
 * Builds the Retrofit API service for the in-house tracking endpoint.
 */
internal class InHouseApiServiceBuilder(
    private val tracking: InHouseEventTracking
) : Function0<InHouseApiService> {
    override fun invoke(): InHouseApiService {
        // Retrofit's baseUrl rejects an invalid URL, or one whose path does not end in '/', with
        // IllegalArgumentException at build time.
        val baseUrl = tracking.trackingUrl

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // With Level.NONE the interceptor stays in the chain but logs nothing, not even
            // headers or bodies.
            level = Level.NONE
        }

        // OkHttpClient
        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            addInterceptor(loggingInterceptor)
            connectTimeout(15000.toLong(), TimeUnit.MILLISECONDS)
            readTimeout(15000.toLong(), TimeUnit.MILLISECONDS)
            writeTimeout(15000.toLong(), TimeUnit.MILLISECONDS)
        }

        // Retrofit
        val json = Json(builderAction = InHouseJsonSettings)
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientBuilder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

        return retrofit.create(InHouseApiService::class.java)
    }
}
