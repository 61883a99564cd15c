/*
 * Holds one address entry (id, title, address and type), all set together by the constructor.
 */
package com.pelvevik.juxiangyuan.bean;

public class FriendsAddressBean {
    public String id;
    public String title;
    public String address;
    public String type;

    public FriendsAddressBean(String id, String title, String address, String type) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.type = type;
    }
}
