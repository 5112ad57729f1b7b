package com.obberex.obberexGuide;

import android.os.Process;

/** Ends the app. */
public final class f {

    private f() {
    }

    /** Ends the app's process. */
    public static void a() {
        Process.killProcess(Process.myPid());
    }
}
