/*
 * Sorts a list in place by a named property. Every comparison calls the matching public
 * no-argument getter by reflection and compares the results as Comparable values.
 */
package com.pelvevik.juxiangyuan.util;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按对象的某个属性（通过 getXxx 读取）排序
 */
public class ListSortUtil {

    /**
     * @param field 属性名，如 "createTime"
     * @param asc   true 升序，false 降序
     */
    public static <T> void sort(List<T> list, final String field, final boolean asc) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first letter is upper-cased, so createTime becomes getCreateTime. An empty
        // field name throws here.
        final String getter = "get" + field.substring(0, 1).toUpperCase() + field.substring(1);
        Collections.sort(list, new Comparator<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(T a, T b) {
                try {
                    // The getter is looked up again on the first argument's runtime class for
                    // every comparison.
                    Method method = a.getClass().getMethod(getter);
                    Comparable<Object> va = (Comparable<Object>) method.invoke(a);
                    Comparable<Object> vb = (Comparable<Object>) method.invoke(b);
                    int result;
                    if (va == null || vb == null) {
                        // Nulls sort before any value in ascending order and after all values in
                        // descending order, because the sign flip below applies to them as well.
                        result = va == null ? (vb == null ? 0 : -1) : 1;
                    } else {
                        result = va.compareTo(vb);
                    }
                    return asc ? result : -result;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
    }
}
