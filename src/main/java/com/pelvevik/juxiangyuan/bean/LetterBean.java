/*
 * An immutable wrapper for one name, set once in the constructor.
 */
package com.pelvevik.juxiangyuan.bean;

public class LetterBean {
    private String name;

    public LetterBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
