// Stand-in for the com.hjq.permissions request callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some permissions are granted; all tells whether every requested one is. */
    void hasPermission(List<String> granted, boolean all);

    /** Some permissions are denied; never tells whether one of them was denied for good. */
    void noPermission(List<String> denied, boolean never);
}
