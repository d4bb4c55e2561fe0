// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissionsFragment (the headless fragment that gets the permission answer).
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    /**
     * One pending request: a new request replaces it and the older one never emits, whereas the
     * library keeps a subject per permission.
     */
    private ObservableEmitter<Boolean> emitter;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        this.emitter = emitter;
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE || emitter == null) {
            return;
        }
        // 拒绝或取消（grantResults 为空）都算没有全部授予
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        ObservableEmitter<Boolean> current = emitter;
        emitter = null;
        current.onNext(granted);
        current.onComplete();
    }
}
