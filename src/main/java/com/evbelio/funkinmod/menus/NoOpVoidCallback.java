/*
 * ResultCallback for Void results; onError ignores every error passed to it.
 */
package com.evbelio.funkinmod.menus;

import callbacks.CallbackError;
import callbacks.ResultCallback;

public final class NoOpVoidCallback implements ResultCallback<Void> {
    @Override
    public final void onError(CallbackError error) {
        // no op
    }
}
