package com.lorridor.database.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class KeyValue {
    @Id
    private String key;
    private String value;

    @Generated
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Generated
    public KeyValue() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
