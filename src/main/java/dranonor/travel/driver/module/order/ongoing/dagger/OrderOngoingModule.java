/*
 * Holds the view passed at construction and hands out that same object as the
 * OrderOngoingContract.View binding on every request.
 */
package dranonor.travel.driver.module.order.ongoing.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.order.ongoing.OrderOngoingContract;

@Module
public class OrderOngoingModule {

  private OrderOngoingContract.View view;

  public OrderOngoingModule(OrderOngoingContract.View view) {
    this.view = view;
  }

  @Provides
  OrderOngoingContract.View provideView() {
    return view;
  }
}
