/*
 * Wires the price-detail screen so that its activity receives a presenter built from a view plus
 * the order and user repositories. A Builder takes a PriceDetailModule and an AppComponent, and
 * build() throws IllegalStateException if either is missing. initialize() turns the module into a
 * view provider and the AppComponent into two repository providers, then feeds them to the
 * presenter factory. The expected sequence is builder(), both setters, build(), then
 * inject(activity).
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.price.PriceDetailActivity;
import dranonor.travel.driver.module.order.price.PriceDetailActivity_MembersInjector;
import dranonor.travel.driver.module.order.price.PriceDetailContract;
import dranonor.travel.driver.module.order.price.PriceDetailPresenter;
import dranonor.travel.driver.module.order.price.PriceDetailPresenter_Factory;

public final class DaggerPriceDetailComponent implements PriceDetailComponent {
  private Provider<PriceDetailContract.View> view;
  private Provider<OrderRepository> orderRepository;
  private Provider<UserRepository> userRepository;
  private Provider<PriceDetailPresenter> priceDetailPresenterProvider;
  private MembersInjector<PriceDetailActivity> priceDetailActivityMembersInjector;
  
  private DaggerPriceDetailComponent(Builder builder) {  
    // Active only with assertions enabled; a null builder would otherwise fail on the field reads
    // in initialize().
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
    // The module's provideView() is not called here; it runs each time the view provider's get()
    // is called.
    this.view = PriceDetailModule_ProvideViewFactory.create(builder.priceDetailModule);
    // These providers call the AppComponent's accessor on each get() and keep nothing, so any
    // sharing of repository instances comes from the AppComponent.
    this.orderRepository = new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);
    this.userRepository = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // Needs the three fields above already assigned, since their current values are handed over;
    // the noOp injector leaves the presenter without member injection after construction.
    this.priceDetailPresenterProvider = PriceDetailPresenter_Factory.create(MembersInjectors.<PriceDetailPresenter>noOp(), view, orderRepository, userRepository);
    this.priceDetailActivityMembersInjector = PriceDetailActivity_MembersInjector.create(priceDetailPresenterProvider);
  }
  
  @Override
  public void inject(PriceDetailActivity activity) {  
    // Delegates to the members injector, which draws from the presenter provider each time it is
    // called.
    priceDetailActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private AppComponent appComponent;
    private PriceDetailModule priceDetailModule;
    
    private Builder() {  
    }
    
    public PriceDetailComponent build() {  
      // The module is checked first, so with both unset the exception names PriceDetailModule.
      if (priceDetailModule == null) {
        throw new IllegalStateException(PriceDetailModule.class.getCanonicalName() + " must be set");
    
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    
      }
      return new DaggerPriceDetailComponent(this);
    }
    
    public Builder priceDetailModule(PriceDetailModule priceDetailModule) {  
      // A null argument throws NullPointerException here instead of reaching build(); a repeated
      // call replaces the earlier module.
      this.priceDetailModule = Preconditions.checkNotNull(priceDetailModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  /**
   * Lets the AppComponent's orderRepository() accessor act as a Provider.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_orderRepository implements Provider<OrderRepository> {
    private final AppComponent appComponent;
    
    dranonor_travel_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
    
    @Override
    public OrderRepository get() {  
      // Throws NullPointerException with this message whenever the AppComponent returns null.
      return Preconditions.checkNotNull(appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;
    
    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
    
    @Override
    public UserRepository get() {  
      // The same null check as the order repository provider, applied on every get().
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
