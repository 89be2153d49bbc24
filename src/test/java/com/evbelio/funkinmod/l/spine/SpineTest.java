/*
 * Drives the spine game and its level and menu screens under Robolectric's main looper, using the
 * game's own step constants to advance time. Covers a full song with taps, leaving the game
 * mid-song, the level screen's score and navigation, and the rating dialog on all three screens.
 * The preference files and the static mediaPlayer are shared state that the assertions read
 * directly.
 */
package com.evbelio.funkinmod.l.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.evbelio.funkinmod.Network;
import com.evbelio.funkinmod.R;
import com.evbelio.funkinmod.menus.MenusTest;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpineTest {
    /**
     * One step past the song. With 100 steps of 300 ms this is 30 300 ms: the first step runs 300
     * ms after onCreate, the 100th at 30 000 ms, and the extra step leaves room for the posted
     * SaveScoreRunnable.
     */
    private static final Duration WHOLE_SONG =
            Duration.ofMillis(SpineGameActivity.STEP_MILLIS * (SpineGameActivity.SONG_STEPS + 1));
    private static final List<Class<? extends Activity>> RATED =
            List.of(SpineGameActivity.class, SpineLevelActivity.class, SpineMenuActivity.class);

    @Before
    public void sounds() {
        // Runs before each test so that MediaPlayer.create can prepare the chill track.
        Network.knowSounds();
    }

    /**
     * -1 stands for a key never written, which lets a test prove that nothing was saved.
     */
    private static int stored(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, -1);
    }

    @Test
    public void levelPlaysTheChillTrackCountsTapsThenSavesAndOpensTheLevelScreen() {
        // The total is seeded at 120 so that adding the game's score shows: 120 plus 3 taps gives
        // 123.
        RuntimeEnvironment.getApplication().getSharedPreferences("allscore", Context.MODE_PRIVATE)
                .edit().putInt("allscore", 120).commit();
        SpineGameActivity game = Robolectric.buildActivity(SpineLevel.class).setup().get();
        // Runs the posted PlayChillMusicRunnable, so the player exists and plays before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpineGameActivity.mediaPlayer.isPlaying());
        assertTrue(SpineGameActivity.mediaPlayer.isLooping());
        // The taps happen before time advances, so all three are counted before the song ends.
        for (int i = 0; i < 3; i++) {
            game.findViewById(R.id.tap).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(WHOLE_SONG);
        // Progress stops at exactly SONG_STEPS, because step stops rescheduling once progress
        // reaches it.
        assertEquals(SpineGameActivity.SONG_STEPS, game.progressBar.getProgress());
        assertEquals(123, stored("allscore"));
        // "score" holds only this game's taps, while "allscore" accumulates across games.
        assertEquals(3, stored("score"));
        assertEquals(SpineLevelActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void leftGameStopsItsMusicAndSavesNothing() {
        ActivityController<SpineGameActivity> controller = Robolectric.buildActivity(SpineGameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // pause then stop follows the real lifecycle order. onStop releases the player and clears
        // the static field.
        controller.pause().stop();
        assertNull(SpineGameActivity.mediaPlayer);
        // step itself does not check stopped, so the song still runs to its end. The asserts show
        // that a left game saves nothing and opens no screen.
        shadowOf(Looper.getMainLooper()).idleFor(WHOLE_SONG);
        assertEquals(-1, stored("allscore"));
        assertEquals(-1, stored("score"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void levelScreenShowsLastScoreAndLeadsThroughTheMenuBackToTheGame() {
        RuntimeEnvironment.getApplication().getSharedPreferences("score", Context.MODE_PRIVATE)
                .edit().putInt("score", 42).commit();
        SpineLevelActivity level = Robolectric.buildActivity(SpineLevelActivity.class).setup().get();
        assertEquals("42", ((TextView) level.findViewById(R.id.tvScore)).getText().toString());
        assertEquals(SpineMenuActivity.class.getName(), MenusTest.clickAndNext(level, R.id.menu));
        // The menu is built separately, because clickAndNext returns only the name of the started
        // class.
        SpineMenuActivity menu = Robolectric.buildActivity(SpineMenuActivity.class).setup().get();
        assertEquals(SpineGameActivity.class.getName(), MenusTest.clickAndNext(menu, R.id.playbtn));
    }

    @Test
    public void eachSpineScreenThanksLowRatingsAndOpensTheMarketForHighOnes() {
        for (Class<? extends Activity> screen : RATED) {
            Activity low = Robolectric.buildActivity(screen).setup().get();
            // 3 stars is below the threshold of 4, so only a toast appears and no activity starts.
            MenusTest.submitRating(low, 3);
            assertEquals("Thanks for your valuable rating!!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(low).getNextStartedActivity());
            Activity high = Robolectric.buildActivity(screen).setup().get();
            MenusTest.submitRating(high, 4);
            // The market URI carries the package of the app under test.
            assertEquals("market://details?id=com.evbelio.funkinmod", shadowOf(high).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void eachSpineScreenFallsBackToTheWebStorePage() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.evbelio.funkinmod"));
        // Only the web intent is registered. With checkActivities on, starting the market intent
        // throws ActivityNotFoundException, and openStorePage falls back to the web address.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<? extends Activity> screen : RATED) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            MenusTest.submitRating(activity, 5);
            assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
