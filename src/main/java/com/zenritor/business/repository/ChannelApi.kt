/*
 * Retrofit API fetching the configuration by GET on the relative path config.
 */
package com.zenritor.business.repository

import retrofit2.Call
import retrofit2.http.GET

interface ChannelApi {
    @GET("config")
    fun getConfiguration(): Call<ConfigResponse>
}
