/*
 * Shows the owner's progress value on its progress bar, reading it when run rather than when
 * created.
 */
package app.spine;

import com.evbelio.funkinmod.l.spine.SpineGameActivity;

public final class UpdateProgressRunnable implements Runnable {
    public final SpineGameActivity owner;

    public UpdateProgressRunnable(SpineGameActivity owner) { this.owner = owner; }

    @Override
    public final void run() { owner.progressBar.setProgress(owner.progress); }
}
