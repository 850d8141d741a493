/*
 * Holds two mutable static strings shared through the class, never through instances.
 */
package com.midevex.cameratimer;

public final class AppConstants {
    public static String cameraFacing;
    public static String flashMode;
}
