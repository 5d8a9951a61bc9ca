/*
 * Checks under Robolectric that the ApiModelHelper calls reach the platform objects they wrap: a
 * routing listener cast, a route discovery preference builder, a delegate-last class loader, a
 * window cutout mode and a view's gesture exclusion rects. Each block builds its own objects, so
 * none depends on another.
 */
package com.google.android.gms.common.util

import android.graphics.Rect
import android.media.AudioRouting
import android.view.WindowManager
import com.google.android.exoplayer2.ui.DefaultTimeBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiModelHelperTest {
    @Test
    fun theOutlinedCallsWorkOnThisPlatform() {
        val listener = AudioRouting.OnRoutingChangedListener { }
        assertSame(listener, ApiModelHelper.asRoutingChangedListener(listener))
        assertNull(ApiModelHelper.asRoutingChangedListener(null))
        // A value that is not a routing listener fails the cast with ClassCastException rather
        // than coming back as null.
        assertTrue(runCatching { ApiModelHelper.asRoutingChangedListener("no") }.exceptionOrNull() is ClassCastException)

        val preference = ApiModelHelper.createRouteDiscoveryPreferenceBuilder(listOf("media"), true).build()
        assertEquals(listOf("media"), preference.preferredFeatures)
        assertTrue(preference.shouldPerformActiveScan())

        val parent = javaClass.classLoader
        // Only the parent link is checked, so no classes are loaded through the new loader.
        assertSame(parent, ApiModelHelper.createDelegateLastClassLoader("", parent).parent)

        val params = WindowManager.LayoutParams()
        ApiModelHelper.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS)
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, params.layoutInDisplayCutoutMode)

        val timeBar = DefaultTimeBar(RuntimeEnvironment.getApplication())
        ApiModelHelper.setSystemGestureExclusionRects(timeBar, listOf(Rect(0, 0, 10, 10)))
        // The second call replaces the first list, so only the 20 by 20 rect remains on the time
        // bar.
        ApiModelHelper.setSystemGestureExclusionRects(timeBar, listOf(Rect(0, 0, 20, 20)))
        assertEquals(listOf(Rect(0, 0, 20, 20)), timeBar.systemGestureExclusionRects)
    }
}
