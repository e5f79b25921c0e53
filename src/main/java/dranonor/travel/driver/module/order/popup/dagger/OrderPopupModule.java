/*
 * Holds the view passed at construction and supplies it to Dagger as the OrderPopupContract.View
 * binding for the popup component.
 */
package dranonor.travel.driver.module.order.popup.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.popup.OrderPopupContract;

@dagger.Module
public class OrderPopupModule {

    private OrderPopupContract.View view;

    public OrderPopupModule(OrderPopupContract.View view) {
        this.view = view;
    }

    @Provides
    OrderPopupContract.View provideView() {
        return view;
    }

}
