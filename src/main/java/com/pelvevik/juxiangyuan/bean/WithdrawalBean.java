/*
 * One withdrawal record: user id, amount, auditStatus and timestamps, all Strings, so money must
 * be parsed before sums and auditStatus compared as text.
 */
package com.pelvevik.juxiangyuan.bean;

public class WithdrawalBean {
    private String userId;
    private String money;
    private String auditStatus;
    private String createTime;
    private String updateTime;

    public String getUserId() {
        return userId;
    }

    public String getMoney() {
        return money;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
