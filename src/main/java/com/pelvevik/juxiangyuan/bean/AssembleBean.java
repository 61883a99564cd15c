/*
 * The outer class has no fields of its own and only holds the nested ListBean. ListBean is a
 * read-only entry with image, label, name, rank and school strings.
 */
package com.pelvevik.juxiangyuan.bean;

public class AssembleBean {
    public static class ListBean {
        private String img;
        /**
         * isFan and rank are strings, so tests on them compare text, not booleans or numbers.
         */
        private String isFan;
        private String label;
        private String name;
        private String rank;
        private String school;

        public String getImg() {
            return img;
        }

        public String getIsFan() {
            return isFan;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getRank() {
            return rank;
        }

        public String getSchool() {
            return school;
        }
    }
}
