/*
 * Walks every nested class of R by reflection to check that each id maps back to the resource of
 * the same type and name. It then loads a few resources to confirm their contents.
 */
package net.obvefen.alphaegg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdNamesTheResourceOfItsTypeAndName() throws Exception {
    int ids = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style fields in R use underscores where style names use dots, so Theme_App_SplashScreen
        // is looked up as Theme.App.SplashScreen.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        assertEquals("net.obvefen.alphaegg:" + type.getSimpleName() + "/" + name,
            resources.getResourceName(field.getInt(null)));
        ids++;
      }
    }
    // This fixed total changes whenever a resource is added or removed, so it must be updated
    // together with the resources.
    assertEquals(459, ids);
  }

  @Test
  public void idsLoadTheirValues() throws Exception {
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    try (InputStream font = resources.openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign)) {
      // read() returns -1 on the first call, so the raw font resource has no bytes.
      assertEquals(-1, font.read());
    }
    LayerDrawable splash = (LayerDrawable) resources.getDrawable(R.drawable.splashscreen, null);
    // The splash drawable is a two-layer list whose second layer is a bitmap.
    assertEquals(2, splash.getNumberOfLayers());
    assertTrue(splash.getDrawable(1) instanceof BitmapDrawable);
    assertTrue(resources.getDrawable(R.drawable.src_assets_bg, null) instanceof BitmapDrawable);
  }
}
