/*
 * Plain holder for the server's outer response envelope: a return code, a message, and the data
 * part kept as a raw string so each caller can parse it into its own type later.
 */
package dranonor.travel.network;

/**
 * 服务器返回的外层实体：{"returnCode":10000,"msg":"..","data":..}，data 保留为原始 json 字符串。
 */
public class RequestBean {

    private int returnCode;
    private String msg;
    private String data;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
