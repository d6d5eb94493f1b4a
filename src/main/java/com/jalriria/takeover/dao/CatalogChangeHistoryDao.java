/*
 * DAO for change-history records, keyed by a String ID, bound to the service's persistence module.
 */
package com.jalriria.takeover.dao;

import com.jalriria.takeover.pojo.CatalogChangeHistory;
import com.jalriria.takeover.service.CatalogTreeService;

import smartbi.repository.AbstractDAO;

public class CatalogChangeHistoryDao extends AbstractDAO<CatalogChangeHistory, String> {
    /**
     * 缺省构造函数
     */
    CatalogChangeHistoryDao() {
        // The DAO module must already be injected into the service when this runs.
        super(CatalogTreeService.getInstance().getDaoModule());
    }
}
