/*
 * Provider for MessageContract.View backed by a MessageModule. get() calls provideView() on each
 * request and throws a NullPointerException if it returns null. create() is the entry point
 * DaggerMessageComponent uses.
 */
package dranonor.travel.driver.module.main.mine.message.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.message.MessageContract;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MessageModule_ProvideMessageContractViewFactory
    implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideMessageContractViewFactory(module);
  }

  // Calls the module directly, without the null check that get() applies.
  public static MessageContract.View provideMessageContractView(MessageModule instance) {
    return instance.provideView();
  }
}
