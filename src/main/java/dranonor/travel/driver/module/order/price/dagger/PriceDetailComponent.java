/*
 * Declares the price-detail graph, which needs PriceDetailModule and an AppComponent dependency;
 * its one method fills a PriceDetailActivity's injectable members.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.price.PriceDetailActivity;

@Component(modules = PriceDetailModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface PriceDetailComponent {
  void inject(PriceDetailActivity activity);
}
