/*
 * Adapts MineModule.provideView to the Factory interface. DaggerMineComponent obtains it through
 * create, and each get() asks the module again.
 */
package dranonor.travel.driver.module.main.mine.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.MineContract;

public final class MineModule_ProvideMineContractViewFactory
        implements Factory<MineContract.View> {
    private final MineModule module;

    public MineModule_ProvideMineContractViewFactory(MineModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MineContract.View get() {
        // If the module returns a null view, this throws with the given message on first
        // injection, not when the component is built.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineContract.View> create(MineModule module) {
        return new MineModule_ProvideMineContractViewFactory(module);
    }

    /**
     * Static form that calls provideView on the given module directly, without the null check that
     * get() applies.
     */
    public static MineContract.View provideView(MineModule instance) {
        return instance.provideView();
    }
}
