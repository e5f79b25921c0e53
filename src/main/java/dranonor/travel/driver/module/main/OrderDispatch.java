/*
 * Holds one process-wide dispatching flag. The nested holder class creates the single instance on
 * the first getInstance call, through JVM class initialization.
 */
package dranonor.travel.driver.module.main;

public class OrderDispatch {
    /**
     * Starts false and can be read or written directly or through the accessors.
     */
    public boolean dispatching = false;

    public static OrderDispatch getInstance() {
        return SingleClass.instance;
    }

    public void setDispatching(boolean dispatching) {
        this.dispatching = dispatching;
    }

    public boolean getDispatching() {
        return this.dispatching;
    }

    private static class SingleClass {
        private static OrderDispatch instance = new OrderDispatch();
    }
}
