/*
 * Startup screen. It initialises Mobile Ads, asks the repository for remote configuration and
 * starts a topic subscription for push messages. When the configuration LiveData emits, any
 * businessIdeas section is stored as JSON through AdsPrefs, where later ad-frequency checks read
 * it. It then opens the channel schedule screen and finishes. Navigation happens whether the data
 * is null or serialisation throws, so startup never waits on a good configuration.
 */
package com.zenritor.business

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zenritor.business.app.Injection
import com.zenritor.business.model.AdsPrefs
import com.zenritor.business.repository.ChannelRepository
import com.zenritor.business.ui.schedule.ChannelListScheduleActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import org.jetbrains.anko.startActivity

class LaunchActivity : AppCompatActivity(){

    private val TAG = "CloudMessagingTEST"

    /**
     * Injection returns a new RemoteChannelRepository for each instance of this activity.
     */
    private var repository : ChannelRepository = Injection.provideRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)

        MobileAds.initialize(this, getString(R.string.app_id));
        getConfigurationAndRedirect()
        subscribeToTopic()
    }

    fun getConfigurationAndRedirect(){
        repository.getCryConfiguration().observe(this, Observer { dataEither ->
            if(dataEither?.data != null){
                try{
                    // The JSON written here is what AdsPrefs.configData later parses back into an
                    // AppConfig.
                    val json = Gson().toJson(dataEither.data.configData.businessIdeas)
                    AdsPrefs.saveConfigData(json)
                }catch (e: Exception){

                }
            }

            // Runs on every emission, including those without data, so the user always moves on
            // from this screen.
            startActivity<ChannelListScheduleActivity>()
            finish()
        })
    }

    fun subscribeToTopic() {
        val topic = getString(R.string.notification_topic_default)
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    var msg = getString(R.string.msg_subscribed, topic)
                    if (!task.isSuccessful) {
                        msg = getString(R.string.msg_subscribe_failed, topic)
                    }
                    Log.d(TAG, msg)
                     }
    }
}
