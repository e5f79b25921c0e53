/*
 * An interface with no methods; TaskRepository implements it.
 */
package dranonor.travel.driver.data.task;

public interface TaskSource {
}
