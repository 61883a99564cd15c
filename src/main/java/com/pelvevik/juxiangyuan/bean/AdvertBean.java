/*
 * Serializable type with no fields or methods.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class AdvertBean implements Serializable {
}
