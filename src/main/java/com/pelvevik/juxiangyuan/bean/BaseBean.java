/*
 * Empty Serializable base type whose one member fixes serialVersionUID at 1.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
