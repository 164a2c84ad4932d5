// Stand-in for Flutter's engine: plays the Dart side. It keeps, in order, the calls sent to Dart, and
// the handler set on each channel, so a caller can call from Dart.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class DartExecutor : BinaryMessenger {
    val binaryMessenger: BinaryMessenger get() = this
    val sent = mutableListOf<Pair<String, MethodCall>>()
    val handlers = mutableMapOf<String, MethodChannel.MethodCallHandler>()

    override fun send(channel: String, call: MethodCall) {
        sent.add(channel to call)
    }

    override fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }
}
