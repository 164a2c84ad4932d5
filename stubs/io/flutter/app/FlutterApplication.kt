// Stand-in for Flutter's engine: the Application of a Flutter app.
package io.flutter.app

import android.app.Application

open class FlutterApplication : Application()
