/*
 * Robolectric tests of ad mediation and ad display, run on GameWebActivity against TestServer.
 * game() runs before each test: it starts the server, opens the game screen, waits until Configure
 * has the ad config with the Pangle SDK on, then empties Manage.adave so no ad cached by an
 * earlier test is served. The foreign callback records error codes and shown AdaveData in order,
 * and the assertions read those lists. useUp writes an entry's count and today's time under its
 * preference keys, which is what moves mediation past that entry. The page tests call the bridge
 * through PageBridge and read the codes handed to the page's callbacks.
 */
package com.veltelin.advertisement

import android.view.View
import android.widget.FrameLayout
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.TestServer
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.waitFor
import com.evrenix.sdkdemo.webUtils.GameWeb
import com.evrenix.sdkdemo.webUtils.PageBridge
import com.evrenix.szllx.databinding.ActivityGameWebBinding
import com.google.gson.Gson
import com.veltelin.advertisement.adaverts.Adnet
import com.veltelin.advertisement.adaverts.Pangolin
import com.veltelin.advertisement.base.ADBase
import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.ForeignCallback
import com.veltelin.advertisement.manage.Manage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var activity: GameWebActivity
    /**
     * Appended in order, so errors.last() is the code of the most recent failed pick.
     */
    private val errors = ArrayList<Int>()
    private val shown = ArrayList<AdaveData>()
    private val foreign = object : ForeignCallback() {
        override fun onError(code: Int, message: String) {
            errors.add(code)
        }
        override fun show(data: AdaveData) {
            shown.add(data)
        }
    }

    @Before
    fun game() {
        TestServer.start()
        activity = Robolectric.buildActivity(GameWebActivity::class.java).setup().get()
        waitFor("config") { Configure.data != null && Configure.isPangolinSDk() }
        Manage.adave.clear()
    }

    /**
     * type is passed through as given. The preload test uses 1, and a cached ad served to a type-0
     * request comes back as type 0.
     */
    private fun slot(name: String, type: Int = 0) = AdaveOpen().also {
        it.activity = activity
        it.type = type
        it.ad_name = name
    }

    private fun useUp(id: String, times: Int) {
        // Stamping ad_time with ADBase.getTime makes the stored count apply to the current period.
        RxSPTool.putString(activity, id + "ad_time", ADBase(activity, foreign).getTime())
        RxSPTool.putInt(activity, id + "ad_Name", times)
    }

    @Test
    fun mediationPicksTheNetworkByKeyMovesPastCappedEntriesAndReportsUsedUp() {
        val base = ADBase(activity, foreign)
        val excitation = slot(Configure.excitation_name)
        assertTrue(base.getAdavert(excitation) is Pangolin)
        // the Pangle SDK off: its entry gives no object, not the one of the request before
        Configure.pangolinSDk = false
        try {
            assertNull(base.getAdavert(slot(Configure.excitation_name)))
            // The error codes seen in this test are -1 when the SDK is off, -3 when every entry is
            // used up and -2 for an unknown slot name.
            assertEquals(-1, errors.last())
        } finally {
            Configure.pangolinSDk = true
        }

        // the first entry's daily cap is used up: the next one, on the other network
        val first = Configure.listAll.first { it.type_name == Configure.excitation_name }
        // With only the first entry capped, the pick moves on to an Adnet entry.
        useUp(first.id, first.cnt)
        assertTrue(ADBase(activity, foreign).getAdavert(slot(Configure.excitation_name)) is Adnet)

        // every entry used up
        for (ad in Configure.listAll.filter { it.type_name == Configure.excitation_name }) useUp(ad.id, ad.cnt)
        assertNull(ADBase(activity, foreign).getAdavert(slot(Configure.excitation_name)))
        assertEquals(-3, errors.last())

        assertNull(ADBase(activity, foreign).getAdavert(slot("no such slot")))
        assertEquals(-2, errors.last())
    }

    @Test
    fun aPreloadedAdIsCachedAndServedToTheNextRequest() {
        // one loader for both requests, as the game screen has
        val base = ADBase(activity, foreign)
        // A type-1 load puts one ad in the cache and reports it through show once.
        base.loadBanner(slot(Configure.banner_name, 1))
        assertEquals(1, Manage.adave[Configure.banner_name]!!.size)
        val cached = shown.single()
        assertEquals(1, cached.type)
        // This type-0 request is served from the cache: show receives the same object again, its
        // type becomes 0 and the cache empties.
        base.loadBanner(slot(Configure.banner_name))
        // served from the cache: no new load
        assertEquals(listOf(cached, cached), shown)
        assertEquals(0, cached.type)
        assertEquals(0, Manage.adave[Configure.banner_name]!!.size)
    }

    @Test
    fun aLoadedAdShowsAgainAndWithoutAContainer() {
        ADBase(activity, foreign).loadBanner(slot(Configure.banner_name))
        val banner = shown.last().openAd
        val first = FrameLayout(activity)
        val second = FrameLayout(activity)
        // Showing in a second container moves the view, leaving the first container empty and the
        // second with one child.
        banner.show(first, activity)
        banner.show(second, activity)
        assertEquals(0, first.childCount)
        assertEquals(1, second.childCount)
        banner.show(null, activity)

        ADBase(activity, foreign).loadNews(slot(Configure.news_name))
        // The feed ad's view is filled asynchronously, so the test waits for nativeExpressADView.
        waitFor("feed ad") { shown.last().openAd.nativeExpressADView != null }
        shown.last().openAd.show(null, activity)
    }

    private fun page() = PageBridge(GameWeb.get().webMap[Configure.gameUrl]!!)

    private fun binding() = GameWebActivity::class.java.superclass.getDeclaredField("binding")
        .apply { isAccessible = true }.get(activity) as ActivityGameWebBinding

    private fun codes(page: PageBridge, id: String, count: Int): List<Int> {
        // callBackText returns after the first answer, so the remaining answers to the same id are
        // waited for here.
        waitFor("$count answers") { page.answers(id).size >= count }
        return page.answers(id).map { (Gson().fromJson(it, Map::class.java)["code"] as Double).toInt() }
    }

    @Test
    fun rewardVideoFromThePage() {
        val page = page()
        // Read before the call, because callBackText assigns this id to the callback.
        val id = page.nextId()
        page.callBackText("showRewardVideoAd", "{\"preloading\":0}")
        // The expected order of codes for a reward video is 100, 102, 101. A full-screen video,
        // below, gives 100, 200, 0.
        assertEquals(listOf(100, 102, 101), codes(page, id, 3))
    }

    @Test
    fun fullScreenVideoFromThePage() {
        val page = page()
        val id = page.nextId()
        page.callBackText("loadFullScreenVideoAd", "{\"preloading\":0}")
        assertEquals(listOf(100, 200, 0), codes(page, id, 3))
    }

    @Test
    fun nativeExpressAndSelfRenderedAdsFromThePage() {
        val page = page()
        // Here the callback id goes as a plain string argument rather than a callback index, so
        // nothing waits for an answer. The test watches the layout instead.
        page.call("loadNativeExpressAd", "{\"preloading\":0,\"w\":600,\"top\":800}", "cb-news")
        waitFor("feed ad") { binding().news.childCount > 0 }
        assertEquals(View.VISIBLE, binding().news.visibility)
        page.call("loadNativeAd", "{\"preloading\":0,\"w\":600,\"h\":300,\"top\":800}", "cb-native")
        waitFor("native ad") { binding().mContainer.visibility == View.VISIBLE }
        assertTrue(binding().adTitle.text.startsWith("AD "))
    }

    @Test
    fun interstitialAndBannerFromThePage() {
        val page = page()
        val interstitial = Configure.listAll.first { it.type_name == Configure.interstitial_name }
        page.call("showInteractionExpressAd", "{\"preloading\":0,\"w\":600}", "cb-i")
        // The interstitial counts as shown once its entry's stored count reaches 1.
        waitFor("interstitial shown") { RxSPTool.getInt(activity, interstitial.id + "ad_Name") == 1 }
        page.call("loadBannerExpressAd", "{\"preloading\":0,\"w\":1080,\"h\":160}", "cb-b")
        waitFor("banner") { binding().banner.childCount > 0 }
        page.call("closeAdBanner")
        // closeAdBanner hides the banner container with GONE.
        assertEquals(View.GONE, binding().banner.visibility)
    }
}
