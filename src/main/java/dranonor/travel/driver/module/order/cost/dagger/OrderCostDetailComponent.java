/*
 * Declares an activity-scoped component that takes its view from OrderCostDetailModule, takes its
 * other bindings from AppComponent, and injects an OrderCostDetailActivity.
 */
package dranonor.travel.driver.module.order.cost.dagger;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.cost.OrderCostDetailActivity;

@ActivityScope
@Component(
        modules = OrderCostDetailModule.class,
        dependencies = AppComponent.class
)
public interface OrderCostDetailComponent {
    void inject(OrderCostDetailActivity activity);
}
