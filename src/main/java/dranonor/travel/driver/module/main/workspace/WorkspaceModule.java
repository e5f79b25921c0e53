/*
 * Supplies the view given at construction, which the presenter's constructor then receives as its
 * view.
 */
package dranonor.travel.driver.module.main.workspace;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkspaceModule {

    private WorkspaceContract.View view;

    public WorkspaceModule(WorkspaceContract.View view) {
        this.view = view;
    }

    @Provides
    public WorkspaceContract.View provideView() {
        return view;
    }
}
