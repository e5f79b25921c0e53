/*
 * Declares the fragment-scoped component that combines OrderSettingModule with AppComponent's
 * exposed bindings to fill the injectable fields of an OrderSettingFragment.
 */
package dranonor.travel.driver.module.order.setting.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.setting.OrderSettingFragment;

@FragmentScope
@Component(
        modules = OrderSettingModule.class,
        dependencies = {AppComponent.class}
)
public interface OrderSettingComponent {

    void inject(OrderSettingFragment orderSettingFragment);
}
