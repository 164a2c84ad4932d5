// Stand-in for Umeng number verification (see UMVerifyHelper): token results.
package com.umeng.umverify.listener

interface UMTokenResultListener {
    fun onTokenSuccess(ret: String)
    fun onTokenFailed(ret: String)
}
