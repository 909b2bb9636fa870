/*
 * Chooses between the back and front camera; BACK is declared first, so its ordinal is 0.
 */
package com.nb.level.zanbala.util;

public enum CameraFacing {
    /**
     * 后置
     */
    BACK,

    /**
     * 前置
     */
    FRONT;
}
