/*
 * Dagger component for the bill screen that takes the view from OrderBillModule and further
 * dependencies from AppComponent, then injects the activity.
 */
package dranonor.travel.driver.module.order.bill;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(modules = OrderBillModule.class, dependencies = AppComponent.class)
public interface OrderBillComponent {
  void inject(OrderBillActivity activity);
}
