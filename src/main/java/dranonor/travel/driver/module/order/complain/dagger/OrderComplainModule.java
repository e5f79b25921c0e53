/*
 * Holds the view passed at construction and returns it as the OrderComplainContract.View binding;
 * a null view is only rejected when requested.
 */
package dranonor.travel.driver.module.order.complain.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.order.complain.OrderComplainContract;

@Module
public class OrderComplainModule {
  private OrderComplainContract.View view;

  public OrderComplainModule(OrderComplainContract.View view) {
    this.view = view;
  }

  @Provides
  OrderComplainContract.View provideView() {
    return view;
  }
}
