// Stand-in for Umeng push: what the app hands over is kept for a caller playing the push server.
package com.umeng.message

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage

class PushAgent private constructor() {
    var messageHandler: UmengMessageHandler? = null
        private set
    var notificationClickHandler: UmengNotificationClickHandler? = null
        private set
    var registerCallback: UPushRegisterCallback? = null
        private set

    fun setMessageHandler(handler: UmengMessageHandler) {
        messageHandler = handler
    }

    fun setNotificationClickHandler(handler: UmengNotificationClickHandler) {
        notificationClickHandler = handler
    }

    fun register(callback: UPushRegisterCallback) {
        registerCallback = callback
    }

    companion object {
        private val instance = PushAgent()

        fun getInstance(context: Context) = instance
    }
}

open class UmengMessageHandler {
    open fun dealWithCustomMessage(context: Context?, msg: UMessage?) {}

    open fun dealWithNotificationMessage(context: Context?, msg: UMessage?) {
        if (context == null || msg == null) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(context, "push")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(msg.title)
            .setContentText(msg.text)
            .build()
        manager.notify(msg.hashCode(), notification)
    }
}

open class UmengNotificationClickHandler {
    open fun dealWithCustomAction(context: Context?, msg: UMessage?) {}
}
