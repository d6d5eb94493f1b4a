/*
 * Holds the one DAO instance, created once when this class loads.
 */
package com.jalriria.takeover.dao;

public class CatalogChangeHistoryDAOFactory {

    private static CatalogChangeHistoryDao CATALOGCHANGEHISTORY = new CatalogChangeHistoryDao();

    public static CatalogChangeHistoryDao getCATALOGCHANGEHISTORY() {
        return CATALOGCHANGEHISTORY;
    }
}
