/*
 * Holds a key, label and value; only value has a getter, and the other two are write-only outside
 * the package.
 */
package com.telrania.lively;

public class ConfigItem {

    String key,value,label;
    public String getValue() {
        return value;
    }
    public void setValue(String value){
        this.value = value;
    }
    public void setLabel(String label){this.label = label;}
    public void setKey(String key){
        this.key = key;
    }
}
