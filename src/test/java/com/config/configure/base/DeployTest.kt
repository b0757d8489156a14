/*
 * Robolectric tests of Deploy on a plain Application. The first test reads the shipped config
 * through getConfig and checks what it writes to Configure and H5Url, then asks again. The second
 * feeds a hand-made ConfigEnty to deploy twice. Configure.data is static, so clear resets it
 * before each test.
 */
package com.config.configure.base

import android.app.Application
import com.config.configure.enty.ConfigEnty
import com.config.configure.enty.H5Url
import com.config.configure.interfaces.H5CallData
import com.config.sdkdemo.configure.Configure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeployTest {
    @Before
    fun clear() {
        // Without this reset, a config deployed by one test would carry into the next.
        Configure.data = null
    }

    @Test
    fun shippedConfigSetsConfigureH5UrlAndSortedAds() {
        // Read before deploying, so the check further down can compare against the default.
        val withDrawal = H5Url.withDrawal
        var called = false
        Deploy.get().getConfig(RuntimeEnvironment.getApplication()) { called = true }

        assertTrue(called)
        assertNotNull(Configure.data)
        // Fixed by the shipped config file; changing that file means changing this value.
        assertEquals("https://cdn.studio.example/online/szllx/2.1.2/index.html", Configure.gameUrl)
        assertEquals(Configure.gameUrl, H5Url.gameUrl)
        assertEquals(Configure.h5BaseUrl, H5Url.h5Url)
        assertEquals("5100001", Configure.pangolin)
        // "" in the file keeps the default
        assertEquals(withDrawal, H5Url.withDrawal)
        // every slot name that Configure holds has an entry, highest priority first
        val names = Configure.listAll.map { it.type_name }
        for (slot in listOf(Configure.excitation_name, Configure.fullScreen_name, Configure.news_name,
                Configure.banner_name, Configure.interstitial_name, Configure.loadNative, Configure.splash)) {
            // The slot name is the failure message, so a failing case names the missing slot.
            assertTrue(slot, names.contains(slot))
        }
        // Passes only if the list is already in descending priority order; priority is text turned
        // into a number by toInt.
        assertEquals(Configure.listAll.sortedByDescending { it.priority.toInt() }, Configure.listAll)

        // asked again once deployed: no second read, and the caller is told
        called = false
        Deploy.get().getConfig(RuntimeEnvironment.getApplication()) { called = true }
        assertTrue(called)
    }

    @Test
    fun nullTextKeepsDefaultAndPendingPageCallFiresOnce() {
        Configure.app_name = "szllx"
        val data = ConfigEnty()
        // The text "null" counts as no value, so app_name is expected to keep "szllx".
        data.app_name = "null"
        data.adnet = "1200002"
        var pageCalls = 0
        Deploy.h5Call = object : H5CallData {
            override fun data() {
                pageCalls++
            }
        }

        Deploy.get().deploy(data) { }
        // A second deploy of the same data must not call the page callback again.
        Deploy.get().deploy(data) { }

        assertEquals("szllx", Configure.app_name)
        assertEquals("1200002", Configure.adnet)
        // Exactly one call, from the first deploy.
        assertEquals(1, pageCalls)
    }
}
