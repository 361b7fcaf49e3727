/*
 * Adapts one asynchronous Retrofit config call to LiveData. Each call makes a new holder, enqueues
 * the request on the API from Injection and returns at once. The callback later posts a DataEither
 * with either the body or an error.
 */
package com.zenritor.business.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenritor.business.app.Injection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetches the configuration over the network; the result, a failure included, is posted once.
 */
class RemoteChannelRepository : ChannelRepository {

    override fun getCryConfiguration(): LiveData<DataEither<ConfigResponse>> {
        val result = MutableLiveData<DataEither<ConfigResponse>>()
        Injection.provideChannelApi().getConfiguration().enqueue(object : Callback<ConfigResponse> {
            override fun onResponse(call: Call<ConfigResponse>, response: Response<ConfigResponse>) {
                // A non-2xx status is an error too, wrapped in HttpException, so observers handle
                // HTTP and transport failures the same way.
                if (response.isSuccessful)
                    result.postValue(DataEither(data = response.body()))
                else
                    result.postValue(DataEither(error = HttpException(response)))
            }

            override fun onFailure(call: Call<ConfigResponse>, t: Throwable) {
                result.postValue(DataEither(error = t))
            }
        })
        return result
    }
}
