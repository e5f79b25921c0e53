/*
 * Keeps the view passed at construction and hands out that same instance as
 * OrderSettingContract.View, so the presenter is wired to whatever view was supplied.
 */
package dranonor.travel.driver.module.order.setting.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.order.setting.OrderSettingContract;

@Module
public class OrderSettingModule {

    private OrderSettingContract.View view;

    public OrderSettingModule(OrderSettingContract.View view) {
        this.view = view;
    }


    @Provides
    OrderSettingContract.View provideOrderSettingContractView() {
        return view;
    }
}
