/*
 * Empty view and presenter pair for the photo viewer; IBaseView ties the view to this presenter
 * type.
 */
package dranonor.travel.driver.module.information.accident;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public class PhotoViewContract {

  interface View extends IBaseView<Presenter> {
  }

  interface Presenter extends IBasePresenter {

  }

}
