/*
 * Checks two static helpers of BannerAdListener under Robolectric. resolve either hands back the
 * CancellableTask claimed by a DispatchedTask or builds a new one, and runOnMainThread posts its
 * work to the main looper. The first test builds tasks by hand, flags them finished or cancelled,
 * and compares results by identity, delegate and resumeMode.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import cancel.CancellableTask;
import continuation.TaskContinuation;
import dispatch.DispatchedTask;

@RunWith(RobolectricTestRunner.class)
public class BannerAdListenerTest {
    @Test
    public void resolveReusesOnlyALiveClaimedTask() {
        TaskContinuation plain = new TaskContinuation() { };
        // A continuation that is not a DispatchedTask is wrapped fresh, in mode 1.
        CancellableTask fresh = BannerAdListener.resolve(plain);
        assertSame(plain, fresh.delegate);
        assertEquals(1, fresh.resumeMode);

        // A DispatchedTask holding no task gets mode 2.
        assertEquals(2, BannerAdListener.resolve(new DispatchedTask(null)).resumeMode);

        CancellableTask finished = new CancellableTask(plain, 1);
        finished.finished = true;
        // A finished task is never handed back.
        assertNotSame(finished, BannerAdListener.resolve(new DispatchedTask(finished)));
        CancellableTask cancelled = new CancellableTask(plain, 1);
        cancelled.cancelled = true;
        assertEquals(2, BannerAdListener.resolve(new DispatchedTask(cancelled)).resumeMode);

        // A live task is returned once. The second resolve on the same DispatchedTask builds a new
        // wrapper around the DispatchedTask itself, in mode 2.
        CancellableTask live = new CancellableTask(plain, 1);
        DispatchedTask dispatched = new DispatchedTask(live);
        assertSame(live, BannerAdListener.resolve(dispatched));
        CancellableTask again = BannerAdListener.resolve(dispatched);
        assertNotSame(live, again);
        assertSame(dispatched, again.delegate);
        assertEquals(2, again.resumeMode);
    }

    @Test
    public void runOnMainThreadRunsOnlyWhenTheMainLooperTurns() {
        AtomicBoolean ran = new AtomicBoolean();
        BannerAdListener.runOnMainThread(() -> ran.set(true));
        // The flag is still false right after the call, so the runnable is posted, not run inline.
        // idle() then drains it.
        assertFalse(ran.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());
    }
}
