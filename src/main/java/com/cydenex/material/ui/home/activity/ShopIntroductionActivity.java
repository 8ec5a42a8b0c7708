/*
 * Edits the shop's text description and up to three images. initData loads the stored description
 * and its character count, and initImageGrid shows the stored images. selectList drives the grid,
 * while imgs holds the URLs to save; the two must stay in the same order and length. Picked images
 * come back in onActivityResult, local ones are uploaded through the presenter, and upload swaps
 * each local path for the returned URL. The ok button sends the text and the uploaded URLs to the
 * presenter, and getUserUpdate closes the screen.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.home.adapter.GridImageAdapter;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.ui.home.presenter.ShopIntroductionPresenter;
import com.cydenex.material.util.GlideEngine;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopIntroductionActivity extends BaseActivity<ShopIntroductionPresenter> {
    /**
     * Log tag for the picker results.
     */
    private static final String TAG = ShopIntroductionActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.content)
    XEditTextUtil content;
    @BindView(R.id.contentNum)
    TextView contentNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.imgNum)
    TextView imgNum;

    private GridImageAdapter adapter;
    /**
     * Caps both the picker selection and the grid's slots.
     */
    private int maxSelectNum = 3;
    /**
     * Picker style, set in initData before the grid or the picker is used.
     */
    private int themeId;

    /**
     * Media shown in the grid and preselected in the picker; each picker result replaces this list
     * with a new one.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs sent on save, one entry per image of selectList (which drives the grid) in its order:
     * existing ones, each URL returned by upload, and the local path of an image still uploading.
     */
    List<String> imgs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.shop_introduction_activity;
    }

    @Override
    public ShopIntroductionPresenter newP() {
        return new ShopIntroductionPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("店铺简介");
        themeId = R.style.picture_default_style;
        // A null content leaves the box empty.
        content.setText(UserInfoManager.getUserInfo().getData().getContent());
        // The counter starts from the stored text, e.g. a 12-character description shows 文字12/200;
        // the watcher below keeps it current.
        contentNum.setText("文字" + content.length() + "/200");
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box rather than s, which gives the same full text after each edit.
                String text = content.getText().toString();
                contentNum.setText("文字" + text.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs last, so the grid's listeners use the themeId that was just set.
        initImageGrid();
    }

    /**
     * Sets up the image grid; when saved shop images (otherImages, the field ok writes) exist they
     * are split into imgs and mirrored into selectList so the grid shows them.
     */
    public void initImageGrid(){
        // An empty otherImages takes the plain path with empty lists; otherwise the stored images
        // are loaded first. Both paths then build the same three-column grid with the same
        // listeners.
        if (StringUtil.isEmpty(UserInfoManager.getUserInfo().getData().getOtherImages())) {
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new GridImageAdapter(context, onAddPicClickListener);
            adapter.setList(selectList);
            adapter.setSelectMax(maxSelectNum);
            recyclerView.setAdapter(adapter);
            // A tap opens a player for video or audio and a full-screen preview for anything else,
            // starting at the tapped position.
            adapter.setOnItemClickListener((position, v) -> {
                // Guards the get below against an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            });
            adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int position) {
                    // Removal by index: imgs and the grid list share the same order and length.
                    imgs.remove(position);
                }
            });
        }else {
            // convertStrToArrays splits the stored value into paths. Each path becomes both an
            // imgs entry and a LocalMedia with only its path set, so the grid shows the existing
            // images in the same order as imgs.
            String[] paths=StringUtil.convertStrToArrays(UserInfoManager.getUserInfo().getData().getOtherImages());
            List<String> pathList = Arrays.asList(paths);
            for (int i=0;i<pathList.size();i++) {
                imgs.add(pathList.get(i));
            }
            // The counter shows the stored images, e.g. two saved URLs give 图片2/3.
            imgNum.setText("图片"+imgs.size()+"/3");
            for (int i = 0;i<imgs.size();i++){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgs.get(i));
                selectList.add(localMedia);
            }
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new GridImageAdapter(context, onAddPicClickListener);
            adapter.setList(selectList);
            adapter.setSelectMax(maxSelectNum);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((position, v) -> {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            });
            adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int position) {
                    imgs.remove(position);
                }
            });
        }
    }

    /**
     * Opens the gallery for images only, between one and maxSelectNum of them, with the camera
     * allowed and no crop or compression. The current selectList is preselected so earlier choices
     * stay, and the choice returns to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(false)
                    .synOrAsy(false)
                    .glideOverride(160, 160)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .videoMaxSecond(30)
                    .minimumCompressSize(1000)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both lists as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Reassigns selectList to the picker's result (the images already chosen come
                    // first), so the grid and the preview use the new list; imgs is rebuilt from it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "压缩---->" + media.getCompressPath());
                        Log.i(TAG, "原图---->" + media.getPath());
                        Log.i(TAG, "裁剪---->" + media.getCutPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // Images already on the server keep their URL; every local image holds its
                    // place with its path and is uploaded (again, if chosen before); upload() puts
                    // the URL there when the upload returns.
                    imgs.clear();
                    for (LocalMedia media:selectList){
                        if (PictureMimeType.isVideo(media.getMimeType())) {
                        } else if (media.getPath().startsWith("http")) {
                            imgs.add(media.getPath());
                        } else if ((selectList.size() != 0) && !StringUtil.isEmpty(media.getPath())) {
                            File file = new File(media.getPath());
                            System.out.println("----"+file.getPath());
                            imgs.add(file.getPath());
                            // upload(file, bean) finds the placeholder by this file's path, so the
                            // same path string added to imgs here must reach it.
                            getP().upload(file);
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Closes the screen; the bean's content is not read.
     */
    public void getUserUpdate(NullBean bean){
        finish();
    }
    /**
     * Upload callback; the returned URL takes the place of the file's path (an image deleted
     * meanwhile has none) and the count is refreshed.
     */
    public void upload(File file, UploadFileBean.DataBean bean){
        // Only a path that is still present is replaced, e.g. imgs [url1, /sd/a.jpg] becomes
        // [url1, urlA].
        if (imgs.contains(file.getPath()))
            imgs.set(imgs.indexOf(file.getPath()), bean.getUrl());
        // The count is imgs.size(), so local paths that are still uploading are counted too.
        imgNum.setText("图片"+imgs.size()+"/3");
    }

    /**
     * Handles back and save, branching on the tapped view's id.
     */
    @OnClick({R.id.rl_left,R.id.ok})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                // Joins the URLs with a trailing comma after each, e.g. two URLs a and b give
                // "a,b,"; an empty list gives an empty string. Local paths still uploading are left
                // out.
                List<String> list = imgs;
                StringBuilder urlBuilder = new StringBuilder();
                for(int i=0;i<list.size();i++)
                {
                    if(list.get(i).startsWith("http")){
                        urlBuilder.append(list.get(i)).append(",");
                    }
                }
                String urls = urlBuilder.toString();
                // The presenter receives the current box text and the joined URLs.
                getP().getUserUpdate(content.getText().toString(),urls);
                break;
        }
    }
    /**
     * Opens the screen with no extras; its data comes from UserInfoManager.
     */
    public static void toShopIntroductionActivity(Activity activity){
        Router.newIntent(activity).to(ShopIntroductionActivity.class).launch();
    }
}
