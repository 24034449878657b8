/*
 * Collects a service booking (device, title, name, phone, description and optional photos) and
 * posts it through HomeRepository. Photos enter through the grid's add tile: a rationale dialog
 * and a permission request lead to a camera-or-album sheet, the images come back in
 * onActivityResult, and each one is uploaded on its own. Only successful uploads are appended to
 * the shared bean list, which addService later reads, skipping the add tile, to send the uploaded
 * URLs. photoUri is kept across recreation so that a camera result can still find the image it
 * targets.
 */
package com.dalnolix.adouble.ui;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.ImageViewAdapter;
import com.dalnolix.adouble.bean.ServiceImageBean;
import com.dalnolix.adouble.bean.request.FileList;
import com.dalnolix.adouble.bean.request.ServiceBean;
import com.dalnolix.adouble.databinding.ActivityBookingServiceBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.view.ActionSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingServiceActivity extends BaseActivity {

    /**
     * Backs the photo grid. Index 0 is the add tile, the only entry given a resource id. Each
     * later entry is an image whose upload returned code 4000, in the order the replies arrived.
     */
    private final List<ServiceImageBean> bean = new ArrayList<ServiceImageBean>();
    ActivityBookingServiceBinding binding;
    RecyclerView recycler_view;
    AVLoadingIndicatorView wait_login;
    private ImageViewAdapter adapter;
    AVLoadingIndicatorView wait_login1;
    TextView tv_sure;
    TextView service_device;
    TextView service_gender;
    EditText service_name;
    EditText service_phone;
    EditText service_description;
    /**
     * Request codes matched in onActivityResult: 1 for the camera and 2 for the Matisse picker.
     */
    public static final int RC_TAKE_PHOTO = 1;
    public static final int RC_CHOOSE_PHOTO = 2;
    /**
     * Request codes checked in onRequestPermissionsResult: 6 leads to the camera and 7 to the
     * album.
     */
    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * MediaStore entry the camera writes into. It is set in takeCamera, read in onActivityResult,
     * and saved in onSaveInstanceState so it survives the activity being recreated while the
     * camera app is in front.
     */
    public Uri photoUri;

    private void bindViews() {
        recycler_view = binding.recyclerView;
        wait_login = binding.waitLogin;
        wait_login1 = binding.waitLogin1;
        tv_sure = binding.tvSure;
        service_device = binding.serviceDevice;
        service_gender = binding.serviceGender;
        service_name = binding.serviceName;
        service_phone = binding.servicePhone;
        service_description = binding.serviceDescription;

    }

    /**
     * Wires the submit button and the two choice sheets. Each sheet item writes its own label into
     * the tapped field, so the field text is what addService later sends.
     */
    public void onClickView() {
        tv_sure.setOnClickListener(view -> {
            addService();
        });

        // Device labels are fixed strings, not resources, so the same text is sent whatever the
        // locale.
        service_device.setOnClickListener(view -> {
            new ActionSheetDialog(mActivity).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("G0 Pro", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            service_device.setText("G0 Pro");
                        }
                    }).addSheetItem("SK1", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            service_device.setText("SK1");
                        }
                    }).addSheetItem("Smart1", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            service_device.setText("Smart1");
                        }
                    }).addSheetItem("Auriga STPro", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            service_device.setText("Auriga STPro");
                        }
                    }).show();
        });
        // Title choices come from string resources, so the gender value sent is the localized text
        // shown, such as the R.string.Mr text in the current language.
        service_gender.setOnClickListener(view -> {
            new ActionSheetDialog(mActivity).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem(getResources().getString(R.string.Mr), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            service_gender.setText(getResources().getString(R.string.Mr));
                        }
                    }).addSheetItem(getResources().getString(R.string.Ms), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            service_gender.setText(getResources().getString(R.string.Ms));
                        }
                    }).show();
        });

    }

    /**
     * Checks name, then phone, and stops at the first empty one with a toast. Device, title and
     * description may be empty and are sent as typed.
     */
    private void addService() {
        String deviceName = service_device.getText().toString();
        String gender = service_gender.getText().toString();
        String problemDescription = service_description.getText().toString();
        String customerName = service_name.getText().toString();
        String phone = service_phone.getText().toString();
        if (StringUtils.isEmpty(customerName)) {
            ToastUtils.show(getResources().getString(R.string.your_name));
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getResources().getString(R.string.input_tel));
            return;
        }
        // Swapping the submit button for the spinner blocks a second tap while the request is in
        // flight; each non-success path below restores the button.
        wait_login1.setVisibility(View.VISIBLE);
        wait_login1.show();
        tv_sure.setVisibility(View.GONE);
        List<FileList> fileList = new ArrayList<>();
        // Entries with a nonzero resource id are the add tile, so only uploaded images contribute
        // their server URL. With no photos, the file list is sent empty.
        for (ServiceImageBean imageBean : bean) {
            if (imageBean.getResId() != 0) {
                continue;
            }
            fileList.add(new FileList(imageBean.getUrl()));
        }
        // The account id is read from SPUtils under the key doubleId, the same key the other
        // screens in this package use.
        String doubleId = SPUtils.getInstance().getString("doubleId");
        String model = null;
        // Builds a device description such as "Maker Phone7 Double+ " followed by the app's
        // versionName. The replaceAll with \s* drops every whitespace from MODEL, so "Phone 7"
        // becomes "Phone7", while MANUFACTURER keeps its spaces. If looking up this app's own
        // package throws, the RuntimeException ends the submit.
        try {
            model = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL.replaceAll("\\s*", "") + " Double+ " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        ServiceBean serviceBean = new ServiceBean();
        serviceBean.setCustomerName(customerName);
        serviceBean.setPhone(phone);
        serviceBean.setGender(gender);
        serviceBean.setDeviceName(deviceName);
        serviceBean.setProblemDescription(problemDescription);
        serviceBean.setDoubleId(doubleId);
        serviceBean.setFileList(fileList);
        serviceBean.setModel(model);
        serviceBean.setPlatform("Double");
        MyLog.e(GsonUtils.toJson(serviceBean));
        // The request runs through RxTransformer.transform(), and BaseObserver splits the outcome
        // into onSuccess and onFailure.
        HomeRepository.get().addService(serviceBean).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Only code 4000 counts as booked and closes the screen. Any other code restores
                // the button and shows a failure toast.
                if (result.getCode() == 4000) {
                    ToastUtils.show("预约成功");
                    finish();
                } else {
                    wait_login1.hide();
                    wait_login1.setVisibility(View.GONE);
                    tv_sure.setVisibility(View.VISIBLE);
                    ToastUtils.show("预约失败");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                wait_login1.hide();
                wait_login1.setVisibility(View.GONE);
                tv_sure.setVisibility(View.VISIBLE);
                ToastUtils.show(e.getMessage());
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Restored before the views are built, so a camera result delivered after recreation still
        // has its target Uri.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        bindViews();
        onClickView();
        initRecyclerView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * Fixed four-column grid. Vertical scrolling is turned off, so the list never scrolls on its
     * own and moves with the rest of the page.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_view.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        // Taps on uploaded images (resource id 0) do nothing; only the add tile starts the
        // permission flow.
        adapter = new ImageViewAdapter(this, (position, imageBean) -> {
            if (imageBean.getResId() == 0) {
                return;
            }
            checkPublishPermission();
        });
        recycler_view.setAdapter(adapter);
        // Seeds the add tile as the first entry. Here adapter.addData receives the whole list;
        // after each upload it receives a single bean.
        ServiceImageBean imageBean = new ServiceImageBean();
        imageBean.setResId(R.mipmap.service_add);
        bean.add(imageBean);
        adapter.addData(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_TAKE_PHOTO:
                // On cancel, the empty MediaStore row inserted by takeCamera is deleted so that no
                // blank image is left behind.
                if (resultCode != RESULT_OK) {
                    if (photoUri != null) {
                        getContentResolver().delete(photoUri, null, null);
                    }
                    break;
                }
                ServiceImageBean imageBean = new ServiceImageBean();
                // The captured image is turned into a File and uploaded. The new bean joins the
                // grid only if the upload succeeds.
                uploadImg(UriUtils.uri2File(photoUri), imageBean);
                break;
            case RC_CHOOSE_PHOTO:
                // Matisse gives no data when the picker is cancelled. Otherwise each selected
                // image, up to nine, is uploaded by its own request.
                if (data == null) {
                    break;
                }
                List<Uri> list = Matisse.obtainResult(data);
                for (int i = 0; i < list.size(); i++) {
                    ServiceImageBean imageBean1 = new ServiceImageBean();
                    uploadImg(UriUtils.uri2File(list.get(i)), imageBean1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads one image as a multipart part named "file" with media type image/jpg, whatever its
     * real format, then parses the raw reply body as JSON. On code 4000 the bean receives the
     * local path and the server URL and is appended to both bean and adapter. When several uploads
     * run at once, they are therefore added in the order they finish.
     */
    private void uploadImg(File file, ServiceImageBean imageBean) {
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part avatar = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HomeRepository.get().uploadImg(avatar).compose(RxTransformer.transform()).subscribe(new BaseObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // The server puts the uploaded file's URL in "result", read only on
                        // success, as an error reply may have none.
                        int code = jsonObject.getInt("code");
                        String url = code == 4000 ? jsonObject.getString("result") : null;
                        if (code == 4000) {
                            imageBean.setSrc(file.getAbsolutePath());
                            imageBean.setUrl(url);
                            bean.add(imageBean);
                            adapter.addData(imageBean);
                        } else {
                            ToastUtils.show("上传错误");
                        }
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                        Log.e("result============>", url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                        ToastUtils.show("上传错误");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Handles platform permission results for codes 6 and 7, opening the camera or the album once
     * granted. Every call, whatever its code, is then passed on to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_ADD_CASE_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeCamera();
            } else {
                // Permission Denied
                Toast.makeText(mActivity, "拒绝了相关权限", Toast.LENGTH_SHORT)
                        .show();
            }
        }

        if (requestCode == MY_ADD_CASE_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(mActivity, "拒绝了相关权限", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows a rationale dialog first; permissions are requested only after the user confirms it.
     * From API 33, XXPermissions asks for the camera and READ_MEDIA_IMAGES, since the broad
     * storage permissions no longer cover media there. Older releases use PermissionX with the
     * camera and storage read/write permissions. Both paths reach toShowDialog only when every
     * requested permission is granted.
     */
    private void checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.cameral_permission)).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    XXPermissions.with(BookingServiceActivity.this).permission(Manifest.permission.CAMERA).permission("android.permission.READ_MEDIA_IMAGES").request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (!allGranted) {
                                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                return;
                            }
                            toShowDialog();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // doNotAskAgain means the system will not prompt again, so the user is
                            // sent to the settings page to grant the permissions by hand.
                            if (doNotAskAgain) {
                                ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                XXPermissions.startPermissionActivity(mActivity, permissions);
                            } else {
                                ToastUtils.show("获取录权限失败");
                            }
                        }
                    });
                }
            }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setCancelable(false).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(-1, -2);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.cameral_permission)).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    PermissionX.init(BookingServiceActivity.this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, "该功能需要所有文件读写权限和相机权限", "确定", "取消");
                    }).onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消");
                    }).request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            toShowDialog();
                        }
                    });
                }
            }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setCancelable(false).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(-1, -2);
        }
    }

    /**
     * Non-cancelable sheet offering camera or album. It is reached only after the permissions are
     * granted.
     */
    private void toShowDialog() {
        new ActionSheetDialog(mActivity).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takeCamera();
                    }
                }).addSheetItem(getString(R.string.album), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        choosePhoto();
                    }
                }).show();
    }

    /**
     * Inserts an empty MediaStore image row and passes its Uri as EXTRA_OUTPUT, so the camera
     * writes the full-size photo there instead of returning a thumbnail. The Uri is kept in
     * photoUri for onActivityResult.
     */
    public void takeCamera() {// 跳转到拍照的意图
        Intent intentToPic = new Intent();
        intentToPic.setAction(MediaStore.ACTION_IMAGE_CAPTURE);// 指定开启系统相机

        ContentValues contentValues = new ContentValues();
        photoUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        intentToPic.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intentToPic, RC_TAKE_PHOTO);
    }

    public void choosePhoto() {
        // Image-only picker with numbered selection of at most nine images. The results return
        // under RC_CHOOSE_PHOTO.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(RC_CHOOSE_PHOTO);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_service;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityBookingServiceBinding.inflate(inflater);
        return binding;
    }
}
