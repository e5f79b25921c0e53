/*
 * Declares the activity-scoped Dagger component for the order detail screen. Its bindings come
 * from OrderDetailModule plus what AppComponent exposes, and its one method fills
 * OrderDetailActivity's injected fields.
 */
package dranonor.travel.driver.module.order.detail.dagger;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;

@Component(
    modules = {OrderDetailModule.class},
    dependencies = {AppComponent.class}
)
@ActivityScope
public interface OrderDetailComponent {
  void inject(OrderDetailActivity activity);
}
