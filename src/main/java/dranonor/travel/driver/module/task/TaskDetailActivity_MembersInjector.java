/*
 * Fills the presenter field of a TaskDetailActivity from a Dagger provider, either through the
 * injector built by create or through the static injectPresenter helper. Each call asks the
 * provider again, so whether the same presenter comes back depends on that provider.
 */
package dranonor.travel.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivity_MembersInjector implements MembersInjector<TaskDetailActivity> {
    private final Provider<TaskDetailPresenter> presenterProvider;

    public TaskDetailActivity_MembersInjector(Provider<TaskDetailPresenter> presenterProvider) {
        // This null check runs only when Java assertions are enabled; otherwise a null provider is
        // stored and fails at its first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TaskDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<TaskDetailActivity> create(Provider<TaskDetailPresenter> presenterProvider) {
        return new TaskDetailActivity_MembersInjector(presenterProvider);

    }

    public static void injectPresenter(TaskDetailActivity instance, Provider<TaskDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
