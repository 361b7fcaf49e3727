/*
 * Defines the result holder and response shape for configuration fetches, and the repository
 * contract that delivers them through LiveData.
 */
package com.zenritor.business.repository

import androidx.lifecycle.LiveData
import com.zenritor.business.model.AppConfigRoot

/**
 * Either the fetched [data] or the [error] that kept it from arriving.
 */
data class DataEither<T>(val data: T? = null, val error: Throwable? = null)

/**
 * JSON shape of the configuration served under base_url.
 */
data class ConfigResponse(val configData: AppConfigRoot)

interface ChannelRepository {
    fun getCryConfiguration(): LiveData<DataEither<ConfigResponse>>
}
