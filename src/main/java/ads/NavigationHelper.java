/*
 * Starts a screen from another one; the menus use its single instance.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

public final class NavigationHelper {
    public static final NavigationHelper INSTANCE = new NavigationHelper();

    public final void navigateTo(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }
}
