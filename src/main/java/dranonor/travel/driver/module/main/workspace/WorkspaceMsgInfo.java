/*
 * Carries the maintenance count that the workspace fragment posts on the default EventBus.
 */
package dranonor.travel.driver.module.main.workspace;

public class WorkspaceMsgInfo {

    private int count;

    public WorkspaceMsgInfo(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
