/*
 * Shows the main menu and opens one of three guide screens per button: the activity registers
 * itself as the click listener of the download, install and launch-on-TV buttons, and onClick maps
 * the clicked view's id to the screen class it starts.
 */
package com.obberex.obberexGuide;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obberex.obberexGuide.activity.DownloadApkActivity;
import com.obberex.obberexGuide.activity.InstallApkActivity;
import com.obberex.obberexGuide.activity.LaunchOnTvActivity;

/** The menu of the three guide screens. */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_download_apk).setOnClickListener(this);
        findViewById(R.id.btn_install_apk).setOnClickListener(this);
        findViewById(R.id.btn_launch_on_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the download and install buttons falls through to LaunchOnTvActivity,
        // so only these three buttons should use this listener.
        Class<?> screen = view.getId() == R.id.btn_download_apk ? DownloadApkActivity.class
                : view.getId() == R.id.btn_install_apk ? InstallApkActivity.class
                : LaunchOnTvActivity.class;
        startActivity(new Intent(this, screen));
    }
}
