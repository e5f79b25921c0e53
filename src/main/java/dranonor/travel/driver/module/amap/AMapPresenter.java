/*
 * Presenter for the map contract with no members of its own; all behaviour comes from
 * BasePresenter.
 */
package dranonor.travel.driver.module.amap;

import dranonor.travel.driver.common.BasePresenter;

public class AMapPresenter extends BasePresenter implements AMapContract.Presenter {
}
