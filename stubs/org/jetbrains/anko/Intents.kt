// Stand-in for Anko's startActivity<T>() (Anko is not served): starts T with an Intent.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Accepts no extras, unlike Anko's, which takes vararg pairs.
 */
inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))
