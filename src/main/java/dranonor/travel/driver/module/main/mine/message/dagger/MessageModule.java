/*
 * Supplies the view given to the constructor as MessageContract.View. A null view is accepted here
 * and is only rejected when the factory's get() runs.
 */
package dranonor.travel.driver.module.main.mine.message.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.mine.message.MessageContract;

@Module
public class MessageModule {
    private MessageContract.View view;

    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @Provides
    MessageContract.View provideView(){
        return view;
    }
}
