/*
 * Three states for the result of a request: success, error or still loading.
 */
package com.pelvevik.juxiangyuan.enums;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
