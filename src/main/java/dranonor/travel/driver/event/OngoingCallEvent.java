/*
 * Declares no fields or methods, so an instance carries nothing beyond its class.
 */
package dranonor.travel.driver.event;

public class OngoingCallEvent {
}
