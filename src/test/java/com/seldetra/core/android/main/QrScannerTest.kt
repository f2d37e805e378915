/*
 * Runs the main activity and the full-screen scanner activity under a custom test runner. The main
 * activity's scanner request is captured from its shadow, the scanner is started with that intent
 * on a simulated back camera, and the scanner's result is then fed back to the main activity by
 * hand. A scanned app link leads the main activity to add the fragment tagged tag_card_main, while
 * a link to any other host leads to a browser VIEW intent. The MainScreen is kept in a field so
 * that tearDown can close it before the fixture.
 */
package com.seldetra.core.android.main

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.util.Size
import androidx.camera.lifecycle.ProcessCameraProvider
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.common.contract.ScannerActivityContract
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** The QR scanner hands its first code back; the main activity opens an app link in the app and any other in the browser. */
@RunWith(AppTestRunner::class)
class QrScannerTest {
    private val shop = ShopFixture("qr-scanner-test.db")
    /**
     * This stays null until screen() runs, so tearDown closes a screen only when a test opened
     * one.
     */
    private var main: MainScreen? = null

    private fun screen() = MainScreen(shop).also { main = it }

    @After
    fun tearDown() {
        // The screen is closed first because it was built on the fixture.
        main?.close()
        shop.close()
    }

    @Test
    fun scannedCodesOpenInTheAppOrTheBrowser() {
        val main = screen()
        main.activity.openQrScanner()
        val request = shadowOf(main.activity).nextStartedActivityForResult
        assertEquals(FullScannerActivity::class.java.name, request.intent.component!!.className)
        // getIntExtra falls back to 0 when the extra is missing, so the check fails unless the
        // deep-link mode was set.
        assertEquals(ScannerActivityContract.TYPE_SCANNER_DEEPLINK, request.intent.getIntExtra(ScannerActivityContract.ARG_SCANNER_MODE, 0))

        // The device has a back camera; the barcode engine is a stand-in that reads nothing from its frames, the
        // screen's own handling of a read code is real.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The camera's characteristics are filled in before the camera is added to CameraManager,
        // so the scanner finds them once it starts.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().apply {
                // HAL formats: private (preview), YUV (analysis), blob
                for (format in listOf(0x22, 0x23, 0x21)) for (size in listOf(Size(640, 480), Size(320, 240))) addOutputSize(format, size)
            }.build())
        // Camera id 0 is registered before the scanner activity is built, so the camera exists
        // when the scanner starts.
        shadowOf(shop.app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        val scannerScreen = Robolectric.buildActivity(FullScannerActivity::class.java, request.intent).setup()
        val scanner = scannerScreen.get()
        main.await { ProcessCameraProvider.getInstance(scanner).isDone }  // the camera comes up
        // The app link is URL-encoded inside the outer link's deep_link_value parameter; the
        // result must equal the whole outer string unchanged.
        val cartLink = "https://shop.onelink.example/qr?deep_link_value=" + Uri.encode("https://shop.app.example/open?link_type=cart")
        scanner.onScanned(cartLink)
        // A second code follows at once, but the result checked below is still the first code.
        scanner.onScanned("https://example.org/second-frame")
        assertTrue(scanner.isFinishing)
        val answer = shadowOf(scanner)
        assertEquals(cartLink, ScannerActivityContract().parseResult(answer.resultCode, answer.resultIntent))

        // The scanner's result is delivered to the main activity against the original request
        // intent, in the way the system would deliver it.
        shadowOf(main.activity).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        main.await { main.fragment("tag_card_main") != null }
        scannerScreen.pause().stop().destroy()

        // A second scan reads a link of no app host: it goes to the browser.
        main.activity.openQrScanner()
        val again = shadowOf(main.activity).nextStartedActivityForResult
        // The queue is cleared so that the next started activity read below is the browser intent
        // and not the scanner request.
        shadowOf(main.activity).clearNextStartedActivities()
        // The second scan is not run through the scanner: the result intent is built directly and
        // carries only the scanned-value extra.
        val other = Intent().putExtra(ScannerActivityContract.ARG_SCANNED_VALUE, "https://example.org/menu")
        shadowOf(main.activity).receiveResult(again.intent, Activity.RESULT_OK, other)
        main.settle()
        val browser = shadowOf(main.activity).nextStartedActivity
        assertNotNull(browser)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // startsWith is used instead of equals, so anything appended after the URL does not fail
        // the check.
        assertTrue(browser.dataString!!.startsWith("https://example.org/menu"))
    }
}
