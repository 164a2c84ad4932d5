/*
 * Turns UMessage events into strings and hands each to MainActivity.sendMessageToFlutter under a
 * fixed event name: onMessage, onNotificationReceive, onNotificationClick or onToken. Custom
 * messages and tokens are sent as raw strings, while arrival and click events become JSON maps.
 * Only the click path catches serialization errors and falls back to a pipe-separated string.
 */
package com.example.digital_project

import android.util.Log

import com.google.gson.Gson
import com.umeng.message.entity.UMessage

/**
 * 推送消息桥接类
 * 用于在Native友盟推送和Flutter之间传递消息
 */
object PushMessageBridge {
    /**
     * 发送自定义消息到Flutter层
     * @param message 自定义消息
     */
    fun sendCustomMessage(message: UMessage) {
        // A null custom body is sent as an empty string rather than skipping the send.
        MainActivity.sendMessageToFlutter("onMessage", message.custom ?: "")
    }
    
    /**
     * 发送通知显示事件到Flutter层
     * @param message 通知消息
     */
    fun sendNotificationDisplayed(message: UMessage) {
        // Null fields become empty strings, so every key is present in the JSON; unlike the click
        // path, a Gson failure here is not caught.
        val messageData = mapOf(
            "title" to (message.title ?: ""),
            "text" to (message.text ?: ""),
            "custom" to (message.custom ?: "")
        )
        
        // Sent as JSON, like the click event, e.g. {"title":"Hi","text":"Body","custom":""}.
        MainActivity.sendMessageToFlutter("onNotificationReceive", Gson().toJson(messageData))
    }
    
    /**
     * 发送通知点击事件到Flutter层
     * @param message 通知消息
     */
    fun sendNotificationClick(message: UMessage) {
        val messageData = mapOf(
            "title" to (message.title ?: ""),
            "text" to (message.text ?: ""),
            "custom" to (message.custom ?: ""),
            "clickAction" to "notification_click"
        )
        
        try {
            // 将Map转换为JSON字符串
            // Gives JSON, e.g.
            // {"title":"Hi","text":"Body","custom":"","clickAction":"notification_click"}.
            val jsonString = Gson().toJson(messageData)
            Log.d("UmengPush", "发送通知点击事件给Flutter: $jsonString")
            MainActivity.sendMessageToFlutter("onNotificationClick", jsonString)
        } catch (e: Exception) {
            // 如果转换失败，发送简化版本
            Log.e("UmengPush", "发送通知点击事件失败", e)
            // The fallback uses the raw fields, so a null field appears as the word null, e.g.
            // Hi|Body|null.
            val simpleMessage = "${message.title}|${message.text}|${message.custom}"
            MainActivity.sendMessageToFlutter("onNotificationClick", simpleMessage)
        }
    }
    
    /**
     * 发送设备Token到Flutter层
     * @param token 设备Token
     */
    fun sendDeviceToken(token: String) {
        MainActivity.sendMessageToFlutter("onToken", token)
    }
}
