// Stand-in for Umeng number verification: keeps the listener and the secret; verifies nothing.
package com.umeng.umverify

import android.content.Context
import com.umeng.umverify.listener.UMTokenResultListener

class UMVerifyHelper private constructor(var listener: UMTokenResultListener) {
    var authSDKInfo: String? = null
        private set

    fun setAuthSDKInfo(info: String) {
        authSDKInfo = info
    }

    companion object {
        var instance: UMVerifyHelper? = null
            private set

        fun getInstance(context: Context, listener: UMTokenResultListener) =
            instance?.also { it.listener = listener } ?: UMVerifyHelper(listener).also { instance = it }
    }
}
