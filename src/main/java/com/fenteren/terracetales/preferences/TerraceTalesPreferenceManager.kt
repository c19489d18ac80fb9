/*
 * Stores the signed-in user as Gson JSON in a private SharedPreferences file. saveUserData writes
 * with apply(), which does not wait for the disk, and getUserData returns null when nothing has
 * been saved.
 */
package com.fenteren.terracetales.preferences

import android.content.Context
import android.content.SharedPreferences
import com.fenteren.terracetales.data.firebase.model.UserData
import com.google.gson.Gson

class TerraceTalesPreferenceManager(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("terrace_tales_preferences", Context.MODE_PRIVATE)

    // Whether the app config asks for ads
    val adNeedToBeShownKey = "ad_need_to_be_shown"

    private val userDataKey = "user_data"

    /**
     * A new Gson is created on each call. A stored string that is not valid JSON for UserData
     * makes fromJson throw.
     */
    fun getUserData(): UserData? =
        sharedPreferences.getString(userDataKey, null)?.let { Gson().fromJson(it, UserData::class.java) }

    fun saveUserData(userData: UserData) {
        sharedPreferences.edit().putString(userDataKey, Gson().toJson(userData)).apply()
    }
}
