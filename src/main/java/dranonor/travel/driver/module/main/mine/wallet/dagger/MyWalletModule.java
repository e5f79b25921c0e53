/*
 * Dagger module that stores the MyWalletContract.View given to its constructor and returns that
 * same instance each time the graph needs the wallet view.
 */
package dranonor.travel.driver.module.main.mine.wallet.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.wallet.MyWalletContract;

@dagger.Module
public class MyWalletModule {

    private MyWalletContract.View view;

    public MyWalletModule(MyWalletContract.View view) {
        this.view = view;
    }

    @Provides
    MyWalletContract.View provideMyWalletContractView() {
        return view;
    }
}
