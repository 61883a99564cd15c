/*
 * Holds one page of settlement records, each pairing a summed amount with a time as text, under
 * int paging counters.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

/**
 * 结款记录实体bean
 */

public class LandCloseAccountBean {

    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<CloseAccount> list;

    public static class CloseAccount {

        public String jiesuanPriceSum;
        public String time;
    }
}
