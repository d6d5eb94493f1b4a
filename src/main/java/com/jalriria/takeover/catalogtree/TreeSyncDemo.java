/*
 * Listens for catalog tree events and writes one change-history record per event through the
 * shared DAO. Element events go through recordInformation, which stores an operation label and the
 * element converted to JSON. Moves are built directly and store the current user's alias, a
 * timestamp and the three node IDs as JSON. Each record gets a fresh random UUID as its key, so
 * repeated events for the same element give separate rows.
 */
package com.jalriria.takeover.catalogtree;

import com.jalriria.takeover.dao.CatalogChangeHistoryDAOFactory;
import com.jalriria.takeover.dao.CatalogChangeHistoryDao;
import com.jalriria.takeover.pojo.CatalogChangeHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import smartbi.catalogtree.ICatalogElement;
import smartbi.catalogtree.ICatalogTreeListener;
import smartbi.net.sf.json.JSONObject;
import smartbi.usermanager.UserManagerModule;

public class TreeSyncDemo implements ICatalogTreeListener {

    /**
     * Set when the listener is constructed; the factory's single DAO is built from
     * CatalogTreeService's DAO module, so that module must be set before the first listener is
     * created.
     */
    private CatalogChangeHistoryDao dao = CatalogChangeHistoryDAOFactory.getCATALOGCHANGEHISTORY();

    /**
     * 新建资源成功时
     */
    @Override
    public void onCatalogElementCreated(ICatalogElement element) {
        recordInformation("新建资源成功", element);
    }

    /**
     * 删除实际表
     */
    @Override
    public void onCatalogElementDeleteWithTable(ICatalogElement element, boolean containTable) {
        // containTable picks the label: true records the physical-table deletion, false records it
        // with the same label as an ordinary deletion.
        recordInformation(containTable ? "删除实际表" : "删除资源成功", element);

    }

    /**
     * 删除资源成功时
     */
    @Override
    public void onCatalogElementDeleted(ICatalogElement element) {
        recordInformation("删除资源成功", element);
    }

    /**
     * 准备删除资源
     */
    @Override
    public void onCatalogElementDeleting(ICatalogElement element) {
        recordInformation("准备删除资源", element);
    }


    /**
     * 更改资源目录
     */
    @Override
    public void onCatalogElementMoved(String nodeId, String originalParentId, String destParentId) {
        CatalogChangeHistory catalogChangeHistory = new CatalogChangeHistory();

        // A random UUID key means no two move events collide, even for the same node and parents.
        catalogChangeHistory.setId(UUID.randomUUID().toString());
        catalogChangeHistory.setOperation("更改资源目录成功");

        JSONObject data = new JSONObject();

        // 获取当前登录的用户信息
        UserManagerModule userManagerModule = UserManagerModule.getInstance();
        data.put("author", userManagerModule.getCurrentUser().getAlias());

        // A new formatter on each call, since SimpleDateFormat is not thread-safe; the pattern
        // gives the server's local time to the second on a 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        data.put("createdDate", simpleDateFormat.format(new Date()));

        data.put("被移动的资源ID", nodeId);
        data.put("资源被移动前的父资源ID", originalParentId);
        data.put("资源被移动之后的父资源ID", destParentId);

        // The JSON goes into c_data, which the upgrade task creates as a CLOB.
        catalogChangeHistory.setData(data.toString());

        dao.save(catalogChangeHistory);

    }


    /**
     * 修改资源成功时
     */
    @Override
    public void onCatalogElementUpdated(ICatalogElement element) {
        recordInformation("修改资源成功", element);
    }

    /**
     * 记录信息逻辑
     */
    private void recordInformation(String operation, ICatalogElement element) {
        CatalogChangeHistory catalogChangeHistory = new CatalogChangeHistory();

        catalogChangeHistory.setId(UUID.randomUUID().toString());
        catalogChangeHistory.setOperation(operation);

        // The element's bean properties become the JSON fields, so what is stored depends on the
        // getters of the element's class.
        JSONObject elementJson = JSONObject.fromBean(element);

        catalogChangeHistory.setData(elementJson.toString());

        dao.save(catalogChangeHistory);
    }
}
