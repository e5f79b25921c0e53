/*
 * Declares the injector for the order list fragment under fragment scope, built from
 * OrderListModule and relying on AppComponent for the repositories.
 */
package dranonor.travel.driver.module.order.list.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.list.OrderListFragment;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrdreListComponent {
    void inject(OrderListFragment frag);
}
