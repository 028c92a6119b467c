/* Stand-in for AndroidX's FragmentActivity (with ComponentActivity): only the type; reportFullyDrawn comes from Activity. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
