/*
 * Covers the update check and the share flow of GameWebActivity against the local GameServer. The
 * update tests set the release the server announces and start the activity. They then wait for an
 * UpdateApkDialog and follow a tap through the download to the installer intent. The share test
 * logs a player in and calls the page's bridge through PageBridge. It decodes the returned image
 * as a QR code and checks the poster that goes to the share. Dialogs and started intents are read
 * from Robolectric's shadows.
 */
package com.evrenix.sdkdemo

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.dialog.UpdateApkDialog
import com.evrenix.sdkdemo.webUtils.GameWeb
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.evrenix.szllx.server.GameServer
import com.evrenix.sdkdemo.dialog.ProgressDialog
import com.evrenix.sdkdemo.webUtils.PageBridge
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdateAndShareTest {
    /**
     * 4096 bytes of a fixed pattern (index times 31, wrapped to a byte), so the downloaded file
     * can be compared byte for byte. For example, index 9 gives 279, stored as 23.
     */
    private val apk = ByteArray(4096) { (it * 31).toByte() }

    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Returns the newest UpdateApkDialog that is showing. A dismissed earlier offer stays in the
     * shown list but fails isShowing.
     */
    private fun updateDialog() = ShadowDialog.getShownDialogs().filterIsInstance<UpdateApkDialog>().lastOrNull { it.isShowing }

    /**
     * Drains the application's queue of started activities until an ACTION_VIEW intent turns up.
     * Intents before it are consumed and lost, and a null from the queue ends the sequence with
     * null.
     */
    private fun installer() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.action == Intent.ACTION_VIEW }

    @Test
    fun aNewerVersionDownloadsAndReachesTheInstaller() {
        // a two-digit part: 2.10.0 is above this app's 2.1.4; its APK is not up yet
        TestServer.server.release("2.10.0", false, null)
        // The controller is kept so that the same activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(GameWebActivity::class.java).setup()
        val activity = controller.get()
        waitFor("update offer") { updateDialog() != null }
        updateDialog()!!.updated!!.performClick()
        val progress = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single()
        // With no APK on the server the download fails, the progress dialog closes, and no install
        // intent may follow.
        waitFor("download refused") { !progress.isShowing }
        assertNull(installer())

        // offered again when the player is back, once the APK is up
        TestServer.server.release("2.10.0", false, apk)
        // Pausing and resuming the same activity makes it check for an update again, so no new
        // activity is built.
        controller.pause().resume()
        waitFor("update offer again") { updateDialog() != null }
        val dialog = updateDialog()!!
        assertTrue(dialog.contentText!!.text.contains("2.10.0"))
        dialog.updated!!.performClick()
        var install: Intent? = null
        // Each poll drains the queue; the match is kept in install because a later poll would find
        // the queue empty.
        waitFor("installer") {
            install = installer()
            install != null
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The APK is handed over as a content URI of the app's .TTFileProvider authority, not as a
        // file path.
        assertEquals(activity.packageName + ".TTFileProvider", install!!.data!!.authority)
        // The file written at AllUtlis.apkFile/apkName must equal the served bytes exactly.
        assertArrayEquals(apk, java.io.File(com.evrenix.sdkdemo.utils.AllUtlis.apkFile, com.evrenix.sdkdemo.utils.AllUtlis.apkName).readBytes())
    }

    @Test
    fun theSameVersionOffersNothing() {
        TestServer.server.release("2.1.4", false, apk)
        Robolectric.buildActivity(GameWebActivity::class.java).setup()
        // Waits until the server has logged the update request, then idles one more second so that
        // a late answer would have time to open a dialog.
        waitFor("update check") { TestServer.server.log().contains("api/v2/app/update") }
        idleFor(1000)
        assertFalse(updateDialog() != null)
    }

    @Test
    fun theShareImageCarriesTheInvitationAsAQrCodeAndThePosterIsShared() {
        Robolectric.buildActivity(GameWebActivity::class.java).setup()
        waitFor("game page") { GameWeb.get().webMap[Configure.gameUrl] != null }
        logIn()
        val page = PageBridge()
        // The answer's data map holds url and query. The QR code must encode them joined by "?".
        val invitation = page.callBack("getShareInvita")["data"] as Map<*, *>
        // All JSON fields are empty strings; the answer is the image as Base64 text.
        val image = page.callBackText("createSharImage", "{\"inviteCode\":\"\",\"name\":\"\",\"image\":\"\",\"content\":\"\"}")
        val bytes = Base64.decode(image, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // the image is the code alone and is read as such: a search for the finder patterns misses
        // about one code in a hundred
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertEquals(invitation["url"].toString() + "?" + invitation["query"], text)

        // the poster, drawn on the invitation's background image, goes to an image share
        waitFor("poster") { H5Connect.image != null }
        // Gson reads JSON numbers as Double, so the success code is compared as 0.0.
        assertEquals(0.0, page.callBack("sharWX", "{\"sharType\":0,\"type\":1,\"content\":\"来玩\"}")["code"])
        // OR-ing 0xFF000000 sets the alpha byte, so pixel (5,5) must be the server's IMAGE_COLOUR
        // at full opacity, taken from the background image.
        assertEquals(0xFF000000.toInt() or GameServer.IMAGE_COLOUR, H5Connect.image!!.bitmap.getPixel(5, 5))
    }
}
