/*
 * Dagger component interface under FragmentScope that injects a WorkspaceFragment, using
 * AppComponent as a dependency and WorkspaceModule for bindings.
 */
package dranonor.travel.driver.module.main.workspace;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = WorkspaceModule.class)
public interface WorkspaceComponent {

    void inject(WorkspaceFragment fragment);
}
