/*
 * Asks the user for Android runtime permissions on behalf of another activity and reports the
 * outcome through the activity result. A caller uses start, which packs the permissions and
 * rationale texts into the intent. onCreate drops permissions already granted, may show a
 * rationale dialog, and hands the rest to PermissionHelper. The system's answer arrives in
 * onRequestPermissionsResult. Every path, including declining the dialog or having nothing to
 * request, ends in finishWithResult, which closes this activity.
 */
package com.bralator.common.activities;

import permission.PermissionHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bralator.melmeno.R;

import java.util.ArrayList;

public class RequestPermissionActivity extends Activity {

    /**
     * Filled from the intent in onCreate and returned unchanged as grantedPermissions.
     */
    String[] permissions;
    String rationalTitle;
    String rationalContent;

    private void finishWithResult(int result, ArrayList<String> denied) {
        Intent i = new Intent();
        // Every caller passes a list, possibly empty, so this extra is always an array.
        i.putExtra("deniedPermissions", denied.toArray(new String[denied.size()]));
        i.putExtra("grantedPermissions", permissions);
        this.setResult(result, i);
        finish();
    }

    /**
     * Starts an activity that requests permissions and handles the result asynchronously. The calling activity will be answered through {@link Activity#onActivityResult(int, int, Intent)} and the result can contain the following extras:
     * <ul>
     * <li><i>deniedPermissions</i> A string array containing any requested permission that has been denied.</li>
     * <li><i>grantedPermissions</i> The string array of permissions that was passed to this call.</li>
     * </ul>
     */
    public static void start(Activity a, String[] permissions, String rationalTitle, String rationalContent, boolean forceRationalDialog) {
        Intent i = new Intent(a, RequestPermissionActivity.class);
        i.putExtra("permissions", permissions);
        i.putExtra("rationalTitle", rationalTitle);
        i.putExtra("rationalContent", rationalContent);
        i.putExtra("forceRationale", forceRationalDialog);
        // The caller receives the answer in onActivityResult under request code 1234.
        a.startActivityForResult(i, 1234);
    }

    private void requestPermissions(ArrayList<String> perm) {
        PermissionHelper.askForPermissions(this, perm.toArray(new String[perm.size()]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.permissions = getIntent().getStringArrayExtra("permissions");
        this.rationalTitle = getIntent().getStringExtra("rationalTitle");
        this.rationalContent = getIntent().getStringExtra("rationalContent");
        boolean displayRationale = getIntent().getBooleanExtra("forceRationale", false);

        ArrayList<String> perm = new ArrayList<>();
        // The permissions extra must be present. Only permissions not yet granted are collected,
        // and the rationale is switched on if any one of them warrants it.
        for (String p : this.permissions) {
            if (!PermissionHelper.isGranted(p)) {
                perm.add(p);
                if (!displayRationale && PermissionHelper.shouldShowRationale(this, p)) {
                    displayRationale = true;
                }
            }
        }

        if (perm.size() > 0) {
            // The dialog needs both texts. If either is empty, the request goes straight out even
            // when a rationale was forced; for example, a forced rationale with an empty title
            // requests at once.
            if (!displayRationale || TextUtils.isEmpty(rationalTitle) || TextUtils.isEmpty(rationalContent)) {
                requestPermissions(perm);
            } else {
                new AlertDialog.Builder(this).setTitle(rationalTitle).setMessage(rationalContent).setPositiveButton(R.string.COMMON_OK, (dialog, which) -> onRationaleAccepted(perm, dialog, which)).setNegativeButton(R.string.COMMON_CANCEL, (dialog, which) -> onRationaleDeclined(perm, dialog, which)).create().show();
            }
        } else {
            // Nothing is left to ask for, so the result is 0 with an empty denied list.
            finishWithResult(0, new ArrayList<>());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers with request code 9020 are handled here; any other code goes to the default
        // handling.
        if (requestCode == 9020) {
            int result = 0;
            ArrayList<String> deniedPermissions = new ArrayList<>();
            // The result stays 0 unless some entry was not granted, which sets it to -1. An empty
            // grantResults array ends with 0 and no denied permissions.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                    result = -1;
                }
            }
            finishWithResult(result, deniedPermissions);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void onRationaleAccepted(ArrayList<String> perm, DialogInterface dialog, int which) {
        requestPermissions(perm);
    }

    private void onRationaleDeclined(ArrayList<String> perm, DialogInterface dialog, int which) {
        // Declining the dialog reports every still-missing permission as denied.
        finishWithResult(-1, perm);
    }
}
