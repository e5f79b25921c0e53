/*
 * Presenter for the photo viewer with no behaviour beyond BasePresenter; it only keeps the view
 * passed in by injection.
 */
package dranonor.travel.driver.module.information.accident;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;

public class PhotoViewPresenter extends BasePresenter implements PhotoViewContract.Presenter {

  PhotoViewContract.View view;

  @Inject
  public PhotoViewPresenter(PhotoViewContract.View view) {
    this.view = view;
  }

}
