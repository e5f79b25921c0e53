/*
 * Offers a bottom sheet for taking a photo with the in-app camera or picking one from the album.
 * Clicks on the three bound views go through onViewClick, which starts the chosen action and then
 * dismisses the sheet. Taking a photo first requests the CAMERA permission through PermissionUtil.
 * If it is granted, CustomCameraActivity is started from the host activity with request code
 * 10001, so the activity receives the result rather than this fragment. ButterKnife bindings made
 * in onCreateView are released in onDestroyView.
 */
package dranonor.travel.driver.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.camera.CustomCameraActivity;
import dranonor.travel.driver.util.PermissionUtil;
import dranonor.travel.driver.util.photo.PhotoSelectorDialog;

public class SelectPhotoDialog extends BottomDialogFragment {
	@BindView(R.id.btn_take_photo)
	LinearLayout btnTakePhoto;
	@BindView(R.id.btn_album)
	Button btnAlbum;
	@BindView(R.id.btn_cancel)
	Button btnCancel;

	Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.dialog_select_photo, container, false);
		unbinder = ButterKnife.bind(this, mView);
		setupViews();
		return mView;
	}


	private void setupViews() {
	}

	@OnClick({R.id.btn_take_photo, R.id.btn_album, R.id.btn_cancel})
	public void onViewClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
			case R.id.btn_take_photo:
				// takePhoto runs before the dismiss. Its permission callback uses the host
				// activity taken beforehand, so it does not need the fragment still attached.
				takePhoto();
				dismissAllowingStateLoss();
				break;
			case R.id.btn_album:
				// requireActivity throws IllegalStateException when the fragment is detached, so
				// the album picker is started before the sheet is dismissed.
				PhotoSelectorDialog.pickFromAlbum(requireActivity());
				dismissAllowingStateLoss();
				break;
			case R.id.btn_cancel:
				dismissAllowingStateLoss();
				break;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		dismissAllowingStateLoss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	public void takePhoto() {
		// The activity is captured once in a final local. The permission callback can then start
		// the camera even if it fires after this fragment has been dismissed.
		final FragmentActivity activity = requireActivity();
		PermissionUtil.create(new PermissionUtil.PermissionListener() {
			@Override
			public void onGranted() {
				Intent intent = new Intent(activity, CustomCameraActivity.class);
				// Because the camera is started from the activity, request code 10001 arrives in
				// the activity's onActivityResult.
				activity.startActivityForResult(intent, 10001);
			}

			// A denied permission leads to no further action.
			@Override
			public void onDenied(String... permissions) {

			}
		}).requestPermissions(activity, Manifest.permission.CAMERA);
	}
	
}
