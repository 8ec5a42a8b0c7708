/*
 * Lets the user confirm receipt of an order: it fills the receiver name, phone, address and
 * quantity fields from the launching intent, collects up to three groups of photos, and submits
 * them through the presenter with an optional map location. Each photo group has its own grid
 * adapter, selection list and URL list. Tapping a grid's add button sets supplierType, and
 * onActivityResult reads that field to send the picker result to the matching group. Each picked
 * image is uploaded at once, and upload(...) writes the returned URL into that image's slot, so
 * OnClick sends only URLs whose upload has finished. getUpdateSign then closes the screen.
 */
package com.cydenex.material.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.EventBean;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.adapter.GridImageAdapter;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.ui.home.presenter.ConfirmReceiptPresenter;
import com.cydenex.material.util.GlideEngine;
import com.cydenex.material.util.MPermission.MPermission;
import com.cydenex.material.util.MPermission.OnMPermissionDenied;
import com.cydenex.material.util.MPermission.OnMPermissionGranted;
import com.cydenex.material.util.MPermission.OnMPermissionNeverAskAgain;
import com.cydenex.material.util.SoftKeyBoardListener;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.FullyGridLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ConfirmReceiptActivity_ViewBinding fills the view fields below and routes the rl_left, ok and
 * positioning clicks to OnClick. The presenter comes from newP and is reached through getP().
 */
public class ConfirmReceiptActivity extends BaseActivity<ConfirmReceiptPresenter> {
    private static final String TAG = ConfirmReceiptActivity.class.getSimpleName();
    /**
     * Package-private so the view binding class can assign them; unbind sets them back to null.
     */
    TextView tv_title;
    XEditTextUtil receiverName;
    XEditTextUtil receiverPhone;
    XEditTextUtil detailAddress;
    XEditTextUtil productQuantity;
    RecyclerView recycler;
    RecyclerView recycler2;
    RecyclerView recycler3;
    /**
     * 0 or 1 from the launcher; getUpdateSign uses it to decide what happens after a successful
     * submit.
     */
    private int isDetail;
    /**
     * Parsed with Long.parseLong on submit, so it must hold a decimal long; null or any other text
     * throws NumberFormatException there.
     */
    private String orderId;
    private String receiverNames;
    private String receiverPhones;
    private String detailAddresss;
    private String productQuantitys;
    private int themeId;
    /**
     * Images shown in grids 1, 2 and 3. Each list is replaced whole by a picker result, and its
     * index order is the slot order of imgs, imgs2 and imgs3.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private List<LocalMedia> selectList3 = new ArrayList<>();
    private GridImageAdapter adapter;
    private GridImageAdapter adapter2;
    private GridImageAdapter adapter3;
    /**
     * URLs returned by the server for group 1, one entry per picked image in grid order; an entry
     * stays "" until the upload of its image completes.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Same slot rule as imgs, for groups 2 and 3. Each is replaced by a fresh list of empty
     * strings whenever its group gets a picker result.
     */
    List<String> imgs2 = new ArrayList<>();
    List<String> imgs3 = new ArrayList<>();
    /**
     * Which group (1, 2 or 3) the open picker serves. The add-picture listeners set it before
     * starting the picker, and onActivityResult reads it, because all three pickers return the
     * same CHOOSE_REQUEST code. It stays 0 until the first add tap, and while it is 0 a picker
     * result matches no branch and is ignored.
     */
    private int supplierType = 0;
    /**
     * Limit per group, passed both to each grid adapter and to the picker.
     */
    int maxSelectNum = 8;
    /**
     * Comma-joined URLs of groups 1 to 3, rebuilt from imgs, imgs2 and imgs3 on every submit.
     */
    private String picUrl = "";
    private String picUrl2 = "";
    private String picUrl3 = "";
    /**
     * Set from the location screen's result. If no location was chosen, they stay empty strings
     * and are submitted that way.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Request code of the location screen; onActivityResult checks it together with that screen's
     * result code.
     */
    private static final int REQUEST_CODE = 1000;

    // 定位与存储所需的动态权限
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * A constant expression, as the annotation values on the permission callbacks require. It
     * links the request made in requestBasicPermission to those callbacks.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    @Override
    public int getLayoutId() {
        return R.layout.confirm_receipt_activity;
    }

    /**
     * Uses tv_title and the other bound views directly, so the view binding must have run before
     * this call. It fills the form from the intent, sets up the three grids, asks for storage
     * access and wires the delete listeners.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("确认签收");
        // toConfirmReceiptActivity puts its request argument as "isDetail".
        isDetail = getIntent().getIntExtra("isDetail", 0);
        orderId = getIntent().getStringExtra("orderId");
        receiverNames = getIntent().getStringExtra("receiverName");
        receiverPhones = getIntent().getStringExtra("receiverPhone");
        detailAddresss = getIntent().getStringExtra("detailAddress");
        productQuantitys = getIntent().getStringExtra("productQuantity");
        receiverName.setTextEx(receiverNames);
        receiverPhone.setTextEx(receiverPhones);
        detailAddress.setTextEx(detailAddresss);
        productQuantity.setTextEx(productQuantitys);

        /**
         * 图片选择
         */
        themeId = R.style.picture_default_style;
        // Four columns per row. Grids 2 and 3 repeat this setup with their own lists and add
        // listeners.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // onActivityResult later assigns a new object to selectList and passes it through setList
        // again. The click lambda reads the field at click time, so the preview always uses the
        // newest list.
        adapter = new GridImageAdapter(context, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Checks for an empty list before get(position). The media type chooses between the
            // video player, the audio player and the image preview, and the image preview opens at
            // position within the whole selection.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        //音频播放
                        PictureSelector.create(context).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(context)
                                .themeStyle(themeId)
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // Group 2 grid: same setup, bound to selectList2, adapter2 and onAddPicClickListener2.
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recycler2.setLayoutManager(manager2);
        adapter2 = new GridImageAdapter(context, onAddPicClickListener2);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(maxSelectNum);
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener((position, v) -> {
            if (selectList2.size() > 0) {
                LocalMedia media = selectList2.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        //音频播放
                        PictureSelector.create(context).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(context)
                                .themeStyle(themeId)
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                                .openExternalPreview(position, selectList2);
                        break;
                }
            }
        });
        // Group 3 grid: same setup, bound to selectList3, adapter3 and onAddPicClickListener3.
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recycler3.setLayoutManager(manager3);
        adapter3 = new GridImageAdapter(context, onAddPicClickListener3);
        adapter3.setList(selectList3);
        adapter3.setSelectMax(maxSelectNum);
        recycler3.setAdapter(adapter3);
        adapter3.setOnItemClickListener((position, v) -> {
            if (selectList3.size() > 0) {
                LocalMedia media = selectList3.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        //音频播放
                        PictureSelector.create(context).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(context)
                                .themeStyle(themeId)
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                                .openExternalPreview(position, selectList3);
                        break;
                }
            }
        });
        // 权限申请
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for storage write access each time initData runs. onNext gets true when access is
        // granted; errors and completion are ignored.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If granted, the picker's cached image files are deleted. If denied, a
                        // long toast shows R.string.picture_jurisdiction, and the grids still work
                        // as before.
                        if (aBoolean) {
                            // 清除图片缓存
                            PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
                        } else {
                            ToastUtil.showLongToast(getString(R.string.picture_jurisdiction));
                        }
                    }
                });

        // Removes the URL at the same index as the deleted thumbnail; imgs follows the grid order.
        adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
            @Override
            public void onDelClick(int index) {
                // List.remove(int) removes by position, not by value, and throws
                // IndexOutOfBoundsException for an index outside imgs.
                imgs.remove(index);
            }
        });
        adapter2.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
            @Override
            public void onDelClick(int index) {
                imgs2.remove(index);
            }
        });
        adapter3.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
            @Override
            public void onDelClick(int index) {
                imgs3.remove(index);
            }
        });

    }

    /**
     * 图片选择及定位结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two results: the image picker (CHOOSE_REQUEST, routed by supplierType) and the
        // location screen (REQUEST_CODE). A cancelled picker does not give RESULT_OK, so the
        // group's lists stay as they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (supplierType == 1) {
                // The whole list is replaced by the picker result. The picker was given the
                // previous selection through selectionMedia, so the returned list includes earlier
                // picks. They are all uploaded again below, and their URLs replace the old ones in
                // the slots of their images.
                selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "压缩---->" + media.getCompressPath());
                    Log.i(TAG, "原图---->" + media.getPath());
                    Log.i(TAG, "裁剪---->" + media.getCutPath());
                }
                // The grid is refreshed with the new selection before its slot list is rebuilt to
                // the same size.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                // One empty slot per image, in grid order. For 3 picks, imgs becomes ["", "", ""].
                // Uploads may finish in any order, for example ["", "u2", ""] when the second one
                // finishes first.
                imgs = new ArrayList<>(Collections.nCopies(selectList.size(), ""));
                for (LocalMedia media : selectList) {
                    // Videos are not uploaded and keep their empty slot; for images the compressed
                    // file path is the one sent.
                    if (!PictureMimeType.isVideo(media.getMimeType()) && selectList.size() != 0) {
                        File file = new File(media.getCompressPath());
                        System.out.println("----" + file.getPath());
                        // supplierType and the image are passed along so the presenter's upload
                        // callback can put the URL into the image's slot in the matching group.
                        getP().upload(file, supplierType, media);
                    }
                }
            } else if (supplierType == 2) {
                // Same steps as group 1, applied to selectList2, adapter2 and imgs2.
                selectList2 = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                for (LocalMedia media : selectList2) {
                    Log.i(TAG, "压缩---->" + media.getCompressPath());
                    Log.i(TAG, "原图---->" + media.getPath());
                    Log.i(TAG, "裁剪---->" + media.getCutPath());
                }
                adapter2.setList(selectList2);
                adapter2.notifyDataSetChanged();
                imgs2 = new ArrayList<>(Collections.nCopies(selectList2.size(), ""));
                for (LocalMedia media : selectList2) {
                    if (!PictureMimeType.isVideo(media.getMimeType()) && selectList2.size() != 0) {
                        File file = new File(media.getCompressPath());
                        System.out.println("----" + file.getPath());
                        getP().upload(file, supplierType, media);
                    }
                }
            } else if (supplierType == 3) {
                // Same steps as group 1, applied to selectList3, adapter3 and imgs3.
                selectList3 = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                for (LocalMedia media : selectList3) {
                    Log.i(TAG, "压缩---->" + media.getCompressPath());
                    Log.i(TAG, "原图---->" + media.getPath());
                    Log.i(TAG, "裁剪---->" + media.getCutPath());
                }
                adapter3.setList(selectList3);
                adapter3.notifyDataSetChanged();
                imgs3 = new ArrayList<>(Collections.nCopies(selectList3.size(), ""));
                for (LocalMedia media : selectList3) {
                    if (!PictureMimeType.isVideo(media.getMimeType()) && selectList3.size() != 0) {
                        File file = new File(media.getCompressPath());
                        System.out.println("----" + file.getPath());
                        getP().upload(file, supplierType, media);
                    }
                }
            }
        }
        // The location screen answers with LocateSurroundingActivity.RESULT_CODE instead of
        // RESULT_OK. data must be non-null here, since its extras are read without a check.
        if (resultCode == LocateSurroundingActivity.RESULT_CODE && requestCode == REQUEST_CODE) {
            // Kept as strings and sent unchanged on submit.
            lat = data.getStringExtra("latitude");
            lng = data.getStringExtra("longitude");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String region = data.getStringExtra("region");
            String cityAddress = data.getStringExtra("cityAddress");
            // The four parts are joined with no separator and replace whatever the user typed. A
            // missing extra appears as the text null, because Java string concatenation writes
            // null that way.
            detailAddress.setTextEx(province + city + region + cityAddress);
        }

    }

    /**
     * Presenter callback after one file upload succeeds: the URL goes into the slot of its image.
     * An image deleted meanwhile, or a supplierType other than 1 to 3, drops the URL.
     */
    public void upload(UploadFileBean.DataBean bean, int supplierType, LocalMedia media) {
        // Uses the supplierType argument, not the field, because the user may open another group's
        // picker before this upload finishes. indexOf looks up the slot at callback time, so the
        // URL goes to the image's current position in the list.
        if (supplierType == 1 && selectList.contains(media)) {
            imgs.set(selectList.indexOf(media), bean.getUrl());
        } else if (supplierType == 2 && selectList2.contains(media)) {
            imgs2.set(selectList2.indexOf(media), bean.getUrl());
        } else if (supplierType == 3 && selectList3.contains(media)) {
            imgs3.set(selectList3.indexOf(media), bean.getUrl());
        }

    }

    /**
     * Group 1 add button: sets supplierType to 1 before opening the picker, so the shared
     * CHOOSE_REQUEST result reaches group 1. selectionMedia hands the current selection to the
     * picker, which returns it together with any new picks.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            supplierType = 1;
            // 拍照选照片
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(false)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 传入已选图片
                    .videoMaxSecond(30)// 显示多少秒以内的视频or音频也可适用 int
                    .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Group 2 add button: sets supplierType to 2. The picker settings match group 1 except
     * showCropFrame(false), and cropping is off in both.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            supplierType = 2;
            // 拍照选照片
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(false)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList2)// 传入已选图片
                    .videoMaxSecond(30)// 显示多少秒以内的视频or音频也可适用 int
                    .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Group 3 add button: sets supplierType to 3, with the same picker settings as group 2.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener3 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            supplierType = 3;
            // 拍照选照片
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(false)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList3)// 传入已选图片
                    .videoMaxSecond(30)// 显示多少秒以内的视频or音频也可适用 int
                    .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Reached through the view binding for rl_left, ok and positioning; any other id passes
     * through the switch with no effect.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                SoftKeyBoardListener.hideKeyboard(view);
                // The fields are checked in order. The first empty one shows its toast and returns
                // without submitting.
                if (StringUtil.isEmpty(receiverName.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入收货人");
                    return;
                }
                if (StringUtil.isEmpty(receiverPhone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系人");
                    return;
                }
                if (StringUtil.isEmpty(detailAddress.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入地址");
                    return;
                }
                if (StringUtil.isEmpty(productQuantity.getText().toString())) {
                    ToastUtil.showShortToast("输入送达量");
                    return;
                }
                // URLs are joined with a trailing comma, so ["a","b"] becomes "a,b,". An empty
                // group becomes "". Slots whose upload has not completed ("") are left out.
                if (imgs.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String tag : imgs) {
                        sb.append(tag.isEmpty() ? "" : tag + ",");
                    }
                    picUrl = sb.toString();
                } else {
                    picUrl = "";
                }
                if (imgs2.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String tag : imgs2) {
                        sb.append(tag.isEmpty() ? "" : tag + ",");
                    }
                    picUrl2 = sb.toString();
                } else {
                    picUrl2 = "";
                }
                if (imgs3.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String tag : imgs3) {
                        sb.append(tag.isEmpty() ? "" : tag + ",");
                    }
                    picUrl3 = sb.toString();
                } else {
                    picUrl3 = "";
                }
                // Group 3 is sent as a list: a copy of imgs3 with every "" removed, so ["u1", "",
                // "u3"] becomes ["u1", "u3"]. removeAll with a singleton drops all equal entries,
                // not just the first.
                List<String> urls3 = new ArrayList<>(imgs3);
                urls3.removeAll(Collections.singleton(""));
                // Long.parseLong throws for a null or non-numeric orderId before anything is sent.
                getP().getUpdateSign(Long.parseLong(orderId), receiverName.getTextEx().toString(), receiverPhone.getTextEx().toString(), detailAddress.getText().toString(), productQuantity.getTextEx().toString(),
                        picUrl, picUrl2, urls3, lat, lng);
                break;
            // Starts the location chain: requestBasicPermission, then onRequestPermissionsResult,
            // then onBasicPermissionSuccess, then the location screen, and finally
            // onActivityResult.
            case R.id.positioning:
                SoftKeyBoardListener.hideKeyboard(view);
                requestBasicPermission();
                break;
        }
    }

    /**
     * isDetail 0: toast, close this screen and open OrderActivity with 3. isDetail 1: close and
     * post an EventBean with code 1 on the default EventBus for its subscribers. Any other value
     * does nothing, and the screen stays open.
     */
    public void getUpdateSign(NullBean bean) {
        if (isDetail == 0) {
            ToastUtil.showShortToast("成功签收");
            finish();
            // finish() only schedules the close, so starting OrderActivity afterwards with this
            // context still works.
            OrderActivity.toOrderActivity(context, 3);
        } else if (isDetail == 1) {
            finish();
            EventBean eventBean = new EventBean();
            eventBean.setCode(1);
            EventBus.getDefault().post(eventBean);
        }

    }

    @Override
    public ConfirmReceiptPresenter newP() {
        return new ConfirmReceiptPresenter();
    }

    /**
     * 确认签收
     */
    public static void toConfirmReceiptActivity(Activity from, int request, String orderId, String receiverName, String receiverPhone, String detailAddress
            , String productQuantity) {
        // Passes the order id, the prefilled receiver fields and request as isDetail (1 from the
        // order details, 0 from the list).
        Router.newIntent(from)
                .to(ConfirmReceiptActivity.class)
                .putInt("isDetail", request)
                .putString("orderId", orderId)
                .putString("receiverName", receiverName)
                .putString("receiverPhone", receiverPhone)
                .putString("detailAddress", detailAddress)
                .putString("productQuantity", productQuantity)
                .launch();
    }

    /**
     * 请求基本定位业务需要的权限
     */
    private void requestBasicPermission() {
        // 打印权限请求结果
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        // 发起权限请求
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * Passes every permission result, with its request code, to MPermission. The methods below are
     * tagged with BASIC_PERMISSION_REQUEST_CODE for that library.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * On grant, opens the location screen; its reply comes back in onActivityResult under
     * REQUEST_CODE.
     */
    @OnMPermissionGranted(value = BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // 地图定位
        startActivityForResult(new Intent(context, LocateSurroundingActivity.class), REQUEST_CODE);
    }

    /**
     * Both denial and never-ask-again arrive here. The location screen is not opened, and lat and
     * lng keep their earlier values.
     */
    @OnMPermissionDenied(value = BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(value = BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // 授权失败时不做处理
    }
}
