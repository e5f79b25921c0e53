/*
 * Dagger component that builds the wallet screen's graph from MyWalletModule and AppComponent, and
 * fills MyWalletActivity's injected fields through inject.
 */
package dranonor.travel.driver.module.main.mine.wallet.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletActivity;

@FragmentScope
@Component(modules = MyWalletModule.class, dependencies = AppComponent.class)
public interface MyWalletComponent {

    void inject(MyWalletActivity activity);
}
