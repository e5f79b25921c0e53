/*
 * Wires the price-input screen so that its activity receives a presenter built from a view plus
 * the order and user repositories. A Builder gathers a PriceInputModule and an AppComponent, and
 * build() checks both before calling the private constructor. initialize() builds a view provider
 * from the module, two repository providers from the AppComponent, and then the presenter provider
 * and the activity injector. Callers must run builder(), both setters, build(), then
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
import dranonor.travel.driver.module.order.price.PriceInputActivity;
import dranonor.travel.driver.module.order.price.PriceInputActivity_MembersInjector;
import dranonor.travel.driver.module.order.price.PriceInputContract;
import dranonor.travel.driver.module.order.price.PriceInputPresenter;
import dranonor.travel.driver.module.order.price.PriceInputPresenter_Factory;

public final class DaggerPriceInputComponent implements PriceInputComponent {
  private Provider<PriceInputContract.View> view;
  private Provider<OrderRepository> orderRepository;
  private Provider<UserRepository> userRepository;
  private Provider<PriceInputPresenter> priceInputPresenterProvider;
  private MembersInjector<PriceInputActivity> priceInputActivityMembersInjector;
  
  private DaggerPriceInputComponent(Builder builder) {  
    // Effective only when assertions are enabled; a null builder otherwise fails in initialize().
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
    // The view is fetched from the module lazily, on each get() of this provider, not during
    // initialization.
    this.view = PriceInputModule_ProvideViewFactory.create(builder.priceInputModule);
    // These providers look the repository up from the AppComponent on every get() and cache
    // nothing in this class.
    this.orderRepository = new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);
    this.userRepository = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // Must stay after the view and repository assignments, because their current values are passed
    // in; noOp means no member injection is applied to the presenter.
    this.priceInputPresenterProvider = PriceInputPresenter_Factory.create(MembersInjectors.<PriceInputPresenter>noOp(), view, orderRepository, userRepository);
    this.priceInputActivityMembersInjector = PriceInputActivity_MembersInjector.create(priceInputPresenterProvider);
  }
  
  @Override
  public void inject(PriceInputActivity activity) {  
    // Injects the activity's members from the presenter provider; the activity must not be null
    // for this to succeed.
    priceInputActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private AppComponent appComponent;
    private PriceInputModule priceInputModule;
    
    private Builder() {  
    }
    
    public PriceInputComponent build() {  
      // Missing PriceInputModule is reported before a missing AppComponent.
      if (priceInputModule == null) {
        throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
    
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    
      }
      return new DaggerPriceInputComponent(this);
    }
    
    public Builder priceInputModule(PriceInputModule priceInputModule) {  
      // Rejects null with NullPointerException immediately; setting it again overwrites the
      // earlier module.
      this.priceInputModule = Preconditions.checkNotNull(priceInputModule);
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
      // Any null returned by the AppComponent throws NullPointerException with this message at
      // get() time.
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
      // The same null check as above, applied to the user repository.
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
