package com.example.digital_project

import android.app.Notification
import android.app.NotificationManager
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val agent = PushAgent.getInstance(app)
    private lateinit var dart: DartExecutor

    @Before
    fun consent() {
        dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor
        assertNull(dart.call("initializePushServiceAfterConsent"))
    }

    private fun handed() = listOf(agent.messageHandler, agent.notificationClickHandler, agent.registerCallback)

    @Test
    fun consentHandsTheHandlersToPushAgentOnce() {
        val handed = handed()
        assertFalse(null in handed)
        assertSame(agent, MyApplication.pushAgent)
        assertEquals(true, dart.call("isPushServiceInitialized"))
        dart.call("initializePushServiceAfterConsent")
        assertEquals(handed, handed())
    }

    @Test
    fun deviceTokenReachesFlutter() {
        agent.registerCallback!!.onSuccess("token")
        agent.registerCallback!!.onSuccess(null)
        agent.registerCallback!!.onFailure("-1", "failed")
        assertEquals(listOf("onToken" to "token"), dart.received())
    }

    @Test
    fun passThroughMessageReachesFlutter() {
        val handler = agent.messageHandler!!
        handler.dealWithCustomMessage(app, UMessage(custom = """{"k":1}"""))
        handler.dealWithCustomMessage(app, UMessage())
        handler.dealWithCustomMessage(app, null)
        assertEquals(listOf("onMessage" to """{"k":1}""", "onMessage" to ""), dart.received())
    }

    @Test
    fun notificationIsShownAndReachesFlutter() {
        agent.messageHandler!!.dealWithNotificationMessage(app, UMessage("Hi, {x}", "Body"))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Hi, {x}", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Body", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf("onNotificationReceive" to """{"title":"Hi, {x}","text":"Body","custom":""}"""), dart.received())
    }

    @Test
    fun notificationClickReachesFlutterAsJson() {
        agent.notificationClickHandler!!.dealWithCustomAction(app, UMessage("Hi", "Body"))
        val json = """{"title":"Hi","text":"Body","custom":"","clickAction":"notification_click"}"""
        assertEquals(listOf("onNotificationClick" to json), dart.received())
    }
}
