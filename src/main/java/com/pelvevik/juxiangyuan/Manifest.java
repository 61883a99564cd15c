/*
 * Exposes one custom permission name as a string constant for code to reference.
 */
package com.pelvevik.juxiangyuan;

public final class Manifest {
    public static final class permission {
        public static final String juxiangyuan = "getui.permission.GetuiService.com.pelvevik.juxiangyuan";
    }
}
