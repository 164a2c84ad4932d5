// Stand-in for Umeng push (see PushAgent): the registration result.
package com.umeng.message.api

interface UPushRegisterCallback {
    fun onSuccess(deviceToken: String?)
    fun onFailure(code: String?, message: String?)
}
