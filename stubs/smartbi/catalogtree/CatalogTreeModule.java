// Stand-in for the host server's catalog tree module: it keeps the listeners that the host notifies.
package smartbi.catalogtree;

import java.util.ArrayList;
import java.util.List;

public class CatalogTreeModule implements ICatalogTreeModule {
    private final List<ICatalogTreeListener> listeners = new ArrayList<>();

    public void addCatalogTreeListener(ICatalogTreeListener listener) {
        listeners.add(listener);
    }

    public List<ICatalogTreeListener> getCatalogTreeListeners() {
        return listeners;
    }
}
