package com.example.digital_project

import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsMyApplicationThenMainActivityWithItsChannel() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertEquals("YOUR_UMENG_APPKEY", UMConfigure.sAppkey)
        assertNull(MyApplication.pushAgent)
        MainActivity.sendMessageToFlutter("onToken", "before any activity")

        val dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor
        assertEquals(false, dart.call("isPushServiceInitialized"))
        assertEquals(NOT_IMPLEMENTED, dart.call("somethingElse"))
        assertEquals(emptyList<Any>(), dart.received())
    }
}
