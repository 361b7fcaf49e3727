// Stand-in for Firebase Cloud Messaging, which needs Google's servers and Play services: a topic
// subscription succeeds for a valid FCM topic name and fails for any other.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    /**
     * Returns an already completed task, unlike Firebase, whose subscription completes
     * asynchronously.
     */
    fun subscribeToTopic(topic: String): Task<Void> =
        if (topic.matches(Regex("[a-zA-Z0-9-_.~%]{1,900}"))) Tasks.forResult(null)
        else Tasks.forException(IllegalArgumentException("Invalid topic name: $topic"))

    companion object {
        private val instance = FirebaseMessaging()

        fun getInstance() = instance
    }
}
