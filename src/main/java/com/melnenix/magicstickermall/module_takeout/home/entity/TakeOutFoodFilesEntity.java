/*
 * Holds a shop's licence and business-registration values as plain strings. The getters and
 * setters read and write fields directly, so each value is null until set and is returned
 * unchanged. business_expiry_date is text, so comparing it with today's date requires the caller
 * to parse it and to handle null or badly formatted values.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

/**
 * 食品安全档案: the shop's licence data and images.
 */
public class TakeOutFoodFilesEntity {
    private String licence_no;
    private String leal_person;
    private String business_address;
    private String main_business;
    private String business_scope;
    private String business_expiry_date;
    /**
     * Each image field is a single string, so it holds one value. The class does not check that
     * either string is well formed.
     */
    private String business_license_image;
    private String licence_other_image;

    public String getLeal_person() {
        return leal_person;
    }

    public void setLeal_person(String leal_person) {
        this.leal_person = leal_person;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public String getMain_business() {
        return main_business;
    }

    public void setMain_business(String main_business) {
        this.main_business = main_business;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public String getBusiness_expiry_date() {
        return business_expiry_date;
    }

    public void setBusiness_expiry_date(String business_expiry_date) {
        this.business_expiry_date = business_expiry_date;
    }

    public String getBusiness_license_image() {
        return business_license_image;
    }

    public void setBusiness_license_image(String business_license_image) {
        this.business_license_image = business_license_image;
    }

    public String getLicence_other_image() {
        return licence_other_image;
    }

    public void setLicence_other_image(String licence_other_image) {
        this.licence_other_image = licence_other_image;
    }

    public String getLicence_no() {
        return licence_no;
    }

    public void setLicence_no(String licence_no) {
        this.licence_no = licence_no;
    }
}
