/*
 * Declares the two lifecycle calls a presenter exposes; the screen, not the presenter, decides
 * when each runs.
 */
package dranonor.travel.driver.common.impl;

/**
 * Lifecycle every presenter follows: the screen calls start2 when it comes to the front and
 * detach when it leaves, which drops the requests still running.
 */
public interface IBasePresenter {

    void start2();

    void detach();
}
