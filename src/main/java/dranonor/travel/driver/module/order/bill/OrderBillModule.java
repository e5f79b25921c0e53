/*
 * Supplies the bill screen's view to Dagger, returning the instance passed to the constructor each
 * time it is requested.
 */
package dranonor.travel.driver.module.order.bill;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderBillModule {
  private OrderBillContract.View view;

  public OrderBillModule(OrderBillContract.View view) {
    this.view = view;
  }

  @Provides
  public OrderBillContract.View provideOrderBillView() {
    return view;
  }
}
