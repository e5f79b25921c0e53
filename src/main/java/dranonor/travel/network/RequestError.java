/*
 * Unchecked exception carrying a whole response envelope; its message is the envelope's msg, and
 * every getter reads straight through to the wrapped bean, which must be non-null.
 */
package dranonor.travel.network;

/**
 * 服务器返回非成功码时抛出，带着整个外层实体。
 */
public class RequestError extends RuntimeException {

    private final RequestBean bean;

    public RequestError(RequestBean bean) {
        super(bean.getMsg());
        this.bean = bean;
    }

    public int getReturnCode() {
        return bean.getReturnCode();
    }

    public String getMsg() {
        return bean.getMsg();
    }

    public String getData() {
        return bean.getData();
    }
}
