/*
 * Start command (not a test that surefire picks up by default): runs the app under Robolectric.
 * The splash screen's licence check refuses this build; the walk then begins behind it, at the
 * tap-to-begin screen, and follows each screen that a tap on its first clickable view starts.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbelio.funkinmod.Network;
import com.evbelio.funkinmod.intro.SplashActivity;
import com.evbelio.funkinmod.intro.TapToBeginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric simulates the activities, the views and the main looper on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The stub server must be running before any screen queues its Volley requests. knowSounds
        // lets MediaPlayer.create prepare the raw sounds.
        Network.startServer();
        Network.knowSounds();
        // The exception from the splash screen is printed instead of thrown, so the walk still
        // runs.
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
        } catch (RuntimeException refused) {
            System.out.println("SplashActivity refused: " + refused);
        }
        Activity activity = Robolectric.buildActivity(TapToBeginActivity.class).setup().get();
        // Visits at most four screens. The loop also ends when a screen has no clickable view or a
        // click starts nothing to follow.
        for (int step = 0; step < 4 && activity != null; step++) {
            System.out.println("== " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            print(root);
            // The search is depth first, so the first view with a listener in layout order is the
            // one tapped.
            View clickable = firstClickable(root);
            if (clickable == null) break;
            clickable.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component, such as a market URI, is printed and ends the walk,
            // because there is no class to build.
            if (next != null && next.getComponent() == null) System.out.println("  opens " + next);
            // The started intent is handed to the next activity so that any extras reach it.
            activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Prints every non-empty TextView in the tree, in depth-first order.
     */
    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static View firstClickable(View view) {
        // Only views with a listener set count. A view that is merely clickable in XML is passed
        // over.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
