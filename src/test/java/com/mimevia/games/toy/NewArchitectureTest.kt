/*
 * Checks that the launched root view uses Fabric exactly when the build enables the new
 * architecture, and the default UI manager otherwise.
 */
package com.mimevia.games.toy

import com.facebook.react.uimanager.common.UIManagerType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NewArchitectureTest {
  @Test
  fun rootViewIsFabricExactlyWhenTheNewArchitectureFlagIsOn() {
    // This follows the same build constant MainApplication reads, so the test holds under either
    // setting.
    val expected = if (BuildConfig.IS_NEW_ARCHITECTURE_ENABLED) UIManagerType.FABRIC else UIManagerType.DEFAULT
    assertEquals(expected, launch().second.uiManagerType)
  }
}
