/*
 * Entry page that asks for location permissions, then moves on to the main or login screen.
 * onCreate builds a PermissionUtil tool whose listener navigates whether permissions are granted
 * or denied. It then requests a permission set chosen by Android version. The activity passes its
 * result callbacks on to that tool.
 */
package dranonor.travel.driver.module.permissionpage;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.util.PermissionUtil;
import dranonor.travel.utils.SP;

public class PermissionPageActivity extends BaseActivity {
    private PermissionUtil.PermissionTool permissionTool;

    @Override
    protected boolean checkServiceOnCreate() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_page);
        // Denial leads to the same navigation as granting, so refusing location does not keep the
        // user on this page.
        permissionTool = PermissionUtil.create(new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
                navigateToNextPage();
            }

            @Override
            public void onDenied(String... permissions) {
                navigateToNextPage();
            }
        });
        // Background location exists only from Android 10 (Q). From Android 11 (R) it cannot be
        // requested together with foreground location, so all other versions get just coarse and
        // fine location.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissionTool.requestPermissions(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }else{
            permissionTool.requestPermissions(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Reads the ISLOGIN flag from SP: true opens MainActivity, otherwise LoginActivity opens.
     * finish() then removes this page, so Back does not return to it.
     */
    private void navigateToNextPage() {
        Class startPage =
                SP.getInstance(this).getBoolean("ISLOGIN")
                        ? MainActivity.class
                        : LoginActivity.class;
        startActivity(new Intent(this,startPage));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the system's activity and permission results on to the permission tool, whose
        // listener drives the navigation.
        permissionTool.onActivityResult(this, requestCode, resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
