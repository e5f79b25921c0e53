/*
 * Declares the fragment-scoped Dagger component that takes bindings from OrderBeginModule and the
 * repositories AppComponent exposes, and injects OrderBeginFragment.
 */
package dranonor.travel.driver.module.order.begin.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.begin.OrderBeginFragment;

@FragmentScope
@Component(modules = OrderBeginModule.class, dependencies = AppComponent.class)
public interface OrderBeginComponent {

    void inject(OrderBeginFragment fragment);

}
