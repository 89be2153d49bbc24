/*
 * Tests the menu screens, the more-apps list, the rating dialog and the promo banner under
 * Robolectric. Before each test the static ads list holds exactly one ad, so banners load without
 * the network. clickAndNext and submitRating are public helpers that SpineTest also uses. The
 * app-list tests start the stub server and wait on the main looper through Network.awaitMain,
 * counting Volley dispatcher threads to see the request queue stop.
 */
package com.evbelio.funkinmod.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NetworkDispatcher;
import com.evbelio.funkinmod.Network;
import com.evbelio.funkinmod.R;
import com.evbelio.funkinmod.l.ataei2.Ataei2Level;
import com.evbelio.funkinmod.l.atari.AtariLevel;
import com.evbelio.funkinmod.l.demogorgon.DemogorgonLevel;
import com.evbelio.funkinmod.l.mike.MikeLevel;
import com.evbelio.funkinmod.l.spine.SpineLevel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ads.AdsResponseListener;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * The market page of the app's own package, opened by ratings of 4 or more.
     */
    private static final String MARKET = "market://details?id=com.evbelio.funkinmod";

    @Before
    public void oneAd() throws Exception {
        // Cleared first so that ads.get(0) is this ad whatever ran before.
        AdsResponseListener.ads.clear();
        AdsResponseListener.ads.add(new JSONObject("{\"name\":\"Rhythm Battle\",\"package\":\"com.example.rhythmbattle\"}"));
    }

    /**
     * Clicks the view and reads the intent it started. An explicit intent gives the target class
     * name; one without a component, such as a store page, gives its data URI. The click must
     * start something, because a null intent is dereferenced.
     */
    public static String clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    /** Opens the screen's rating dialog, sets the stars and presses submit. */
    public static Dialog submitRating(Activity activity, float stars) {
        activity.findViewById(R.id.rate).performClick();
        // The latest dialog is the one the rate button just built.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(stars);
        dialog.findViewById(R.id.submit).performClick();
        // Every submit must dismiss the dialog, whatever the rating.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void mainMenuShowsSavedTotalOpensLevelSelectAndAppListAndConsumesBack() {
        // The saved total is seeded so the test can check that the main menu shows it unchanged.
        RuntimeEnvironment.getApplication().getSharedPreferences("allscore", Context.MODE_PRIVATE)
                .edit().putInt("allscore", 1250).commit();
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals("1250", ((TextView) activity.findViewById(R.id.tvScore)).getText().toString());
        // Each click is checked on its own, because getNextStartedActivity consumes the intent it
        // returns.
        assertEquals(LevelSelectActivity.class.getName(), clickAndNext(activity, R.id.playbtn));
        assertEquals(AppListActivity.class.getName(), clickAndNext(activity, R.id.moreapps));
        // true means back is consumed instead of closing the menu.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void levelSelectOpensSongsFullWeekAndMenu() {
        LevelSelectActivity activity = Robolectric.buildActivity(LevelSelectActivity.class).setup().get();
        assertEquals(MusicSelectActivity.class.getName(), clickAndNext(activity, R.id.music));
        assertEquals(FullWeekLevel.class.getName(), clickAndNext(activity, R.id.fullweek));
        assertEquals(MainMenuActivity.class.getName(), clickAndNext(activity, R.id.menu));
    }

    @Test
    public void songSelectOpensEachSongsLevelAndMenu() {
        MusicSelectActivity activity = Robolectric.buildActivity(MusicSelectActivity.class).setup().get();
        assertEquals(AtariLevel.class.getName(), clickAndNext(activity, R.id.disturbance_music));
        assertEquals(DemogorgonLevel.class.getName(), clickAndNext(activity, R.id.updsidedown_music));
        assertEquals(Ataei2Level.class.getName(), clickAndNext(activity, R.id.withoutatrace_music));
        assertEquals(MikeLevel.class.getName(), clickAndNext(activity, R.id.dungeoncrawlers_music));
        assertEquals(SpineLevel.class.getName(), clickAndNext(activity, R.id.spinechill_music));
        assertEquals(MainMenuActivity.class.getName(), clickAndNext(activity, R.id.menu));
    }

    @Test
    public void appListShowsTheServersAppsConsumesBackAndStopsItsQueue() throws Exception {
        Network.startServer();
        // Counts Volley dispatcher threads before the screen opens, so the end can check that the
        // ones its queue started have gone.
        long dispatchers = networkDispatchers();
        ActivityController<AppListActivity> controller = Robolectric.buildActivity(AppListActivity.class).setup();
        AppListActivity activity = controller.get();
        // adapter is set only by the response listener, so waiting for it waits for a delivered
        // response.
        Network.awaitMain(() -> activity.adapter != null);
        // The stub server's list has three entries, and each becomes both a stored app and a row.
        assertEquals(3, activity.apps.size());
        assertEquals(3, activity.downAppsList.getAdapter().getItemCount());
        assertEquals(MainMenuActivity.class.getName(), clickAndNext(activity, R.id.menu));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        controller.destroy();
        // Passes only once the dispatcher count is back to its starting value after destroy,
        // within the polling limit of about 10 s.
        Network.awaitMain(() -> networkDispatchers() == dispatchers);
    }

    private static long networkDispatchers() {
        // Volley's NetworkDispatcher is a Thread subclass, so instanceof picks out its threads
        // from all live ones.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void appListFailureIsLoggedAndLeavesTheListEmpty() throws Exception {
        Network.startServer();
        File json = new File("stubs/server/more_apps.json");
        File away = new File("target/more_apps.json");
        // Moves the stub file out so the request fails and the error listener runs.
        Files.move(json.toPath(), away.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try {
            AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
            // The log entry under the error listener's tag is the sign that the failure was
            // handled.
            Network.awaitMain(() -> !ShadowLog.getLogsForTag("AppListErrorListener").isEmpty());
            assertTrue(activity.apps.isEmpty());
            // adapter stays null because only the success path creates it.
            assertNull(activity.adapter);
        } finally {
            // Restores the file in finally, so later tests find it even when an assert fails.
            Files.move(away.toPath(), json.toPath());
        }
    }

    @Test
    public void lowRatingThanksOnEveryMenu() {
        for (Class<? extends Activity> menu : List.of(MainMenuActivity.class, LevelSelectActivity.class,
                MusicSelectActivity.class, AppListActivity.class)) {
            Activity activity = Robolectric.buildActivity(menu).setup().get();
            // 3.5 stars is still below 4, so half stars under the threshold also only thank.
            submitRating(activity, 3.5f);
            assertEquals("Thanks for your valuable rating!!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void highRatingOpensTheMarketPageOnEveryMenu() {
        for (Class<? extends Activity> menu : List.of(MainMenuActivity.class, LevelSelectActivity.class,
                MusicSelectActivity.class, AppListActivity.class)) {
            Activity activity = Robolectric.buildActivity(menu).setup().get();
            // 4 is the lowest rating that opens the market page.
            submitRating(activity, 4);
            assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void highRatingFallsBackToTheWebPageWhenNothingHandlesTheMarket() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.evbelio.funkinmod"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(web, new ResolveInfo());
        // With only the web intent resolvable, the market intent throws ActivityNotFoundException
        // and the fallback web address is started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        submitRating(activity, 5);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void laterAndCloseOnlyDismiss() {
        // Runs the same check for both buttons, each on a fresh menu.
        for (int button : new int[] {R.id.tvLater, R.id.ivClose}) {
            MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
            activity.findViewById(R.id.rate).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // No toast and no started activity show that these buttons only dismiss.
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void bannerShowsTheFirstAdAndItsClickOpensThatAdsStorePage() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        TextView banner = activity.findViewById(R.id.banner_view);
        assertEquals("Rhythm Battle", banner.getText().toString());
        // The banner opens the ad's package, not the app's own.
        assertEquals("market://details?id=com.example.rhythmbattle", clickAndNext(activity, R.id.banner_view));
        // The banner's listener logs under AdLog: the first entry comes from loading at setup, the
        // latest from the click.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdLog");
        assertEquals("banner loaded.", logs.get(0).msg);
        assertEquals("banner clicked.", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void bannerReportsFailureWithoutAds() {
        // With no ads the banner takes its failure path: its click listener is cleared and a
        // failure is logged.
        AdsResponseListener.ads.clear();
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // setOnClickListener(null) leaves no listener, so the banner does nothing when tapped.
        assertFalse(activity.findViewById(R.id.banner_view).hasOnClickListeners());
        assertTrue(ShadowLog.getLogsForTag("AdLog").get(0).msg.startsWith("banner failed to load"));
    }
}
