// Stand-in for the YouTube Android Player API's check result (a host service, not served here).
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, SERVICE_DISABLED, SERVICE_INVALID;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_DISABLED;
    }

    /** Says what is wrong; its button starts, for a result, what installs or enables YouTube. */
    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        String youtube = YouTubeApiServiceUtil.YOUTUBE_PACKAGE;
        final Intent intent = this == SERVICE_MISSING
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + youtube))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + youtube));
        return new AlertDialog.Builder(activity).setMessage("YouTube app: " + this)
                .setPositiveButton("Fix", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(intent, requestCode);
                    }
                }).create();
    }
}
