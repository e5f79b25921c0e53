/*
 * Assembles the object graph for MessageActivity. A Builder collects a MessageModule and an
 * AppComponent, and build() checks that both are present before initialize() chains the providers
 * together. The view comes from the module, and the user, message and order repositories are
 * fetched from the AppComponent. All four feed MessagePresenter_Factory, whose provider is handed
 * to the activity's members injector. inject() only runs that injector, so the wiring is fixed
 * once, at construction.
 */
package dranonor.travel.driver.module.main.mine.message.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.message.MessageActivity;
import dranonor.travel.driver.module.main.mine.message.MessageActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.message.MessageContract;
import dranonor.travel.driver.module.main.mine.message.MessagePresenter;
import dranonor.travel.driver.module.main.mine.message.MessagePresenter_Factory;

@SuppressWarnings("unchecked")
public final class DaggerMessageComponent implements MessageComponent {
  private Provider<MessageContract.View> messageContractView;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageActivity> messageActivityInjector;

  private DaggerMessageComponent(Builder builder) {
    // The assert only takes effect when JVM assertions are enabled. build() is the sole caller and
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter factory receives the provider fields as they are at that
   * moment, so each of the four must be assigned before the factory is created, or it would
   * capture null.
   */
  private void initialize(final Builder builder) {
    this.messageContractView =
        MessageModule_ProvideMessageContractViewFactory.create(builder.module);

    // These adapters do not call the AppComponent yet. Each repository is fetched from it again on
    // every get().
    this.userRepositoryProvider = new AppComponentUserRepositoryProvider(builder.appComponent);

    this.messageRepositoryProvider =
        new AppComponentMessageRepositoryProvider(builder.appComponent);

    this.orderRepositoryProvider = new AppComponentOrderRepositoryProvider(builder.appComponent);

    // MembersInjectors.noOp() is an injector that does nothing, passed as the presenter factory's
    // first argument.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.noOp(),
            messageContractView,
            userRepositoryProvider,
            messageRepositoryProvider,
            orderRepositoryProvider);

    // Created last because it reads messagePresenterProvider.
    this.messageActivityInjector = MessageActivity_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageActivity activity) {
    // Delegates all injection to the injector built in initialize().
    messageActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with an IllegalStateException
     * naming its class, instead of later during injection.
     */
    public MessageComponent build() {
      if (module == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * checkNotNull rejects null immediately with a NullPointerException, so build() only ever sees
     * a field left unset, never one set to null. The setter returns the builder for chaining.
     */
    public Builder setModule(MessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent accessor to Provider. If the component returns a null repository, get()
   * fails with a NullPointerException carrying the message below.
   */
  private static class AppComponentUserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    AppComponentUserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as the user provider, for messageRepository().
   */
  private static class AppComponentMessageRepositoryProvider
      implements Provider<MessageRepository> {
    private final AppComponent appComponent;

    AppComponentMessageRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessageRepository get() {
      return Preconditions.checkNotNull(
          appComponent.messageRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentOrderRepositoryProvider implements Provider<OrderRepository> {
    private final AppComponent appComponent;

    AppComponentOrderRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      return Preconditions.checkNotNull(
          appComponent.orderRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
