package dranonor.travel.driver.module.order.detail;

/***
 * 操作的回调
 */
public interface OrderDetailOperationListener {

    /**
     * 联系乘客
     */
    void onContactPassengerClick();

}
