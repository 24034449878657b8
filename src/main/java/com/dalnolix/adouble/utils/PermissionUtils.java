/*
 * Requests Android runtime permissions through XXPermissions and PermissionX, and makes sure a
 * sound bank file in the app's private files matches a fixed MD5 digest, downloading it with a
 * progress dialog when it does not. Requests and downloads finish asynchronously, so each boolean
 * getter returns a shared static flag as it stands when the call returns, and a grant reported
 * later only shows up on a later call. The IListen variants report the outcome through getRecord
 * instead, which serves both for the record permission and for whether the sound bank is ready.
 */
package com.dalnolix.adouble.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.http.DownloadFileManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PermissionUtils {

    /**
     * Flags shared by all callers for the life of the process. location and record are re-read
     * from the current grant state in their dialog variants, while storage and camera are only
     * ever set to true and never back to false.
     */
    static boolean storage, record, location, camera;

    /**
     * One callback for two outcomes: the record permission result and, through examineFile,
     * whether the sound bank download succeeded.
     */
    public interface IListen{
        void getRecord(boolean flag);
    }

    public IListen iListen;

    /**
     * Location and both Bluetooth permissions count as granted only together. When any is missing,
     * an explanation dialog opens and the method returns false at once; the real request only
     * starts when the user confirms, and cancelling closes the activity.
     */
    public static boolean getLocationPermission(FragmentActivity activity){
        location = XXPermissions.isGranted(activity,Permission.ACCESS_FINE_LOCATION,Permission.BLUETOOTH_SCAN,Permission.BLUETOOTH_CONNECT);
        if (!location) {
            AlertDialog dialog = new AlertDialog.Builder(activity).
                    setMessage(R.string.location).
                    setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            XXPermissions.with(activity)
                                    .permission(Permission.ACCESS_FINE_LOCATION,Permission.BLUETOOTH_SCAN,Permission.BLUETOOTH_CONNECT)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // all is false when only some of the three were
                                            // granted; the flag then stays false and the next call
                                            // asks again.
                                            if (!all) {
                                                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                return;
                                            }
                                            location = true;
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never means the system prompt can no longer appear,
                                            // so a further request would fail without asking.
                                            if (never) {
                                                ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(activity,permissions);
                                            } else {
                                                ToastUtils.show("获取权限失败");
                                            }
                                        }
                                    });
                        }
                    }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    }).create();
            // Once shown, the window is stretched to full width, because -1 and -2 are the
            // MATCH_PARENT and WRAP_CONTENT layout values.
            dialog.show();
            //注意:该方法需要在显示后调用，否则不会生效
            dialog.getWindow().setLayout(-1, -2);
        }
        return location;
    }

    /**
     * PermissionX shows the reason dialog when the user denies but can still be asked, and the
     * settings dialog when asking is no longer possible. record is only set on a full grant and
     * never cleared here, so an earlier true is returned again.
     */
    public static boolean getRecordPermission(FragmentActivity activity){
        PermissionX.init(activity).permissions(Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, "调音器核心基本都是基于录音权限", "确定", "取消")
                ).onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList,
                                "您需要手动在“设置”中允许必要的权限", "确定", "取消")
                ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        record = true;
                    }
                });
        return record;
    }

    /**
     * The listener gets true at once if already granted, false on cancel, and otherwise the
     * outcome of the system request.
     */
    public static boolean getRecordPermission(FragmentActivity activity,IListen iListen){
        // Refreshing the flag from the current grant means the return is true only when recording
        // was already allowed. The dialog path returns false, and its result reaches only the
        // listener, not the flag.
        record = XXPermissions.isGranted(activity,Permission.RECORD_AUDIO);
        if (!record){
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.record_permission))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionX.init(activity).permissions(Manifest.permission.RECORD_AUDIO)
                                    .onForwardToSettings((scope, deniedList) ->
                                            scope.showForwardToSettingsDialog(deniedList,
                                                    "您需要手动在“设置”中允许必要的权限",
                                                    activity.getResources().getString(R.string.sure),
                                                    activity.getResources().getString(R.string.cancel_text))
                                    ).request((allGranted, grantedList, deniedList) -> {
                                        // allGranted goes to the listener unchanged, and record is
                                        // not updated from it.
                                        iListen.getRecord(allGranted);
                                    });
                        }
                    }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            iListen.getRecord(false);
                        }
                    }).create();
            dialog.show();
            //注意:该方法需要在显示后调用，否则不会生效
            dialog.getWindow().setLayout(-1, -2);
        }else {
            iListen.getRecord(true);
        }
        return record;
    }

    /**
     * Write and read external storage must both be granted for storage to turn true; a partial
     * grant leaves it as it was.
     */
    public static boolean getStoragePermission(FragmentActivity activity){
        PermissionX.init(activity).
                permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, "核心基本都是基于该权限", "确定", "取消")
                ).onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList,
                                "您需要手动在“设置”中允许必要的权限", "确定", "取消")
                ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        storage = true;
                    }
                });
        return storage;
    }

    /**
     * Camera plus both storage permissions must all be granted; otherwise camera keeps its
     * previous value.
     */
    public static boolean getCameraPermission(FragmentActivity activity){
        PermissionX.init(activity).
                permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, "核心基本都是基于该权限", "确定", "取消")
                ).onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList,
                                "您需要手动在“设置”中允许必要的权限", "确定", "取消")
                ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        camera = true;
                    }
                });
        return camera;
    }

    /**
     * A file whose length is not above zero, including a missing one, is downloaded. An existing
     * file is hashed and, if the digest differs from the fixed one, deleted and fetched again; a
     * matching file is left alone.
     */
    public static void examineFile(Activity context){
        if (FileUtils.getFileLength("/data/data/com.dalnolix.adouble/files/DoubleSoundBank.sf2")>0){
            String mm= FileUtils.getFileMD5ToString("/data/data/com.dalnolix.adouble/files/DoubleSoundBank.sf2");
            MyLog.e(mm);
            if (!"E6D693BA774E08182342E8B82B2C2102".equals(mm)){
                // The new download only starts if the delete succeeds; otherwise the mismatched
                // file stays and nothing more happens.
                if (FileUtils.delete("/data/data/com.dalnolix.adouble/files/DoubleSoundBank.sf2")){
                    DownloadFile(context);
                }
            }
        }else {
            DownloadFile(context);
        }
    }

    /**
     * Runs the same check but reports readiness: a matching digest calls getRecord(true) at once,
     * and downloads report through the listener. If the mismatched file cannot be deleted, the
     * listener is never called.
     */
    public static void examineFile(Activity context,IListen iListen){
        if (FileUtils.getFileLength("/data/data/com.dalnolix.adouble/files/DoubleSoundBank.sf2")>0){
            String mm= FileUtils.getFileMD5ToString("/data/data/com.dalnolix.adouble/files/DoubleSoundBank.sf2");
            MyLog.e(mm);
            if (!"E6D693BA774E08182342E8B82B2C2102".equals(mm)){
                if (FileUtils.delete("/data/data/com.dalnolix.adouble/files/DoubleSoundBank.sf2")){
                    DownloadFile(context,iListen);
                }
            }else {
                iListen.getRecord(true);
            }
        }else {
            DownloadFile(context,iListen);
        }
    }


    /**
     * Builds a non-cancelable horizontal progress dialog that is only shown on the first progress
     * update, then starts the download into the same private files path that examineFile checks.
     */
    private static void DownloadFile(Activity context,IListen iListen){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.download_loading));
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        try {
            // Opening in MODE_PRIVATE creates the file, or truncates an existing one, to zero
            // bytes before the download; failure to open or close is rethrown unchecked to the
            // caller.
            FileOutputStream fileOutputStream = context.openFileOutput("DoubleSoundBank.sf2", Context.MODE_PRIVATE);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        DownloadFileManager.downloadFile("https://bucket.example/iOSResources/DoubleSoundBank.sf2",
                "DoubleSoundBank.sf2", "/data/data/com.dalnolix.adouble/files/",
                new DownloadFileManager.IDownFile() {
                    @Override
                    public void onDownloading(int process) {
                        // Progress for a finished or destroyed activity is dropped here, before
                        // posting; the success and failure callbacks below still run either way.
                        if (!ActivityUtils.isActivityAlive(context)){
                            return;
                        }
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setProgress(process);
                                // The dialog is shown lazily on the first update, so a download
                                // that never reports progress never shows it.
                                if (!dialog.isShowing()){
                                    dialog.show();
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloadSuccess(String msg) {
                        ToastUtils.show("Success");
                        // The listener learns of success before the dialog is dismissed; failure
                        // below reports false in the same order.
                        iListen.getRecord(true);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDownloadFailed(String error) {
                        ToastUtils.show("Error:" + error);
                        iListen.getRecord(false);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same download without a listener.
     */
    private static void DownloadFile(Activity context){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.download_loading));
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        try {
            FileOutputStream fileOutputStream = context.openFileOutput("DoubleSoundBank.sf2", Context.MODE_PRIVATE);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        DownloadFileManager.downloadFile("https://bucket.example/iOSResources/DoubleSoundBank.sf2",
                "DoubleSoundBank.sf2", "/data/data/com.dalnolix.adouble/files/",
                new DownloadFileManager.IDownFile() {
                    @Override
                    public void onDownloading(int process) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This variant checks liveness inside the posted runnable, so an
                                // activity destroyed between posting and running is also skipped.
                                if (!ActivityUtils.isActivityAlive(context)){
                                    return;
                                }
                                dialog.setProgress(process);
                                if (!dialog.isShowing()){
                                    dialog.show();
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloadSuccess(String msg) {
                        // Only a toast and the dismissal follow, so callers of the plain
                        // examineFile get no signal when the file is ready.
                        ToastUtils.show("Success");
                        dialog.dismiss();
                    }

                    @Override
                    public void onDownloadFailed(String error) {
                        ToastUtils.show("Error:" + error);
                        dialog.dismiss();
                    }
                });
    }
}
