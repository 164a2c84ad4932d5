// Stand-in for Umeng push (see PushAgent): a message from the push server.
package com.umeng.message.entity

class UMessage(val title: String? = null, val text: String? = null, val custom: String? = null)
