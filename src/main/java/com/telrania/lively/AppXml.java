/*
 * Holds one app record as separate strings: banner and icon addresses, a description, a status, a
 * package id and several write-only values. Each field is filled by its own setter and read back
 * through a getter where one exists. Nothing is computed or checked, so each value comes back
 * exactly as it was set.
 */
package com.telrania.lively;

import com.parse.ParseClassName;

/**
 * The annotation ties this class to the Parse class named "AppXML". Fields are plain strings with
 * no validation. The packageName, version, cta, refCode and framesType fields have setters but no
 * getters here.
 */
@ParseClassName("AppXML")
public class AppXml {

    private String bannerUrl;
    private String iconUrl;
    private String packageDesc;
    private String cta;
    private String refCode;
    private String status;
    private String packageName;
    private String version;
    private String packageId;
    private String framesType;

    public String getPackageDesc(){
        return packageDesc;
    }

    public void setFramesType(String framesType){
        this.framesType = framesType;
    }

    public String getBannerUrl(){
        return bannerUrl;
    }

    public void setPackageDesc(String packageDesc){
        this.packageDesc=packageDesc;
    }
    /**
     * Returns the status exactly as it was last set, or null if setStatus never ran, because no
     * default is assigned.
     */
    public String getStatus(){
        return status;
    }

    public void setBannerUrl(String bannerUrl){
        this.bannerUrl = bannerUrl;
    }

    public String getIconUrl(){
        return iconUrl;
    }

    public void setStatus(String status){
        this.status = status;
    }

    /**
     * Like every field here, this stays null until its setter is called.
     */
    public String getPackageId(){
        return packageId;
    }

    public void setIconUrl(String iconUrl){
        this.iconUrl = iconUrl;
    }
    public void setCta(String cta){
        this.cta = cta;
    }
    public void setVersion(String version){
        this.version = version;
    }
    public void setPackageId(String packageId){
        this.packageId = packageId;
    }
    public void setPackageName(String packageName){
        this.packageName = packageName;
    }
    public void setRefCode(String refCode){
        this.refCode = refCode;
    }
}
