// Stand-in for the host server's catalog tree module interface.
package smartbi.catalogtree;

public interface ICatalogTreeModule {
}
