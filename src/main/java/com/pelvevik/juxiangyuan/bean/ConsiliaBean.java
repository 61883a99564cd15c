/*
 * Read-only case record: patient details, image fields and a nested department reference. Nothing
 * here sets any field, so values arrive through reflection or stay null.
 */
package com.pelvevik.juxiangyuan.bean;

public class ConsiliaBean {
    private String id;
    private String updateTime;
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String patientPhone;
    private String patientDes;
    /**
     * Each image field is a single String; this class does no splitting or URL handling.
     */
    private String patientImages;
    private String prescriptionImages;
    /**
     * May be null, so check it before calling getName.
     */
    private CaseDepartmentEntity caseDepartmentEntity;

    public String getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientDes() {
        return patientDes;
    }

    public String getPatientImages() {
        return patientImages;
    }

    public String getPrescriptionImages() {
        return prescriptionImages;
    }

    public CaseDepartmentEntity getCaseDepartmentEntity() {
        return caseDepartmentEntity;
    }

    /**
     * Read-only id and name pair for the department.
     */
    public static class CaseDepartmentEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
