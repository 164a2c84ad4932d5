/*
 * Sets up Umeng services once per process from onCreate: the common SDK is initialized with an app
 * key and channel, then the number-verification helper is obtained with a token listener and given
 * its auth SDK info. Both steps share one try block, so a failure in either is logged and app
 * startup continues.
 */
package com.example.digital_project

import android.app.Application
import android.util.Log

import com.umeng.commonsdk.UMConfigure
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        
        // 初始化友盟所有产品
        initUmeng()
    }
    
    private fun initUmeng() {
        try {
            // 这里需要替换为你在友盟后台申请的真实AppKey和渠道
            val appKey = "YOUR_UMENG_APPKEY" // 需要替换
            val channel = "Umeng"
            
            // 1. 初始化基础SDK
            UMConfigure.init(
                this,
                appKey,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                "" // Push secret
            )
            
            // 2.初始化号码认证SDK
            val verifyHelper= UMVerifyHelper.getInstance(
                 this,
               object : UMTokenResultListener {
                  
                        // Token success and failure results are only written to the log; nothing
                        // else here reads ret.
                        override fun onTokenSuccess(ret: String) {
                            Log.d("MainApplication", "onTokenSuccess: $ret")
                        }
                        override fun onTokenFailed(ret: String) {
                            Log.d("MainApplication", "onTokenFailed: $ret")
                        }
                    }
            )
            verifyHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")
        } catch (e: Exception) {
            Log.e("MainApplication", "Umeng Verify init failed", e)
        }
    }
}
