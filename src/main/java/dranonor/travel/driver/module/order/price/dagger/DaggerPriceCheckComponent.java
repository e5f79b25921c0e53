/*
 * Wires the price-check screen so that its activity receives a presenter built from a view and
 * four repositories. A Builder collects a PriceCheckModule and an AppComponent, and build()
 * refuses to continue unless both are set. The constructor links providers: the view comes from
 * the module, and the order, user, analyze and duty repositories come from the AppComponent. Calls
 * must go builder(), both setters, build(), then inject(activity). The providers keep references
 * to the Builder's module and AppComponent and ask them for values on each get(), not at build
 * time.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.price.PriceCheckActivity;
import dranonor.travel.driver.module.order.price.PriceCheckActivity_MembersInjector;
import dranonor.travel.driver.module.order.price.PriceCheckContract;
import dranonor.travel.driver.module.order.price.PriceCheckPresenter;
import dranonor.travel.driver.module.order.price.PriceCheckPresenter_Factory;

public final class DaggerPriceCheckComponent implements PriceCheckComponent {
  private Provider<PriceCheckContract.View> view;
  private Provider<OrderRepository> orderRepository;
  private Provider<UserRepository> userRepository;
  private Provider<AnalyzeRepository> analyzeRepository;
  private Provider<DutyRepository> dutyRepository;
  /**
   * Built last in initialize() from the five providers above; it is the only source the activity
   * injector uses.
   */
  private Provider<PriceCheckPresenter> priceCheckPresenterProvider;
  /**
   * Holds the presenter provider; inject() delegates all of its work to this field.
   */
  private MembersInjector<PriceCheckActivity> priceCheckActivityMembersInjector;
  
  private DaggerPriceCheckComponent(Builder builder) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null builder fails at
    // the first field read in initialize().
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
    // Wraps the module without calling it, so provideView() runs only when get() is called, and a
    // null view throws NullPointerException at that point.
    this.view = PriceCheckModule_ProvideViewFactory.create(builder.priceCheckModule);
    // Each repository provider keeps the AppComponent and calls its accessor on every get(), with
    // no caching in this class, so whether the same instance comes back is up to the AppComponent.
    this.orderRepository = new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);
    this.userRepository = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.analyzeRepository = new dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository(builder.appComponent);
    this.dutyRepository = new dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(builder.appComponent);
    // Must follow the four assignments above, because the factory receives the provider fields as
    // they stand now; moving it earlier would pass nulls. The noOp injector means the presenter
    // gets no member injection after it is constructed.
    this.priceCheckPresenterProvider = PriceCheckPresenter_Factory.create(MembersInjectors.<PriceCheckPresenter>noOp(), view, orderRepository, userRepository, analyzeRepository, dutyRepository);
    // Comes after the presenter provider for the same ordering reason.
    this.priceCheckActivityMembersInjector = PriceCheckActivity_MembersInjector.create(priceCheckPresenterProvider);
  }
  
  @Override
  public void inject(PriceCheckActivity activity) {  
    // Fills the activity's injectable members from the presenter provider; calling it again for
    // the same activity injects again through the same providers.
    priceCheckActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private AppComponent appComponent;
    private PriceCheckModule priceCheckModule;
    
    private Builder() {  
    }
    
    public PriceCheckComponent build() {  
      // The module is checked before the AppComponent, so when neither is set the message names
      // PriceCheckModule.
      if (priceCheckModule == null) {
        throw new IllegalStateException(PriceCheckModule.class.getCanonicalName() + " must be set");
    
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    
      }
      return new DaggerPriceCheckComponent(this);
    }
    
    public Builder priceCheckModule(PriceCheckModule priceCheckModule) {  
      // checkNotNull throws NullPointerException at once, so a null argument fails in the setter
      // rather than in build(); calling a setter twice keeps the last value.
      this.priceCheckModule = Preconditions.checkNotNull(priceCheckModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  /**
   * Adapts one AppComponent accessor to a Provider; the other three nested classes follow the same
   * pattern for their repositories.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_orderRepository implements Provider<OrderRepository> {
    private final AppComponent appComponent;
    
    dranonor_travel_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
    
    @Override
    public OrderRepository get() {  
      // A null from the AppComponent throws NullPointerException on each get(), not when the
      // component is built.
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
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository implements Provider<AnalyzeRepository> {
    private final AppComponent appComponent;
    
    dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
    
    @Override
    public AnalyzeRepository get() {  
      return Preconditions.checkNotNull(appComponent.analyzeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class dranonor_travel_driver_common_dagger_AppComponent_dutyRepository implements Provider<DutyRepository> {
    private final AppComponent appComponent;
    
    dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
    
    @Override
    public DutyRepository get() {  
      return Preconditions.checkNotNull(appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
