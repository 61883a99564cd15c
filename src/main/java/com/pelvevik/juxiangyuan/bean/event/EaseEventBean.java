/*
 * Pairs a content string with an EaseEvent, both kept as given in public fields.
 */
package com.pelvevik.juxiangyuan.bean.event;

import com.hyphenate.easeui.model.EaseEvent;

public class EaseEventBean {
    public String content;
    public EaseEvent event;

    public EaseEventBean(String content, EaseEvent event) {
        this.content = content;
        this.event = event;
    }
}
