/*
 * Launch contract for the consent screen: the Boolean input, with null treated as false, goes to
 * CMPSdk to build the activity intent, and the output is true only for RESULT_OK.
 */
package com.bralelio.cmp

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class CMPActivityContract : ActivityResultContract<Boolean, Boolean>() {

    override fun createIntent(context: Context, input: Boolean?): Intent {
        return CMPSdk.getInstance(context).buildCmpActivityIntent(context, input ?: false)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == RESULT_OK
    }

}
