/*
 * Robolectric checks that the package's launch intent opens MainActivity and that, once resumed,
 * the activity runs in AppTheme. It also checks that the manifest keeps the splash theme and that
 * the app label comes from app_name.
 */
package net.obvefen.alphaegg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityInTheAppTheme() throws Exception {
    PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    Intent launch = packageManager.getLaunchIntentForPackage("net.obvefen.alphaegg");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    // setup() drives the activity through create, start and resume, so onCreate's setTheme has
    // already run when the theme is read.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertTrue(activity.isResumed());
    TypedValue value = new TypedValue();
    // Passing true follows references, so data ends up as the resolved colour int rather than a
    // colour resource id.
    assertTrue(activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true));
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
    Resources.Theme appTheme = activity.getResources().newTheme();
    appTheme.applyStyle(R.style.AppTheme, true);
    // Comparing against a fresh theme built from AppTheme proves that the runtime theme replaced
    // the splash theme.
    assertEquals(windowBackground(appTheme), windowBackground(activity.getTheme()));

    // Reads the theme declared in the manifest, which setTheme never changes, so it still names
    // the splash style.
    int splash = packageManager.getActivityInfo(launch.getComponent(), 0).theme;
    assertEquals(R.style.Theme_App_SplashScreen, splash);
    Resources.Theme splashTheme = activity.getResources().newTheme();
    splashTheme.applyStyle(splash, true);
    assertEquals(R.drawable.splashscreen, windowBackground(splashTheme));

    assertEquals(R.string.app_name, activity.getApplicationInfo().labelRes);
    assertEquals(activity.getString(R.string.app_name),
        activity.getApplicationInfo().loadLabel(packageManager).toString());
  }

  /**
   * Passing false leaves references unresolved, so data is the drawable's resource id, for example
   * R.drawable.splashscreen, and not a loaded value.
   */
  private static int windowBackground(Resources.Theme theme) {
    TypedValue value = new TypedValue();
    assertTrue(theme.resolveAttribute(android.R.attr.windowBackground, value, false));
    return value.data;
  }
}
