package dranonor.travel.driver.module.order.popup.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.popup.OrderPopupFragment;

/**
 * Title:订单弹窗组件
 * <p/>
 * File:OrderPopupComponent
 */
@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = OrderPopupModule.class
)
public interface OrderPopupComponent {

    /**
     * 订单弹窗页面
     */
    void inject(OrderPopupFragment fragment);

}
