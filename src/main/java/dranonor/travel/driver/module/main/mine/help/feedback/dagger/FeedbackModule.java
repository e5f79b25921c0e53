/*
 * Holds the feedback view given at construction and returns that same instance whenever
 * FeedbackContract.View is needed.
 */
package dranonor.travel.driver.module.main.mine.help.feedback.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackContract;

@dagger.Module
public class FeedbackModule {

    private FeedbackContract.View view;

    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @Provides
    FeedbackContract.View provideFeedbackContractView(){
        return view;
    }
}
