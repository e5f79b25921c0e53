/*
 * Login request message. The constructor fixes the type to LOGIN, copies AppConfig.appKey into
 * appid and records which side is connecting. The token stays null until setToken is called, so
 * callers must set it separately.
 */
package dranonor.travel.driver.socket.message;

import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.driver.socket.message.base.MessageType;

/**
 * 登录消息
 */
public class LoginMessage extends Message {
    private String token;
    private From from;
    private String appid;


    public LoginMessage(From from) {
        super.setType(MessageType.LOGIN);
        this.appid = AppConfig.appKey;
        this.from = from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Identifies which side is connecting; the constructor requires one value and setFrom can
     * replace it.
     */
    public enum From {
        PASSENGER,  //乘客
        DRIVER,     //司机
        SERVER;     //服务器
    }
}
