/*
 * Runs the supplier registration screen and, when a saved supplier record is passed in, shows that
 * record's review state with its data filled in. initData reads the record from the launch intent
 * and hands it to data(), which sets the status header, fills the text boxes, builds the two photo
 * grids (one licence image, up to twelve other photos) and asks the presenter for the category
 * list. The presenter answers through the public methods getSupplyCategoryList, getAuthCode,
 * create and upload, which update the views and the URL lists imgs and imgs2. Photo picking and
 * location picking both come back through onActivityResult. The supplierType field is what tells
 * the two photo pickers apart, because both use one request code. On submit, OnClick checks the
 * fields in a fixed order and then calls either update (status 2) or create on the presenter.
 */
package com.cydenex.material.ui.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.home.activity.LocateSurroundingActivity;
import com.cydenex.material.ui.home.adapter.GridImageAdapter;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.ui.login.adapter.SupplierAdapter;
import com.cydenex.material.ui.login.bean.ProvinceBean;
import com.cydenex.material.ui.login.bean.SupplyCategoryListBean;
import com.cydenex.material.ui.login.bean.UserBean;
import com.cydenex.material.ui.login.presenter.SupplierPresenter;
import com.cydenex.material.util.GlideEngine;
import com.cydenex.material.util.MPermission.MPermission;
import com.cydenex.material.util.MPermission.OnMPermissionDenied;
import com.cydenex.material.util.MPermission.OnMPermissionGranted;
import com.cydenex.material.util.MPermission.OnMPermissionNeverAskAgain;
import com.cydenex.material.util.SoftKeyBoardListener;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.CountdownView;
import com.cydenex.material.widget.FullyGridLayoutManager;
import com.cydenex.material.widget.flowlayout.FlowLayout;
import com.cydenex.material.widget.flowlayout.TagAdapter;
import com.cydenex.material.widget.flowlayout.TagFlowLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 供应商申请
 */
public class SupplierActivity extends BaseActivity<SupplierPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Submit button. It is hidden for statuses 0 and 1, shown for status 2, and left as laid out
     * for a new form.
     */
    @BindView(R.id.ok)
    LinearLayout ok;
    @BindView(R.id.supplier_name)
    XEditTextUtil supplierName;
    @BindView(R.id.nickname)
    XEditTextUtil nickname;
    @BindView(R.id.supplier_phone)
    XEditTextUtil supplierPhone;
    @BindView(R.id.supplier_code)
    XEditTextUtil supplierCode;
    @BindView(R.id.supplier_contact)
    XEditTextUtil supplierContact;
    @BindView(R.id.supplier_office_address)
    XEditTextUtil supplierOfficeAddress;
    @BindView(R.id.supplier_detailed_address)
    XEditTextUtil supplierDetailedAddress;
    @BindView(R.id.supplier_email)
    XEditTextUtil supplierEmail;
    @BindView(R.id.supplier_business)
    XEditTextUtil supplierBusiness;
    @BindView(R.id.supplier_web)
    XEditTextUtil supplierWeb;
    @BindView(R.id.password)
    XEditTextUtil password;
    @BindView(R.id.password_ok)
    XEditTextUtil password_ok;
    /**
     * Hidden for every saved record whatever its status; only a new form (no record) leaves it as
     * laid out.
     */
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    /**
     * After a successful submission, create() hides fl and shows ll.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Verification-code button. getAuthCode starts its countdown; it is hidden for statuses 0 and
     * 1.
     */
    @BindView(R.id.to_obtain)
    CountdownView to_obtain;
    /**
     * Category tags. The id of the chosen tag is kept in tabLayoutId.
     */
    @BindView(R.id.tabLayout)
    TagFlowLayout tabLayout;
    /**
     * Made visible for every saved record; a new form leaves it as laid out.
     */
    @BindView(R.id.supplier_type)
    LinearLayout supplier_type;
    @BindView(R.id.positioning)
    TextView positioning;
    //状态描述
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.exit)
    LinearLayout exit;


    /**
     * Built in getSupplyCategoryList over strings; its selected list marks the preselected
     * category.
     */
    private TagAdapter<String> mAdapter;
    private LayoutInflater mInflater;
    private TextView tv;
    /**
     * The licence grid and its picker allow one image. The other-photos grid and picker use the
     * literal 12 instead.
     */
    private int maxSelectNum = 1;
    /**
     * Media shown in the licence grid. upload() rebuilds it from imgs, and onActivityResult
     * replaces it with the picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Same role as selectList, for the other-photos grid, rebuilt from imgs2.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();

    /**
     * Editable grids: adapter serves recycler and adapter2 serves recycler2. data() leaves one
     * unassigned when it shows that grid read-only through a SupplierAdapter.
     */
    private GridImageAdapter adapter, adapter2;
    /**
     * Set in initData and used as the theme of every picker and preview opened here.
     */
    private int themeId;

    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private static final String TAG = SupplierActivity.class.getSimpleName();

    /**
     * Server URLs of the licence image. On submit imgs.get(0) is sent, and upload() appends each
     * URL the server returns.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Server URLs of the other photos, joined with commas on submit.
     */
    List<String> imgs2 = new ArrayList<>();

    /**
     * Category names in the same order as the list given to getSupplyCategoryList, so one tag
     * position indexes both.
     */
    private List<String> strings = new ArrayList<>();

    /**
     * Set by whichever add-photo listener opened the picker and read in onActivityResult. Both
     * pickers return CHOOSE_REQUEST, so this field alone decides which grid a result belongs to.
     */
    private int supplierType = 0; //0:营业执照，1其他

    /**
     * 纬度
     */
    private String lat = "";
    /**
     * 经度
     */
    private String lng = "";
    /**
     * 供应商类型
     */
    private long tabLayoutId = 0;

    /**
     * 审核状态：0-审核中，1-通过，2-未通过
     */
    private int Status = 0;
    /**
     * Record passed by toSupplierActivity under the "data" key. Null means a new, empty form.
     */
    UserBean userBean;

    /**
     * Sets the title, reads the record, clears the picker's image cache once write-storage access
     * is granted, and fills the screen.
     */
    @Override

    public void initData(Bundle savedInstanceState) {
        tv_title.setText("注册");
        userBean = (UserBean) getIntent().getSerializableExtra("data");
        //获取权限
        themeId = R.style.picture_default_style;

        // The answer comes back later through onNext. data(userBean) is called right after
        // subscribing, so the screen is filled without waiting for that answer.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Deletes the picker's cached image files once storage access is
                            // granted.
                            PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
                        } else {
                            // Denial only shows a toast; the rest of the form stays usable.
                            ToastUtil.showLongToast(getString(R.string.picture_jurisdiction));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        data(userBean);
    }

    /**
     * Fills the screen from a saved record or sets up an empty one. With a record, the status
     * picks the header (0 under review, 1 passed, 2 rejected) and whether the photo grids can be
     * edited. Status 2 gets GridImageAdapter grids with add and delete, and the other statuses get
     * SupplierAdapter grids that only preview. Without a record, both grids are editable and
     * categories are requested with id 0.
     */
    private void data(UserBean bean) {
        if (bean != null) {
            UserBean.DataBean dataBean = bean.getData();
            // Kept in the id field declared further down, next to create().
            id = dataBean.getId();
            // Kept so that OnClick can choose update (status 2) or create (any other value) and
            // skip the code and password checks for status 2.
            Status = dataBean.getStatus() ;
            // Under review: the header is shown, and submit, countdown and exit are hidden, so the
            // screen is view-only.
            if (dataBean.getStatus() == 0) {
                supplier_type.setVisibility(View.VISIBLE);

                title.setText("审核中");
                content.setText("我们会在1-2个工作日内给予审核结果，请耐心等待");
                pic.setBackgroundResource(R.mipmap.supplier_etc);
                ok.setVisibility(View.GONE);
                to_obtain.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                exit.setVisibility(View.GONE);

            } else if (dataBean.getStatus() == 1) {
                // Passed: like the under-review state, except that the description text is hidden
                // instead of filled.
                supplier_type.setVisibility(View.VISIBLE);
                title.setText("通过");
                content.setVisibility(View.GONE);
                pic.setBackgroundResource(R.mipmap.supplier_ok);
                ok.setVisibility(View.GONE);
                to_obtain.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                exit.setVisibility(View.GONE);

            } else if (dataBean.getStatus() == 2) {
                // Rejected: submit and exit are shown so the user can resubmit. Status 2 goes
                // through update, which takes no verification code, so the phone box is locked.
                supplier_type.setVisibility(View.VISIBLE);
                title.setText("审核未通过");
                content.setText("信息错误，请点击重新认证");
                pic.setBackgroundResource(R.mipmap.supplier_no);
                ok.setVisibility(View.VISIBLE);
                to_obtain.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                exit.setVisibility(View.VISIBLE);

                //电话输入
                supplierPhone.setEnabled(false);
                supplierPhone.setClickable(false);
            }

            // A null field leaves its box empty.
            supplierName.setTextEx(dataBean.getCompany());
            nickname.setTextEx(dataBean.getNickname());
            supplierPhone.setTextEx(dataBean.getMobile());
            supplierContact.setTextEx(dataBean.getName());
            supplierOfficeAddress.setTextEx(dataBean.getCompanyAddress());
            supplierDetailedAddress.setTextEx(dataBean.getAddress());
            supplierEmail.setTextEx(dataBean.getEmall());
            supplierBusiness.setTextEx(dataBean.getBusiness());


            // When the record has no licence URL, nothing in this block runs and recycler gets no
            // layout manager or adapter here.
            if (!StringUtil.isEmpty(dataBean.getBusinessLicenseUrl())) {

                // Rejected record: the saved licence goes into an editable one-slot grid so it can
                // be deleted and replaced. imgs and selectList each start with that one URL.
                if (dataBean.getStatus() == 2) {
                    imgs.add(dataBean.getBusinessLicenseUrl());
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgs.get(0));
                    selectList.add(localMedia);

                    // Three columns; with the one-image limit only one cell holds an image.
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                    recycler.setLayoutManager(manager);
                    adapter = new GridImageAdapter(context, onAddPicClickListener);
                    adapter.setList(selectList);
                    adapter.setSelectMax(maxSelectNum);
                    recycler.setAdapter(adapter);
                    // Previews the tapped item by its MIME type. The picker is opened with
                    // ofImage, so the image-preview branch is the one normally taken.
                    adapter.setOnItemClickListener((position, v) -> {
                        if ((selectList.size()) > 0) {
                            LocalMedia media = selectList.get(position);
                            String pictureType = media.getMimeType();
                            switch (PictureMimeType.getMimeType(pictureType)) {
                                case PictureConfig.TYPE_VIDEO:
                                    //视频预览
                                    PictureSelector.create(context).externalPictureVideo(media.getPath());
                                    break;
                                case PictureConfig.TYPE_AUDIO:
                                    //音频预览
                                    PictureSelector.create(context).externalPictureAudio(media.getPath());
                                    break;
                                default:
                                    PictureSelector.create(context)
                                            .themeStyle(themeId)
                                            .isNotPreviewDownload(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .openExternalPreview(position, selectList);

                                    break;
                            }
                        }
                    });

                    adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                        @Override
                        public void onDelClick(int position) {
                            // Removes the same index from imgs so the URL list stays in step with
                            // the grid. This relies on selectList having been built from imgs in
                            // the same order.
                            imgs.remove(position);

                        }
                    });

                } else {
                    // Any status other than 2: the licence is shown read-only. selectList is still
                    // filled because the preview below reads it.
                    imgs.add(dataBean.getBusinessLicenseUrl());
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgs.get(0));
                    selectList.add(localMedia);

                    FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                    recycler.setLayoutManager(manager);
                    // SupplierAdapter is given imgs directly and offers no add or delete.
                    SupplierAdapter recyclerAdapter = new SupplierAdapter(context, imgs);
                    recycler.setAdapter(recyclerAdapter);
                    recyclerAdapter.setOnItemClickListener(new SupplierAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            // selectList holds the same URL at the same index as imgs, so the
                            // position from the click lines up.
                            PictureSelector.create(context)
                                    .themeStyle(themeId)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);

                        }
                    });

                }
            }

            // Other photos arrive as one string. The array returned for it is copied into imgs2
            // and mirrored as LocalMedia entries in selectList2.
            if (!StringUtil.isEmpty(dataBean.getOtherImages())) {
                String[] array = StringUtil.convertStrToArrayss(dataBean.getOtherImages());
                // Arrays.asList gives a fixed-size view, so the entries are copied into imgs2,
                // which upload() and the delete listener need to grow and shrink.
                List<String> list = Arrays.asList(array);
                for (int i = 0; i < list.size(); i++) {
                    imgs2.add(list.get(i));
                }
                for (int i = 0; i < imgs2.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgs2.get(i));
                    selectList2.add(localMedia);

                }

                // Rejected record: editable grid with four columns and at most 12 photos, the same
                // limit the second picker uses.
                if (dataBean.getStatus() == 2) {
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
                    recycler2.setLayoutManager(manager);
                    adapter2 = new GridImageAdapter(context, onAddPicClickListener2);
                    adapter2.setList(selectList2);
                    adapter2.setSelectMax(12);
                    recycler2.setAdapter(adapter2);
                    adapter2.setOnItemClickListener((position, v) -> {
                        if ((selectList2.size()) > 0) {
                            LocalMedia media = selectList2.get(position);
                            String pictureType = media.getMimeType();
                            switch (PictureMimeType.getMimeType(pictureType)) {
                                case PictureConfig.TYPE_VIDEO:
                                    //视频预览
                                    PictureSelector.create(context).externalPictureVideo(media.getPath());
                                    break;
                                case PictureConfig.TYPE_AUDIO:
                                    //音频预览
                                    PictureSelector.create(context).externalPictureAudio(media.getPath());
                                    break;
                                default:
                                    PictureSelector.create(context)
                                            .themeStyle(themeId)
                                            .isNotPreviewDownload(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .openExternalPreview(position, selectList2);
                                    break;
                            }
                        }
                    });
                    adapter2.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                        @Override
                        public void onDelClick(int position) {
                            // Keeps imgs2 aligned with the grid by index, the same way the licence
                            // grid keeps imgs aligned.
                            imgs2.remove(position);

                        }
                    });

                } else {

                    // Read-only grid, in three columns here against four in the editable grids.
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                    recycler2.setLayoutManager(manager);
                    SupplierAdapter recyclerAdapter = new SupplierAdapter(context, imgs2);
                    recycler2.setAdapter(recyclerAdapter);
                    recyclerAdapter.setOnItemClickListener(new SupplierAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            PictureSelector.create(context)
                                    .themeStyle(themeId)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList2);

                        }
                    });

                }


            } else {
                // No saved other photos: the grid is editable whatever the status and starts
                // empty.
                FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
                recycler2.setLayoutManager(manager);
                adapter2 = new GridImageAdapter(context, onAddPicClickListener2);
                adapter2.setList(selectList2);
                adapter2.setSelectMax(12);
                recycler2.setAdapter(adapter2);
                adapter2.setOnItemClickListener((position, v) -> {
                    if ((selectList2.size()) > 0) {
                        LocalMedia media = selectList2.get(position);
                        String pictureType = media.getMimeType();
                        switch (PictureMimeType.getMimeType(pictureType)) {
                            case PictureConfig.TYPE_VIDEO:
                                //视频预览
                                PictureSelector.create(context).externalPictureVideo(media.getPath());
                                break;
                            case PictureConfig.TYPE_AUDIO:
                                //音频预览
                                PictureSelector.create(context).externalPictureAudio(media.getPath());
                                break;
                            default:
                                PictureSelector.create(context)
                                        .themeStyle(themeId)
                                        .isNotPreviewDownload(true)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(position, selectList2);
                                break;
                        }
                    }
                });
                adapter2.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                    @Override
                    public void onDelClick(int position) {
                        imgs2.remove(position);

                    }
                });
            }
            // Passes the saved category id so getSupplyCategoryList can preselect it.
            getP().getSupplyCategoryList(dataBean.getCategoryId());

        } else {
            // New form: both grids are editable and empty.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            recycler.setLayoutManager(manager);
            adapter = new GridImageAdapter(context, onAddPicClickListener);
            adapter.setList(selectList);
            adapter.setSelectMax(maxSelectNum);
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener((position, v) -> {
                if ((selectList.size()) > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            //视频预览
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //音频预览
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            PictureSelector.create(context)
                                    .themeStyle(themeId)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            });

            // Four columns, 12 photos at most, matching the second picker.
            FullyGridLayoutManager manager2 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recycler2.setLayoutManager(manager2);
            adapter2 = new GridImageAdapter(context, onAddPicClickListener2);
            adapter2.setList(selectList2);
            adapter2.setSelectMax(12);
            recycler2.setAdapter(adapter2);
            adapter2.setOnItemClickListener((position, v) -> {
                if ((selectList2.size()) > 0) {
                    LocalMedia media = selectList2.get(position);
                    String pictureType = media.getMimeType();
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            //视频预览
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //音频预览
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            PictureSelector.create(context)
                                    .themeStyle(themeId)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList2);
                            break;
                    }
                }
            });

            // The delete listeners for a new form are attached after both grids exist. Each
            // removes the matching index from its URL list.
            adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int position) {
                    imgs.remove(position);

                }
            });
            adapter2.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int position) {
                    imgs2.remove(position);

                }
            });
            // Id 0 makes getSupplyCategoryList preselect the first category.
            getP().getSupplyCategoryList(0);

        }

    }


    //申请类型
    public void getSupplyCategoryList(List<SupplyCategoryListBean.DataBean> bean, long id) {
        //标签
        for (int i = 0; i < bean.size(); i++) {
            strings.add(bean.get(i).getName());
        }

        // Names are appended to strings in list order, so tag position i and bean.get(i) describe
        // the same category.
        mInflater = LayoutInflater.from(this);
        mAdapter = new TagAdapter<String>(strings) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // With attachToRoot false, inflate returns the TextView itself, so the cast holds
                // and the flow layout can add it.
                TextView tv = (TextView) mInflater.inflate(R.layout.supplier_text,
                        tabLayout, false);
                tv.setText(o);

                return tv;
            }
        };
        tabLayout.setAdapter(mAdapter);

        //如果0默认选中第一个
        if (id == 0) {
            // Id 0 takes the first category, so the list must hold at least one entry in this
            // case.
            tabLayoutId = bean.get(0).getId();
            mAdapter.setSelectedList(0);
        } else {
            // Example: id 7 with categories of ids 3, 7 and 9 selects index 1 and keeps
            // tabLayoutId at 7. An id that is not in the list still sets tabLayoutId, but no tag
            // is selected.
            tabLayoutId = id;
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getId() == id) {
                    mAdapter.setSelectedList(i);
                }
            }
        }

        tabLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ToastUtil.showShortToast("" + strings.get(position));
                // The tag position indexes bean directly, which works because strings was filled
                // in the same order.
                tabLayoutId = bean.get(position).getId();
                // Returning true marks the click as handled.
                return true;
            }
        });

    }


    //获取验证码
    public void getAuthCode(NullBean bean) {

        // Started from this presenter callback rather than from the tap, so the 60-second
        // countdown begins once the request is reported back.
        to_obtain.setTotalTime(60);
        to_obtain.start();

    }

    //注册
    private long id = 0;

    /**
     * Success callback for a new registration. It clears the stored token and user info, toasts,
     * then hides fl and shows ll.
     */
    public void create(NullBean bean) {
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        ToastUtil.showLongToast("提交成功");
        fl.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);

    }

    //上传图片
    public void upload(UploadFileBean.DataBean dataBean, int type) {
        //0 营业执照 ，1 其他
        if (type == 0) {

            // Clearing and rebuilding from imgs makes the grid show server URLs instead of local
            // picker files. Example: imgs empty and the server returns URL u, giving imgs [u] and
            // selectList with one item whose path is u.
            if (selectList.size() > 0) {
                selectList.clear();
            }
            imgs.add(dataBean.getUrl());
            for (int i = 0; i < imgs.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgs.get(i));
                selectList.add(localMedia);
            }
            // setList hands over the rebuilt list because onActivityResult may have replaced the
            // selectList object the adapter was given earlier.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();

        } else {

            // Example: imgs2 [a, b] and the server returns c, giving imgs2 [a, b, c] and three
            // LocalMedia entries with paths a, b and c.
            if (selectList2.size() > 0) {
                selectList2.clear();
            }
            imgs2.add(dataBean.getUrl());
            for (int j = 0; j < imgs2.size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgs2.get(j));
                selectList2.add(localMedia);

            }
            // Same reason as for the licence grid: selectList2 may be a different object since the
            // last picker result.
            adapter2.setList(selectList2);
            adapter2.notifyDataSetChanged();

        }


    }


    /**
     * One handler for the five bound buttons, told apart by view id.
     */
    @OnClick({R.id.to_obtain, R.id.ok, R.id.positioning, R.id.rl_left, R.id.exit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.to_obtain:
                // A verification code can only be requested once a phone number is typed in.
                if (StringUtil.isEmpty(supplierPhone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系电话");
                    return;
                }
                //请求验证码
                getP().getAuthCode(supplierPhone.getTextEx().toString());
                break;

            case R.id.ok: //确认
                // Zero means no category is set. getSupplyCategoryList sets it as soon as
                // categories arrive, and a tag click changes it.
                if (tabLayoutId == 0) {
                    ToastUtil.showShortToast("选择供应商类型");
                    return;
                } else if (StringUtil.isEmpty(supplierName.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入供应商名称");
                    return;
                } else if (StringUtil.isEmpty(nickname.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入供应商简称");
                    return;
                } else if (StringUtil.isEmpty(supplierPhone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系电话");
                    return;
                } else if (Status != 2) {

                    // Code and password checks run only outside status 2, because the update call
                    // sends neither.
                    if (StringUtil.isEmpty(supplierCode.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入验证码");
                        return;
                    }

                    if (StringUtil.isEmpty(password.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入密码");
                        return;
                    }
                    if (StringUtil.isEmpty(password_ok.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入确认密码");
                        return;
                    }
                    // The two password entries must match exactly as typed.
                    if (!password.getTextEx().toString().equals(password_ok.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入的密码不一致");
                        return;
                    }
                }


                // Checks shared by both paths. Each check returns at the first missing field, so
                // only one toast shows per tap.
                if (StringUtil.isEmpty(supplierContact.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系人");
                    return;
                } else if (StringUtil.isEmpty(supplierDetailedAddress.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系地址");
                    return;
                } else if (StringUtil.isEmpty(supplierEmail.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系邮箱");
                    return;
                } else if (StringUtil.isEmpty(supplierBusiness.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入主营业务");
                    return;
                } else if (imgs.size() == 0) {
                    ToastUtil.showShortToast("选择营业执照");
                    return;
                }

                // With imgs already checked to be non-empty, the imgs.get(0) calls below have an
                // element to read.
                if (imgs2.size() == 0) {
                    ToastUtil.showShortToast("选择其他相关照片");
                    return;
                }
                // Example: imgs2 holding three URLs a, b and c is sent as "a,b,c" (TextUtils.join works
                // on every Android version).
                String certifications = TextUtils.join(",", imgs2);

                // Resubmission of a rejected record. lat and lng are still empty strings if no
                // location was picked.
                if (Status == 2) {
                    getP().update(tabLayoutId, supplierName.getTextEx().toString(), nickname.getTextEx().toString(),
                            supplierPhone.getTextEx().toString(),
                            supplierContact.getTextEx().toString(),
                            supplierDetailedAddress.getTextEx().toString(), supplierEmail.getTextEx().toString(), supplierBusiness.getTextEx().toString(), imgs.get(0), certifications, lat, lng);


                } else {
                    // New registration, sending the verification code and password checked above.
                    getP().create(tabLayoutId, supplierName.getTextEx().toString(), nickname.getTextEx().toString(),
                            supplierPhone.getTextEx().toString(), supplierCode.getTextEx().toString(),
                            supplierContact.getTextEx().toString(),
                            supplierDetailedAddress.getTextEx().toString(), supplierEmail.getTextEx().toString(), supplierBusiness.getTextEx().toString(), imgs.get(0), certifications, lat, lng, password.getTextEx().toString());

                }
                break;

            case R.id.positioning: //定位
                // The keyboard is hidden before the permission dialog and the map screen appear.
                SoftKeyBoardListener.hideKeyboard(view);
                requestBasicPermission();
                break;

            case R.id.rl_left:
                // The title-bar back button clears the stored token and user info, as
                // onBackPressed does; the exit button below only finishes.
                UserInfoManager.delectUserToken();
                UserInfoManager.delectUserInfo();
                finish();
                break;

            case R.id.exit: //退出
                // Exit is shown only for rejected records and closes the screen without clearing
                // stored data.
                finish();
                break;


        }
    }

    @Override
    public SupplierPresenter newP() {
        // Presenter that getP() returns for every server call on this screen.
        return new SupplierPresenter();
    }


    /**
     * Licence picker: sets supplierType to 0, then opens a single-choice image gallery limited to
     * maxSelectNum, with camera and compression, preselecting selectList. Compression matters
     * because onActivityResult uploads getCompressPath.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            supplierType = 0;
            PictureSelector.create(SupplierActivity.this.context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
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

    /**
     * Other-photos picker: sets supplierType to 1 and allows up to 12 images in multiple-choice
     * mode, preselecting selectList2.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            supplierType = 1;
            PictureSelector.create(SupplierActivity.this.context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(12)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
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
                    .selectionMedia(selectList2)
                    .videoMaxSecond(30)
                    .minimumCompressSize(1000)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };

    /**
     * The back key clears the stored login and closes the screen, like the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        // Layout that ButterKnife binds the @BindView fields from.
        return R.layout.supplier_activity;
    }


    //地图定位
    //动态权限申请
    /**
     * 基本权限管理
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Location access for the map screen plus storage access; the methods annotated with
     * BASIC_PERMISSION_REQUEST_CODE below handle the outcome.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Request code of the map screen, checked together with LocateSurroundingActivity.RESULT_CODE
     * in onActivityResult.
     */
    private static final int REQUEST_CODE = 1000;

    /**
     * 申请基本权限
     */
    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        // Asks for all four permissions at once under BASIC_PERMISSION_REQUEST_CODE.
        MPermission.with(SupplierActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the platform callback to MPermission lets it reach the annotated methods
        // below.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * All permissions granted: opens the map screen and waits for its result under REQUEST_CODE.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        Intent intent = new Intent(context, LocateSurroundingActivity.class);
        startActivityForResult(intent, REQUEST_CODE);

    }

    /**
     * Denial or never-ask-again does nothing; the address box keeps what was typed.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first, before the picker and location handling below.
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result. Both pickers use CHOOSE_REQUEST, so supplierType decides which grid the
        // result is for.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            if (supplierType == 0) {
                // The whole selection list is replaced by the picker result, and each local image is
                // then uploaded (photos already uploaded carry their URL as path and are in imgs);
                // the list is rebuilt from imgs in upload() once the server returns a URL.
                selectList = PictureSelector.obtainMultipleResult(data);
                // Logs the compressed, original and cropped paths of each picked item.
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "压缩---->" + media.getCompressPath());
                    Log.i(TAG, "原图---->" + media.getPath());
                    Log.i(TAG, "裁剪---->" + media.getCutPath());
                }

                for (LocalMedia media : selectList) {

                    // Videos and items whose path starts with http are skipped; those paths are
                    // URLs from the saved record or from earlier uploads. Example: a result with
                    // one URL and one new photo uploads only the photo, from its compressed path.
                    if (!PictureMimeType.isVideo(media.getMimeType()) && selectList.size() != 0 && !media.getPath().startsWith("http")) {
                        File file = new File(media.getCompressPath());
                        System.out.println("----" + file.getPath());
                        // supplierType is passed along and matches the type parameter that
                        // upload() reads to choose a grid.
                        getP().upload(file, supplierType);

                    }
                }

            } else {

                // Same flow for the other-photos grid; each new local image is uploaded
                // separately.
                selectList2 = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList2) {
                    Log.i(TAG, "压缩---->" + media.getCompressPath());
                    Log.i(TAG, "原图---->" + media.getPath());
                    Log.i(TAG, "裁剪---->" + media.getCutPath());
                }

                for (LocalMedia media : selectList2) {

                    if (!PictureMimeType.isVideo(media.getMimeType()) && selectList2.size() != 0 && !media.getPath().startsWith("http")) {
                        File file = new File(media.getCompressPath());
                        System.out.println("----" + file.getPath());
                        getP().upload(file, supplierType);

                    }
                }
            }

        }


        // Location result from the map screen. It reads extras from data, so data must be present
        // here.
        if (resultCode == LocateSurroundingActivity.RESULT_CODE && requestCode == REQUEST_CODE) {
            String latitude = data.getStringExtra("latitude");
            String longitude = data.getStringExtra("longitude");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String region = data.getStringExtra("region");
            // Kept as strings and sent with the next create or update.
            lat = latitude;
            lng = longitude;
            String cityAddress = data.getStringExtra("cityAddress");
            // The address box gets the parts joined without separators: province A, city B, region
            // C and address D become "ABCD".
            supplierDetailedAddress.setText(province + city + region + cityAddress);

        }
    }


    /**
     * Starts this screen with the record under the "data" key that initData reads; passing null
     * opens an empty registration form.
     */
    public static void toSupplierActivity(Activity context, UserBean data) {

        Router.newIntent(context)
                .to(SupplierActivity.class)
                .putSerializable("data", data)
                .launch();

    }
}
