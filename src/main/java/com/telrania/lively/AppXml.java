package com.telrania.lively;

import com.parse.ParseClassName;

/**
 * The annotation ties this class to the Parse class named "AppXML". Fields are plain strings with
 * no validation. The url, author, appVersion, icon and label fields have setters but no getters
 * here.
 */
@ParseClassName("AppXML")
public class AppXml {

    private String appName;
    private String appId;
    private String category;
    private String appVersion;
    private String icon;
    private String status;
    private String url;
    private String author;
    private String appDescription;
    private String label;

    public String getCategory(){
        return category;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public String getAppName(){
        return appName;
    }

    public void setCategory(String category){
        this.category=category;
    }
    public String getStatus(){
        return status;
    }

    public void setAppName(String appName){
        this.appName = appName;
    }

    public String getAppId(){
        return appId;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getAppDescription(){
        return appDescription;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }
    public void setAppVersion(String appVersion){
        this.appVersion = appVersion;
    }
    public void setAuthor(String author){
        this.author = author;
    }
    public void setAppDescription(String appDescription){
        this.appDescription = appDescription;
    }
    public void setUrl(String url){
        this.url = url;
    }
    public void setIcon(String icon){
        this.icon = icon;
    }
}
