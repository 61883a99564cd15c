/*
 * Class with no fields or methods.
 */
package com.pelvevik.juxiangyuan.bean;

public class CircleItem {
}
