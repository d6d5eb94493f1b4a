// Stand-in for the host server's catalog tree element.
package smartbi.catalogtree;

public interface ICatalogElement {
    String getId();

    String getName();
}
