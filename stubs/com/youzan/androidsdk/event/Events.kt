// Stand-in for the Youzan SDK's page events.
package com.youzan.androidsdk.event

import android.content.Context

abstract class AbsAuthEvent {
    abstract fun call(context: Context?, needLogin: Boolean)
}

abstract class AbsStateEvent {
    abstract fun call(context: Context?)
}
