// Stand-in for the host server's module interface.
package smartbi.framework;

public interface IModule {
    void activate();
}
