/*
 * Singleton module that wires the change-history feature into the host framework. The DAO and
 * catalog tree modules are injected through the setters, and activate() then registers the
 * CatalogChangeHistory entity with the DAO module and attaches a new TreeSyncDemo listener, so
 * both setters must run before activate().
 */
package com.jalriria.takeover.service;

import com.jalriria.takeover.catalogtree.TreeSyncDemo;
import com.jalriria.takeover.pojo.CatalogChangeHistory;

import smartbi.catalogtree.CatalogTreeModule;
import smartbi.catalogtree.ICatalogTreeModule;
import smartbi.framework.IModule;
import smartbi.repository.IDAOModule;

public class CatalogTreeService implements IModule {
    private static CatalogTreeService _instance;
    /**
     * 数据持久化接口
     */
    private IDAOModule daoModule;

    public ICatalogTreeModule getCatalogTreeModule() {
        return catalogTreeModule;
    }

    public void setCatalogTreeModule(ICatalogTreeModule catalogTreeModule) {
        this.catalogTreeModule = catalogTreeModule;
    }

    private ICatalogTreeModule catalogTreeModule;


    public IDAOModule getDaoModule() {
        return daoModule;
    }

    public void setDaoModule(IDAOModule daoModule) {
        this.daoModule = daoModule;
    }

    private CatalogTreeService() {
    }

    public static CatalogTreeService getInstance()
    {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads from both constructing it.
        if (_instance == null)
        {
            synchronized (CatalogTreeService.class)
            {
                if (_instance == null)
                {
                    _instance = new CatalogTreeService();
                }
            }
        }

        return _instance;
    }


    @Override
    public void activate() {
        // Building the listener here also creates the shared DAO, which reads daoModule; the cast
        // requires the injected tree module to be a CatalogTreeModule.
        daoModule.addPOJOClass(CatalogChangeHistory.class);

        ((CatalogTreeModule) catalogTreeModule).addCatalogTreeListener(new TreeSyncDemo());
    }
}
