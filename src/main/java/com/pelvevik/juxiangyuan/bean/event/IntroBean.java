/*
 * Wraps a single intro string in a public field.
 */
package com.pelvevik.juxiangyuan.bean.event;

public class IntroBean {
    public String introStr;

    public IntroBean(String introStr) {
        this.introStr = introStr;
    }
}
