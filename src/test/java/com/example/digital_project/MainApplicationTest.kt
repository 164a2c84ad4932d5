package com.example.digital_project

import com.umeng.commonsdk.UMConfigure
import com.umeng.umverify.UMVerifyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {
    @Test
    fun startsUmengWithNumberVerification() {
        assertTrue(UMConfigure.getInitStatus())
        val helper = UMVerifyHelper.instance!!
        assertEquals("YOUR_AUTH_SDK_SECRET", helper.authSDKInfo)

        helper.listener.onTokenSuccess("ok")
        helper.listener.onTokenFailed("no")
        val logged = ShadowLog.getLogsForTag("MainApplication").map { it.msg }
        assertEquals(listOf("onTokenSuccess: ok", "onTokenFailed: no"), logged)
    }
}
