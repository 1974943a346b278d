package com.mimevia.games.toy

import android.app.Activity
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Starts the app as Android's launcher does, from the launch intent of the package, and returns the activity and
 * its root view. React Native's native runtime cannot load on the JVM: the app runs as far as creating the React
 * context, and React Native's static state then stays behind, so each test class that launches runs in a JVM of
 * its own.
 */
fun launch(): Pair<Activity, ReactRootView> {
  SoLoader.setInTestMode() // before the Application is created, whose onCreate initialises SoLoader
  val app = RuntimeEnvironment.getApplication()
  val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
  val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
  val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
  return activity to activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LaunchTest {
  @Test
  fun launcherShowsTheReactRootViewForToyUnderAppTheme() {
    val (activity, rootView) = launch()
    assertEquals("toy", rootView.jsModuleName)
    assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
    assertEquals(activity.getString(R.string.app_name), activity.title.toString())
    // What a release build loads: the JavaScript bundle that registers "toy"
    assertTrue(activity.assets.open("index.android.bundle").reader().readText().contains("registerComponent('toy'"))
  }
}
