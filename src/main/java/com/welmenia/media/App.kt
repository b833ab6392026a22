/*
 * Sets up the application at start: utility and router libraries first, then an interceptor so
 * YouzanService lookups resolve, and only after that is the service fetched to initialize its SDK
 * with the application.
 */
package com.welmenia.media

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.therouter.TheRouter
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor
import com.welmenia.media.router.YouzanService
import com.welmenia.media.youzan.YouzanServiceImpl

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        TheRouter.init(this)
        // what TheRouter's plugin generates from @ServiceProvider
        TheRouter.routerInject.addInterceptor(object : Interceptor {
            // Builds a new YouzanServiceImpl on every call for YouzanService and answers null for
            // any other requested class.
            override fun <T> interception(clazz: Class<T>?, vararg params: Any?) =
                (if (clazz == YouzanService::class.java) YouzanServiceImpl() else null) as T

            override fun initFlowTask(context: Context, digraph: Digraph) {}
        })
        TheRouter.get(YouzanService::class.java)?.initSdk(this)
    }
}
