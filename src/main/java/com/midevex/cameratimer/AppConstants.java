package com.midevex.cameratimer;

/**
 * Static mutable fields are shared process-wide and stay null until assigned.
 */
public final class AppConstants {
    public static String firstValue;
    public static String secondValue;
}
