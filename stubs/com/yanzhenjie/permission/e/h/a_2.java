/* Stand-in for the permission library: permission groups. */
package com.yanzhenjie.permission.e.h;

public class a_2 {
    /** The location group. */
    public static final String[] d = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
}
