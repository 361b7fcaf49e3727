/*
 * Schedule screen that sets its layout first, then has BaseActivity load a banner ad into the
 * layout's adLayout container, which must exist.
 */
package com.zenritor.business.ui.schedule

import android.os.Bundle
import android.widget.LinearLayout
import com.zenritor.business.BaseActivity
import com.zenritor.business.R

class ChannelListScheduleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel_list_schedule)
        loadBannerAd(findViewById<LinearLayout>(R.id.adLayout)!!)
    }
}
