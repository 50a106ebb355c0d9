/* Stand-in for FirebaseApp under its plain name; an l6.e_2 found by name, with data collection switch. */
package apps;

public class AppInstance extends l6.e_2 {
    public Boolean dataCollectionEnabled;

    public AppInstance(String name) {
        super(name);
    }

    public static AppInstance forName(String name) {
        synchronized (k) {
            l6.e_2 app = l.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return (AppInstance) app;
        }
    }

    public void setEnabled(Boolean enabled) {
        dataCollectionEnabled = enabled;
    }
}
