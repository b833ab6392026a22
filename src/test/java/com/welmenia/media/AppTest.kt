/*
 * Robolectric tests that drive the app's screens against a local HTTP server on port 8099. They
 * cover jump components opening the detail page, service clicks posting records and opening the
 * shop, the router supplying the shop service, and the shop activity and fragment logging in and
 * handling back. JUnit makes a new instance per test, so each test gets a fresh server, stopped
 * afterwards, and a new host activity. StartExample prints what a start-up run reaches, taking its
 * URL and jump id from system properties.
 */
package com.welmenia.media

import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.*
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.TheRouter
import com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity
import com.welmenia.media.news.ui.adapter.layout.component.*
import com.welmenia.media.router.YouzanService
import com.welmenia.media.server.YouzanServer
import com.welmenia.media.service.model.*
import com.welmenia.media.service.ui.adapter.ServiceAdapter
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.youzan.*
import com.welmenia.media.youzan.ui.*
import com.youzan.androidsdk.basic.YouzanBrowser
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/**
 * Page used as the cookie URL and the root of the simulated browser history.
 */
const val PAGE = "https://shop.example/page"

/**
 * Launches the shop activity with youzanUrl as an extra, runs it through setup to resumed and
 * returns it.
 */
fun openShop(url: String?) = buildActivity(YouZanActivity::class.java, Intent().putExtra("youzanUrl", url)).setup().get()

/**
 * Launches the detail activity with the given intent and returns the jump id it ended up holding.
 */
fun openDetail(intent: Intent) = buildActivity(GraphicLivingDetailActivity::class.java, intent).setup().get().mJumpId

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The port is fixed, so stopServer must run for the next test to bind it again.
     */
    private val server = YouzanServer.start(8099)
    /**
     * A bare activity that serves as context, click host, launcher of started activities and
     * fragment container.
     */
    private val host = buildActivity(FragmentActivity::class.java).setup().get()
    private val cookies = CookieManager.getInstance()

    @After
    fun stopServer() = server.stop(0)

    /**
     * Polls up to 100 times, draining the main looper each round and sleeping 50 ms after each
     * miss. Background requests and posted callbacks therefore get about 5 seconds before the test
     * fails.
     */
    private fun await(condition: () -> Boolean) {
        repeat(100) {
            idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        fail()
    }

    /**
     * Makes the page request login, then waits until a yz_token cookie exists for PAGE. It then
     * pushes two history entries, so one back press must step the browser to PAGE instead of
     * finishing the activity.
     */
    private fun authAndBack(browser: YouzanBrowser, activity: FragmentActivity) {
        browser.needLogin(true)
        await { cookies.getCookie(PAGE)?.startsWith("yz_token=") == true }
        shadowOf(browser).run { pushEntryToHistory(PAGE); pushEntryToHistory("$PAGE/2") }
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(PAGE, browser.url)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun kingKongEntriesOpenDetailPageWithTheirJumpId() {
        // Both jump types, 5 and 2, must reach the detail page with their jump id unchanged.
        for (type in listOf("5", "2")) {
            val item = ComponentStyleModel(ComponentStyleModel.PropValue(type, "id$type", "1"))
            ComponentKingKongClick(item, ComponentKingKongHorizontalProvider(host), "4")(View(host))
            assertEquals("id$type", openDetail(shadowOf(host).nextStartedActivity))
        }
    }

    @Test
    fun serviceItemClickRecordsOutsideRecordListsAndOpensShop() {
        val item = ServiceItemModel("1", "2", "9", PAGE, "Shop")
        // Run for both flags. A non-record group's entry must be posted to ADD_SERVICE_RECORD and
        // a record group's entry must not, and both must open the shop with the entry's URL.
        for (isRecord in listOf(false, true)) {
            val posted = mutableListOf<ServiceItemModel>()
            // Each round observes into a fresh list, so earlier rounds' observers cannot affect
            // this round's assertion.
            LiveEventBus.get("ADD_SERVICE_RECORD", ServiceItemModel::class.java).observeForever { posted += it }
            val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
            list.adapter = ServiceAdapter().apply { setList(listOf(ServiceDataModel(isRecord, listOf(item)))) }
            host.setContentView(list)
            // Idling lays out the outer list and the inner list so the first entry's view exists
            // to click.
            idleMainLooper()
            (list.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
            assertEquals(if (isRecord) listOf() else listOf(item), posted)
            assertEquals(PAGE, shadowOf(host).nextStartedActivity.getStringExtra("youzanUrl"))
        }
    }

    @Test
    fun youzanServiceIsRegisteredAndInitsOnlyWithBothKeys() {
        val service = TheRouter.get(YouzanService::class.java)!!
        // Checks that the interceptor's implementation comes back and that start-up left it
        // enabled and ready.
        assertTrue(service is YouzanServiceImpl && service.isEnable() && service.isReady())
        cookies.setCookie(PAGE, "yz_token=1")
        service.userLogout()
        assertNull(cookies.getCookie(PAGE))
        // Blanking the app key in the package metadata after start-up must turn isEnable false.
        shadowOf(host.packageManager).getInternalMutablePackageInfo(host.packageName).applicationInfo.metaData.putString("youzan_app_key", "")
        assertFalse(service.isEnable())
    }

    @Test
    fun shopPageLoadsLogsInAndStepsBack() {
        val shop = openShop(PAGE)
        val browser = shop.findViewById<YouzanBrowser>(R.id.youZan)
        browser.needLogin(false)
        await { ShadowLog.getLogsForTag("YouZanViewModel").any { it.msg.endsWith("user not registered") } }
        assertNull(cookies.getCookie(PAGE))
        authAndBack(browser, shop)
        // With no history left, a second back press must finish the activity.
        shop.onBackPressedDispatcher.onBackPressed()
        assertTrue(shop.isFinishing)
    }

    @Test
    fun shopFragmentLoadsLogsInAndStepsBackInItsHost() {
        // youzanUrl is set directly on the fragment, and the fragment's root view must be the
        // browser itself.
        val fragment = YouZanFragment().apply { youzanUrl = PAGE }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        authAndBack(fragment.requireView() as YouzanBrowser, host)
    }
}

// the README's start, not a test
@RunWith(RobolectricTestRunner::class)
class StartExample {
    /**
     * Prints the loaded shop URL, SDK readiness and the detail jump id; an unset property passes
     * null through.
     */
    @Test
    fun start() {
        println("shop page loaded: " + shadowOf(openShop(System.getProperty("url")).findViewById<YouzanBrowser>(R.id.youZan)).lastLoadedUrl)
        println("Youzan SDK ready: " + YouzanManager.isReady())
        println("detail page mJumpId: " + openDetail(Intent().putExtra("jumpId", System.getProperty("jumpId"))))
    }
}
