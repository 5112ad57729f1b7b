/*
 * Ends the app by killing its own process at once, skipping the usual activity shutdown.
 */
package com.obberex.obberexGuide;

import android.os.Process;

/** Ends the app. */
public final class AppExit {

    private AppExit() {
    }

    /** Ends the app's process. */
    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
