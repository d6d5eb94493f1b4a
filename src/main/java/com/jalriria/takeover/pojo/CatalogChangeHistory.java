/*
 * Holds one catalog change record as three strings (id, data, operation), filled only through
 * setters; the class itself offers no way to read them back.
 */
package com.jalriria.takeover.pojo;

/**
 * 资源目录变更记录，对应表 t_ext_catalog_change_history（映射见 CatalogChangeHistory.hbm.xml）
 */
public class CatalogChangeHistory {
    private String id;
    private String data;
    private String operation;

    public void setId(String id) {
        this.id = id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
