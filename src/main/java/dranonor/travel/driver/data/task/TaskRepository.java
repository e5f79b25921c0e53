/*
 * An empty TaskSource implementation that adds no members.
 */
package dranonor.travel.driver.data.task;

public class TaskRepository implements TaskSource {

}
