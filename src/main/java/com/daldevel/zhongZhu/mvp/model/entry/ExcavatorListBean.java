/*
 * Describes one excavator as listed for a company: ids, code, type, bucket and fuel capacities,
 * photo and enable flag. It is a plain holder whose private fields are reached only through
 * matching getters and setters, with no validation.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class ExcavatorListBean {


    /**
     * id : 97bc97d332654549b4e9458f2fed5fe6
     * companyId : a72a317b198e4c4a944b8cd031ce1470
     * excavatorCode : 测试挖机编号001
     * excavatorRevert : 1吊
     * excavatorType : 测试挖机001
     * bucketCapacity : 1.0
     * fuelCapacity : 11.90
     * excavatorPhoto :
     * isEnable : 0
     */

    private String id;
    private String companyId;
    private String excavatorCode;
    private String excavatorRevert;
    private String excavatorType;
    /**
     * Capacities are doubles, so sample values 1.0 and 11.90 are held as numbers and 11.90 reads
     * back as 11.9.
     */
    private double bucketCapacity;
    private double fuelCapacity;
    /**
     * The sample shows an empty string, so test for empty text as well as null before loading a
     * photo.
     */
    private String excavatorPhoto;
    /**
     * A String here, unlike the int isEnable in ExcavatorDetailBean, so compare it as text such as
     * "0".
     */
    private String isEnable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getExcavatorCode() {
        return excavatorCode;
    }

    public void setExcavatorCode(String excavatorCode) {
        this.excavatorCode = excavatorCode;
    }

    public String getExcavatorRevert() {
        return excavatorRevert;
    }

    public void setExcavatorRevert(String excavatorRevert) {
        this.excavatorRevert = excavatorRevert;
    }

    public String getExcavatorType() {
        return excavatorType;
    }

    public void setExcavatorType(String excavatorType) {
        this.excavatorType = excavatorType;
    }

    public double getBucketCapacity() {
        return bucketCapacity;
    }

    public void setBucketCapacity(double bucketCapacity) {
        this.bucketCapacity = bucketCapacity;
    }

    public double getFuelCapacity() {
        return fuelCapacity;
    }

    public void setFuelCapacity(double fuelCapacity) {
        this.fuelCapacity = fuelCapacity;
    }

    public String getExcavatorPhoto() {
        return excavatorPhoto;
    }

    public void setExcavatorPhoto(String excavatorPhoto) {
        this.excavatorPhoto = excavatorPhoto;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }
}
