/*
 * Declares the component that injects MessageActivity. Its implementation needs a MessageModule
 * plus an AppComponent, which supplies the repositories.
 */
package dranonor.travel.driver.module.main.mine.message.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.message.MessageActivity;

@FragmentScope
@Component(
        modules = MessageModule.class,
        dependencies = AppComponent.class
)
public interface MessageComponent {

    void inject(MessageActivity activity);

}
