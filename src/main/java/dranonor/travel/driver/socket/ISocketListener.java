/*
 * Callback that receives each incoming message as raw text.
 */
package dranonor.travel.driver.socket;

public interface ISocketListener {
    void onReceiveMessage(String message);
}
