/*
 * Declares the order-cancel injector: it depends on AppComponent for shared repositories, takes
 * the view from OrderCancelModule, and has a single inject method for the activity.
 */
package dranonor.travel.driver.module.order.cancel.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.cancel.OrderCancelActivity;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderCancelModule.class)
public interface OrderCancelComponent {
    void inject(OrderCancelActivity activity);
}
