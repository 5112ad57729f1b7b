// Stand-in for the support library's activity: a platform Activity whose support action bar is
// the platform action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
  /**
   * Returns the platform ActionBar here, unlike AppCompat, which returns its own ActionBar type.
   */
  public ActionBar getSupportActionBar() {
    return getActionBar();
  }
}
