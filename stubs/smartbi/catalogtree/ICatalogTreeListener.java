// Stand-in for the host server's catalog tree event listener.
package smartbi.catalogtree;

public interface ICatalogTreeListener {
    void onCatalogElementCreated(ICatalogElement element);
    void onCatalogElementUpdated(ICatalogElement element);
    void onCatalogElementDeleting(ICatalogElement element);
    void onCatalogElementDeleted(ICatalogElement element);
    void onCatalogElementDeleteWithTable(ICatalogElement element, boolean containTable);
    void onCatalogElementMoved(String nodeId, String originalParentId, String destParentId);
}
