/*
 * Dagger component that builds the bill screen's graph from BillModule and AppComponent, and fills
 * BillActivity's injected fields through inject.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.wallet.bill.BillActivity;

@FragmentScope
@Component(modules = BillModule.class, dependencies = AppComponent.class)
public interface BillComponent {

    void inject(BillActivity activity);
}
