/*
 * Declares the complaint-screen injector: it draws bindings from OrderComplainModule and from
 * AppComponent, and fills an OrderComplainActivity through inject().
 */
package dranonor.travel.driver.module.order.complain.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.complain.OrderComplainActivity;

@FragmentScope
@Component(modules = OrderComplainModule.class, dependencies = AppComponent.class)
public interface OrderComplainComponent {
    void inject(OrderComplainActivity activity);
}
