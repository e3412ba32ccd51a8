package com.mivonia.telugukeyboard.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Asks for the draw-over-other-apps permission that the help dialog needs, and stores
 * "alertwindowpermission" true once it is granted so that the keyboard stops asking.
 */
public class alertWindowPermission extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Settings.canDrawOverlays(this)) {
            done();
        } else {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        done();
    }

    private void done() {
        if (Settings.canDrawOverlays(this))
            getSharedPreferences("telugu", MODE_PRIVATE).edit().putBoolean("alertwindowpermission", true).apply();
        finish();
    }
}
