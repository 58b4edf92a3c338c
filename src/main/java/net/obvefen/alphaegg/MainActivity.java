/*
 * Swaps the manifest's splash theme for the app theme before the base class builds the activity
 * window.
 */
package net.obvefen.alphaegg;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The manifest's splash theme shows while the app starts; the app's own theme takes over here.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
