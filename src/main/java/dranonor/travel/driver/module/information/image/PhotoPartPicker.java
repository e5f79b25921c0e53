/*
 * Offers camera or album for the card photo of one form field, and once the host Activity forwards
 * the result, turns the returned Uri into a local file path. pendingPart and pendingTarget are
 * shared between pick and handleResult, so only the last opened pick receives a result. Paths are
 * kept per field in files, which save copies and showProgress clears; a later pick for the same
 * field replaces the earlier path.
 */
package dranonor.travel.driver.module.information.image;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.module.information.camera.CustomCameraActivity;

/**
 * 档案页的证件照片选择：点图片后选拍照（请求码 1，CustomCameraActivity）或相册（请求码 2）。
 * 两个请求都由宿主 Activity 发起，结果由宿主转给 Fragment 的 handleActivityResult，
 * 再交给 {@link #handleResult}。选好的照片按表单字段名记下本地文件路径，并显示在被点的图片上。
 */
public class PhotoPartPicker {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    /**
     * Supplies the context, the host Activity, the permission request, toasts and the Glide
     * lifecycle.
     */
    private final BaseFragment fragment;
    /** 表单字段名 -> 本地文件路径 */
    private final HashMap<String, String> files = new HashMap<>();
    private String pendingPart;
    private ImageView pendingTarget;

    public PhotoPartPicker(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 为字段 part 选一张照片，选好后显示在 target 上。
     */
    public void pick(String part, ImageView target) {
        // Set before the dialog opens so that the result, which comes back later through the
        // Activity, knows where it belongs; cancelling the dialog leaves them set.
        pendingPart = part;
        pendingTarget = target;
        new AlertDialog.Builder(fragment.requireContext())
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto();
                    } else {
                        pickFromAlbum();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void takePhoto() {
        // The camera is started only from the callback given to requestPermission, together with
        // the message passed for the camera permission.
        fragment.requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                () -> fragment.requireActivity().startActivityForResult(
                        new Intent(fragment.requireActivity(), CustomCameraActivity.class), REQUEST_CAMERA),
                "需要相机权限才能拍照");
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Started on the Activity rather than the fragment, so the result reaches the Activity's
        // onActivityResult, which has to forward it with the request code.
        fragment.requireActivity().startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 处理宿主转来的拍照/相册结果；不认识的请求码或没有图片时返回 false。
     */
    public boolean handleResult(int requestCode, Intent data) {
        // The result code is not checked: a cancelled request normally brings no data Uri and ends
        // here, and the camera activity must put its picture's Uri into the returned Intent for
        // the result to be accepted.
        if (pendingPart == null || data == null || data.getData() == null) {
            return false;
        }
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return false;
        }
        Uri uri = data.getData();
        // A file Uri already has a path; any other scheme, such as the content Uri from the album,
        // is copied into the cache first.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(fragment.requireContext(), uri);
        if (path == null) {
            fragment.toast("读取图片失败");
            return false;
        }
        files.put(pendingPart, path);
        if (pendingTarget != null) {
            Glide.with(fragment).load(new File(path)).into(pendingTarget);
        }
        // Cleared only on success, so after a failed read the same field can still take a later
        // result.
        pendingPart = null;
        pendingTarget = null;
        return true;
    }

    public HashMap<String, String> getFiles() {
        // Returns the live map, not a copy.
        return files;
    }

    public void clear() {
        files.clear();
    }

    /**
     * 相册给的是 content Uri，压缩上传要文件路径，所以先复制到缓存目录。
     */
    private static String copyToCache(Context context, Uri uri) {
        // The timestamp keeps file names apart between picks; the .jpg suffix is used whatever the
        // source type is.
        File out = new File(context.getCacheDir(), "part_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            // Returned only after the whole stream is copied; a null stream or an IOException
            // gives null, which handleResult reports with a toast.
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 显示服务端已有的照片（网址）。
     */
    public static void show(Fragment fragment, String url, ImageView target) {
        if (url != null && url.length() > 0) {
            Glide.with(fragment).load(url).into(target);
        }
    }
}
