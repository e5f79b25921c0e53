/*
 * Dagger module that stores the view given to its constructor and returns that same instance
 * whenever OrderDetailContract.View is needed.
 */
package dranonor.travel.driver.module.order.detail.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.detail.OrderDetailContract;

@dagger.Module
public class OrderDetailModule {
  private OrderDetailContract.View view;

  public OrderDetailModule(OrderDetailContract.View view) {
    this.view = view;
  }

  @Provides
  OrderDetailContract.View provideView() {
    return view;
  }
}
