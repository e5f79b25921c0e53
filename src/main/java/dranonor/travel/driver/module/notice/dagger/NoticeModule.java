/*
 * Holds the view passed in at construction and offers it as the NoticeContract.View binding for
 * the notice component.
 */
package dranonor.travel.driver.module.notice.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.notice.NoticeContract;

@Module
public class NoticeModule {

    private NoticeContract.View view;

    public NoticeModule(NoticeContract.View view){
        this.view = view;
    }

    @Provides
    NoticeContract.View provideView() {
        return view;
    }
}
