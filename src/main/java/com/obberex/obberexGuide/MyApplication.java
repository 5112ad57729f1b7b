/*
 * Keeps the running Application in a static field and builds one InterstitialManager at start-up,
 * which activities reach through getInstance().
 */
package com.obberex.obberexGuide;

import android.app.Application;

import app.guide.utils.ads.InterstitialManager;

public class MyApplication extends Application {

    public static MyApplication instance;
    public InterstitialManager adManager;

    /**
     * Gives null if called before onCreate has run.
     */
    public static MyApplication getInstance() {
        if (instance != null)
            return instance;
        else
            return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        adManager = new InterstitialManager(this);
    }
}
