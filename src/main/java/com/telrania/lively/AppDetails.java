/*
 * Holds four app metadata strings set through setters; only version has a getter, so the other
 * three are readable only inside this package.
 */
package com.telrania.lively;

public class AppDetails {
    String version,title,description,subtitle;
    public String getVersion() {
        return version;
    }
    public void setDescription(String description){
        this.description = description;
    }
    public void setVersion(String version){
        this.version = version;
    }
    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }
    public void setTitle(String title){
        this.title = title;
    }
}
