/*
 * Hand-written provider of the repository and network API. provideChannelApi builds a fresh
 * Retrofit instance on each call, with a Gson converter and an OkHttp client carrying a logging
 * interceptor. The base URL comes from a string resource read through MainApplication's context.
 * For that reason, the application's onCreate must have run before it is called.
 */
package com.zenritor.business.app

import com.zenritor.business.R
import com.zenritor.business.repository.ChannelApi
import com.zenritor.business.repository.ChannelRepository
import com.zenritor.business.repository.RemoteChannelRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the repository and the network client used by the application.
 *
 */
object Injection {

    fun provideRepository(): ChannelRepository {
        // Each call returns a new repository; no instance is shared.
        return RemoteChannelRepository()
    }

    private fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(MainApplication.getAppContext().getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .client(provideOkHttpClient())
            .build()
    }

    private fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // With level NONE the interceptor logs nothing.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    private fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(provideLoggingInterceptor())
        return builder.build()
    }

    fun provideChannelApi(): ChannelApi {
        return provideRetrofit().create(ChannelApi::class.java)
    }

}
