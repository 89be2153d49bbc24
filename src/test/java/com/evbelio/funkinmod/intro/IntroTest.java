/*
 * Tests the two intro screens. The splash screen is expected to throw, yet its ads.json request
 * still reaches the stub server and fills the static ads list. The tap screen must start
 * MainMenuActivity, release its sound once playback is done, and consume the back key.
 */
package com.evbelio.funkinmod.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.evbelio.funkinmod.Network;
import com.evbelio.funkinmod.R;
import com.evbelio.funkinmod.menus.MainMenuActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import ads.AdsResponseListener;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Test
    public void splashRefusesThisPackageButItsAdsRequestReachesTheServer() throws Exception {
        Network.startServer();
        // ads is static and outlives single tests in the JVM. Without the clear, an earlier ad
        // would satisfy the wait at once.
        AdsResponseListener.ads.clear();
        // setup() throws here, but the request has already been queued, so its response still
        // arrives.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(SplashActivity.class).setup());
        // Polls up to 200 times at 50 ms intervals, about 10 s, idling the looper so Volley's
        // delivery runs.
        Network.awaitMain(() -> !AdsResponseListener.ads.isEmpty());
        assertEquals("Rhythm Battle", AdsResponseListener.ads.get(0).optString("name"));
    }

    @Test
    public void tapOpensMainMenuWithSoundThatIsReleasedAndBackIsConsumed() {
        Network.knowSounds();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer shadow in order of creation.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TapToBeginActivity activity = Robolectric.buildActivity(TapToBeginActivity.class).setup().get();
        activity.findViewById(R.id.taptobehin).performClick();
        // 61 s is longer than the 60 000 ms that knowSounds gives every sound, so the first player
        // has completed and must have reached END, that is, been released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // true from onKeyDown, with the activity not finishing, shows that back is consumed rather
        // than closing the screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }
}
