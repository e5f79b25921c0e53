/*
 * Dagger component that injects ChangeAddrActivity, combining ChangeAddrModule with what
 * AppComponent exposes, under FragmentScope.
 */
package dranonor.travel.driver.module.order.address.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.address.ChangeAddrActivity;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {ChangeAddrModule.class})
public interface ChangeAddrComponent {
    void inject(ChangeAddrActivity activity);
}
