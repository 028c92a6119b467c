/* Stand-in for share_plus's Share: the activity and the application context it shares from. */
package share;

import android.app.Activity;
import android.content.Context;

public class AppContextHolder {
    public Activity activity;
    public Context context;
}
