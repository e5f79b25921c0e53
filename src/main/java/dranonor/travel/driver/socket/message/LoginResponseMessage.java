/*
 * Carries the server's answer to a push-channel login, which is a success flag and an explanatory
 * text, on top of the type and client id that Message holds.
 */
package dranonor.travel.driver.socket.message;

import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.driver.socket.message.base.MessageType;

/**
 * 登录应答
 */
public class LoginResponseMessage extends Message {

    /**
     * 登录是否成功
     */
    private boolean success;

    /**
     * 说明
     */
    private String msg;

    /**
     * The type is fixed at construction, so every instance reports LOGIN_RESPONSE however its
     * other fields are filled.
     */
    public LoginResponseMessage() {
        setType(MessageType.LOGIN_RESPONSE);
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
