package dranonor.travel.driver.module.order.pay.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.pay.OrderPayActivity;

/**
 * Declares the injection entry point for OrderPayActivity, which resolves the view from
 * OrderPayModule and the repositories from the AppComponent it depends on.
 */
@FragmentScope
@Component(
    modules = OrderPayModule.class,
    dependencies = AppComponent.class)
public interface OrderPayComponent {
    void inject(OrderPayActivity activity);
}
