/*
 * Hosts a React Native screen, giving its delegate the component name below and whether the Fabric
 * renderer is enabled.
 */
package com.mimevia.games.toy

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {
  /**
   * Must match the component name the JavaScript side registers.
   */
  override fun getMainComponentName(): String = "toy"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
}
