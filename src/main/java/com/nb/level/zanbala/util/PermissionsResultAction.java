package com.nb.level.zanbala.util;

/**
 * What to do once PermissionsManager knows the result of a request.
 */
public abstract class PermissionsResultAction {

    /**
     * Every permission asked for is held.
     */
    public abstract void onGranted();

    /**
     * permission is not held and cannot be asked for (it is not declared in the manifest).
     */
    public abstract void onDenied(String permission);
}
