/*
 * Connection contract returned by the socket factory: opening, closing and state checks, timer
 * liveness checks, and sending text or serialized messages.
 */
package dranonor.travel.driver.socket;

import dranonor.travel.driver.client.message.AndaMessage;

public interface ISocket {

    boolean isSocketOpen();

    void connectSocket() throws Exception;

    void closeSocket();

    boolean timerOperation();

    boolean isAlive();

    void sendMessage(String message);

    void sendMessage(AndaMessage andaMessage);

    void setSocketListener(ISocketListener listener);
}
