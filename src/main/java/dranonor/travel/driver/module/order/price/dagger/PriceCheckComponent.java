/*
 * Declares the price-check graph, which needs PriceCheckModule and an AppComponent dependency; its
 * one method fills a PriceCheckActivity's injectable members.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.price.PriceCheckActivity;

@Component(modules = PriceCheckModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface PriceCheckComponent {
  void inject(PriceCheckActivity activity);
}
