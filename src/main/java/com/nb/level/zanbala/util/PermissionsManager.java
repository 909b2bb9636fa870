package com.nb.level.zanbala.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限: asks the system only for the permissions not held yet.
 */
public class PermissionsManager {
    private static final String TAG = "PermissionsManager";
    private static final int REQUEST_CODE = 1;
    private static final PermissionsManager instance = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return instance;
    }

    /**
     * Permissions already held are skipped. A permission the manifest does not declare can never
     * be granted: action.onDenied gets it at once. When everything is held, action.onGranted runs
     * at once; otherwise the rest are requested with ActivityCompat.requestPermissions, whose
     * answer goes to the activity's onRequestPermissionsResult.
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> declared = declaredPermissions(activity);
        List<String> toRequest = new ArrayList<>();
        boolean denied = false;
        for (String permission : permissions) {
            Permissions result;
            if (!declared.contains(permission)) {
                result = Permissions.NOT_FOUND;
            } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                result = Permissions.GRANTED;
            } else {
                result = Permissions.DENIED;
            }
            if (result == Permissions.NOT_FOUND) {
                denied = true;
                if (action != null) {
                    action.onDenied(permission);
                }
            } else if (result == Permissions.DENIED) {
                toRequest.add(permission);
            }
        }
        if (!toRequest.isEmpty()) {
            ActivityCompat.requestPermissions(activity, toRequest.toArray(new String[toRequest.size()]), REQUEST_CODE);
        } else if (!denied && action != null) {
            action.onGranted();
        }
    }

    private static List<String> declaredPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package not found", e);
        }
        return new ArrayList<>();
    }
}
