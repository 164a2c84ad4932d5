/*
 * A FlutterApplication that splits Umeng setup around privacy consent: onCreate stores the
 * instance, calls preInit and enables automatic page collection and logging, but does not start
 * push. After consent, initializePushServiceAfterConsent enables device-info collection, then
 * initPushService gets the PushAgent, installs message and click handlers, and registers for a
 * device token. Every handler result is forwarded through PushMessageBridge. A companion flag
 * limits the consent path to one successful run.
 */
package com.example.digital_project

import android.content.Context
import android.util.Log

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage

import io.flutter.app.FlutterApplication

class MyApplication : FlutterApplication() {
    
    companion object {
        /**
         * Stays null until initPushService runs, which happens only through the consent path.
         */
        var pushAgent: PushAgent? = null
        var instance: MyApplication? = null
        
        // 标记推送服务是否已初始化
        private var isPushServiceInitialized = false
        
        /**
         * 用户同意隐私政策后开启设备信息采集并初始化推送服务
         */
        fun initializePushServiceAfterConsent() {
            // 防止重复调用
            if (instance != null && !isPushServiceInitialized) {
                // 用户已同意隐私政策，可以收集设备信息
                UMConfigure.enableImsiCollection(true)
                UMConfigure.enableIccidCollection(true)
                UMConfigure.enableImeiCollection(true)
                UMConfigure.enableWiFiMacCollection(true)
                instance?.initPushService()
                instance?.registerVendorChannels()
                // The flag is set only after both calls return, so if initPushService throws it
                // stays false and a later call retries.
                isPushServiceInitialized = true
            }
        }
        
        /**
         * 检查推送服务是否已初始化
         */
        fun isPushServiceInitialized(): Boolean {
            return isPushServiceInitialized
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        instance = this
        
        // 在Application onCreate中也调用preInit以确保更早的初始化
        // preInit可以在隐私政策同意前调用，但完全初始化需要在同意后
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "DigitalProject")
        
        // 初始化友盟统计平台
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(true)
        
        // 不直接初始化推送服务，以避免在用户未同意隐私政策的情况下初始化
        // 推送服务将在用户同意隐私政策后通过initializePushServiceAfterConsent()方法初始化
    }
    
    private fun initPushService() {
        // 获取推送实例
        pushAgent = PushAgent.getInstance(this)
        
        // 设置消息处理器
        pushAgent?.setMessageHandler(object : UmengMessageHandler() {
            // This override does not call super, so pass-through messages go only to the bridge;
            // null messages are dropped.
            override fun dealWithCustomMessage(context: Context?, msg: UMessage?) {
                // 处理自定义消息
                msg?.let {
                    Log.d("UmengPush", "收到透传消息: ${it.custom}")
                    // 将自定义消息发送到Flutter层
                    PushMessageBridge.sendCustomMessage(it)
                }
            }
            
            override fun dealWithNotificationMessage(context: Context?, msg: UMessage?) {
                // The base-class handling runs before the arrival event is sent to Flutter.
                super.dealWithNotificationMessage(context, msg)
                // 处理通知消息
                msg?.let {
                    Log.d("UmengPush", "通知消息到达: ${it.title}")
                    // 将通知消息到达事件发送到Flutter层
                    PushMessageBridge.sendNotificationDisplayed(it)
                }
            }
        })
        
        // 设置通知点击处理器
        pushAgent?.setNotificationClickHandler(object : UmengNotificationClickHandler() {
            // Only clicks the SDK routes to the custom action reach Flutter, because no other
            // click method is overridden.
            override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
                // 处理通知点击事件
                msg?.let {
                    Log.d("UmengPush", "用户点击通知: ${it.title}")
                    // 将通知点击事件发送到Flutter层
                    PushMessageBridge.sendNotificationClick(it)
                }
            }
        })
        
        // 注册Token
        pushAgent?.register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                Log.d("UmengPush", "友盟推送注册成功: $deviceToken")
                // 将设备Token发送到Flutter层
                deviceToken?.let {
                    PushMessageBridge.sendDeviceToken(it)
                }
            }
            
            // Registration failure is only logged and never reaches Flutter, and the consent flag
            // is still set, so the consent path will not retry.
            override fun onFailure(code: String?, message: String?) {
                Log.e("UmengPush", "友盟推送注册失败: $code - $message")
            }
        })
    }
    
    /**
     * 注册各厂商的推送通道
     */
    private fun registerVendorChannels() {
        Log.d("UmengPush", "开始注册厂商推送通道...")
    }
}
