// Stand-in for the host server's sign-in service: the current user is the operating-system user who runs the program.
package smartbi.usermanager;

public class UserManagerModule {
    private static final UserManagerModule INSTANCE = new UserManagerModule();

    public static UserManagerModule getInstance() {
        return INSTANCE;
    }

    public User getCurrentUser() {
        return new User();
    }

    public static class User {
        public String getAlias() {
            return System.getProperty("user.name");
        }
    }
}
