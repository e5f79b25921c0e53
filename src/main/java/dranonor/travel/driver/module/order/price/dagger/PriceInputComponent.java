/*
 * Declares the price-input graph, which needs PriceInputModule and an AppComponent dependency; its
 * one method fills a PriceInputActivity's injectable members.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.price.PriceInputActivity;

@Component(modules = PriceInputModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface PriceInputComponent {
  void inject(PriceInputActivity activity);
}
