/*
 * Declares a fragment-scoped injector for OrderOngoingFragment that takes bindings from
 * OrderOngoingModule and from the repositories an AppComponent exposes.
 */
package dranonor.travel.driver.module.order.ongoing.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingFragment;

@FragmentScope
@Component(
    modules = {OrderOngoingModule.class},
    dependencies = {AppComponent.class}
)
public interface OrderOngoingComponent {

  void inject(OrderOngoingFragment fragment);
}
