package com.example.digital_project

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Shadows.shadowOf

const val NOT_IMPLEMENTED = "notImplemented"

fun DartExecutor.call(method: String): Any? {
    var answer: Any? = null
    handlers.values.single().onMethodCall(MethodCall(method, null), object : MethodChannel.Result {
        override fun success(result: Any?) {
            answer = result
        }

        override fun notImplemented() {
            answer = NOT_IMPLEMENTED
        }
    })
    return answer
}

fun DartExecutor.received(): List<Pair<String, Any?>> {
    shadowOf(Looper.getMainLooper()).idle()
    return sent.map { it.second.method to it.second.arguments }
}
