/*
 * Edits an existing product: the screen loads the category tree and the product detail through its
 * presenter, shows title, category, album pictures and an SKU selector, and saves in two steps.
 * getProductDetail fills the fields and turns the detail into a ProductData for the SKU view.
 * Album entries live in imgs in grid order, first as URLs or local paths and later as uploaded
 * URLs. selectedSku, item and item2 are shared across listeners. Save runs as a chain: OnClick
 * validates and sends the goods update, getGoodsUpdate then sends the SKU stock update, and
 * getGoodsUpdateSkuStock closes the screen.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.adapter.GridImageAdapter;
import com.cydenex.material.ui.home.bean.CategoryListBean;
import com.cydenex.material.ui.home.bean.ProductDetailBean;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.ui.home.presenter.GoodsEditorPresenter;
import com.cydenex.material.util.CommonPopWindow;
import com.cydenex.material.util.GlideEngine;
import com.cydenex.material.util.SoftKeyBoardListener;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.util.sku.OnSkuListener;
import com.cydenex.material.util.sku.ProductData;
import com.cydenex.material.util.sku.Sku;
import com.cydenex.material.util.sku.SkuAttribute;
import com.cydenex.material.util.sku.SkuSelectScrollView;
import com.cydenex.material.widget.FullyGridLayoutManager;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsEditorActivity extends BaseActivity<GoodsEditorPresenter> {

    /**
     * Log tag used when the picked media paths are printed in onActivityResult.
     */
    private static final String TAG = GoodsEditorActivity.class.getSimpleName();
    /**
     * Product id passed in as text by toGoodsEditorActivity; initData and the save path both run
     * Long.parseLong on it, so a missing or non-numeric extra throws there.
     */
    private String id;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title)
    XEditTextUtil title;
    @BindView(R.id.titleNum)
    TextView titleNum;
    @BindView(R.id.productCategoryName)
    TextView productCategoryName;
    @BindView(R.id.scrollSkuList)
    SkuSelectScrollView scrollSkuList;
    /**
     * The SKU list of the current product, stored by setData alongside product.
     */
    private List<Sku> skuList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Media shown in the picture grid. Album URLs are wrapped as LocalMedia paths, and a new pick
     * replaces the whole reference.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap on pictures for both the grid adapter and the picker, here 5.
     */
    private int maxSelectNum = 5;
    /**
     * Picker and preview theme, set in initData before any picker can open.
     */
    private int themeId;
    @BindView(R.id.price)
    XEditTextUtil price;
    @BindView(R.id.promotionPrice)
    XEditTextUtil promotionPrice;
    @BindView(R.id.monthPrice)
    XEditTextUtil monthPrice;
    @BindView(R.id.tvSkuQuantity)
    XEditTextUtil tvSkuQuantity;
    /**
     * Product-level prices and stock. It is null until initProduct runs, and the SKU listeners
     * fall back to it when no full SKU is chosen.
     */
    ProductData product;
    /**
     * Category tree. It starts empty, so OnClick does not open the category popup until
     * getCategoryList has stored a non-empty list.
     */
    private List<CategoryListBean.DataBean> bean = new ArrayList<>();
    /**
     * Level-2 and level-3 popup adapters, kept as fields so the level-1 and level-2 click
     * listeners can refill them after the popup is built.
     */
    ProductCategoryTitleAdapter2 productCategoryTreeTitleAdapter2 = null;
    ProductCategoryTitleAdapter3 productCategoryTreeTitleAdapter3 = null;
    /**
     * Category sent on save: loaded from the detail, then replaced when a level-3 entry is picked
     * in the popup.
     */
    private Long productCategoryId;
    /**
     * Index of the highlighted level-1 category in the popup; the level-2 and level-3 listeners
     * read it to walk the tree.
     */
    private int item = 0;
    /**
     * Index of the highlighted level-2 category under item; the level-3 listener uses it to find
     * the picked leaf.
     */
    private int item2 = 0;
    private ProductDetailBean.DataBean dataBean;
    /**
     * The fully chosen SKU, or null when the selector has no complete choice. Save is blocked
     * while it is null, and getGoodsUpdate sends its sid.
     */
    private Sku selectedSku;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("编辑商品");
        id = getIntent().getStringExtra("id");
        themeId = R.style.picture_default_style ;
        getP().getCategoryList();
        // The id extra must be numeric text here, otherwise parseLong throws before the screen has
        // any data.
        getP().getProductDetail(Long.parseLong(id));
    }

    /**
     * Album entries, one per grid picture and in the same order. Each is either a URL or, while
     * its upload is pending, the local file path.
     */
    List<String> imgs = new ArrayList<>();

    /**
     * Must run after the view is bound, because it fills the fields and installs the listeners.
     * The listeners are attached even when dataBean is null, but they then call product, which
     * stays null until initProduct runs.
     */
    public void getProductDetail(ProductDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
        if (dataBean != null) {
            // Kept as loaded unless a level-3 category is picked in the popup.
            productCategoryId = dataBean.getProduct().getProductCategoryId();
            productCategoryName.setText(dataBean.getProduct().getProductCategoryName() + "");
            title.setText(dataBean.getProduct().getName() + "");
            // Counter shows the current length against 24, for example a 10-character title gives
            // "10/24".
            titleNum.setText(title.getText().length() + "/24");
            initImageGrid(dataBean);
            initProduct(dataBean);
        }
        // Recomputes the counter from the field itself on every change.
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = title.getText().toString();
                titleNum.setText(text.length() + "/24");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Keeps the price, promotion, month-price and stock fields in step with the selector's
        // choice.
        scrollSkuList.setOnSkuListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute attribute) {
                // Any unselect drops the full SKU, so stock falls back to the product-level
                // quantity.
                selectedSku = null;
                tvSkuQuantity.setText(product.getStockQuantity() + "");
                String selectName = getSelected();
                // getSelected has just recomputed the flag: it is true when at least one attribute
                // still has a value.
                if (isHaveSelect()) {
                    String format =  "已选： " + selectName;
                } else {
                    String format = "请选择： " + selectName;
                    // Product-level prices are restored only when no attribute has a value; with a
                    // partial choice left, the fields keep their last values.
                    price.setText(product.getPrice()+"");
                    promotionPrice.setText(product.getPromotionPrice()+"");
                    monthPrice.setText(product.getMonthPrice()+"");
                }
                updateQuantityOperator(1);
            }

            @Override
            public void onSelect(SkuAttribute attribute) {
                // Selecting one attribute does not change selectedSku; only onSkuSelected sets it,
                // once every attribute is chosen.
                String selectName = getSelected();
                if (isHaveSelect()) {
                    String format = "已选： " + selectName;
                } else {
                    String format = "请选择： " + selectName;
                    price.setText(product.getPrice()+"");
                    promotionPrice.setText(product.getPromotionPrice()+"");
                    monthPrice.setText(product.getMonthPrice()+"");
                }
                updateQuantityOperator(1);
            }

            @Override
            public void onSkuSelected(Sku sku) {
                // Stored first, because the save path and getGoodsUpdate read the SKU from this
                // field.
                selectedSku = sku;

                //选中sku
                List<SkuAttribute> skuAttributes = selectedSku.getAttributes();
                StringBuilder skuNames = new StringBuilder();
                for (int i = 0; i < skuAttributes.size(); i++) {
                    if (i != 0)
                        skuNames.append("\u3000");
                    skuNames.append("\"" + skuAttributes.get(i).getValue() + "\"");
                }
                setHaveSelect(true);

                // Prices and stock are shown as the BigDecimal and int text of the chosen SKU, and
                // they stay editable before save.
                price.setText(sku.getPrice()+"");
                promotionPrice.setText(sku.getPromotionPrice()+"");
                monthPrice.setText(sku.getMonthPrice()+"");
                tvSkuQuantity.setText(selectedSku.getStockQuantity() + "");

                // An SKU with stock 0 is still selected, but it is passed 0 instead of 1 here.
                if (sku.getStockQuantity() >= 1) {
                    updateQuantityOperator(1);
                } else {
                    updateQuantityOperator(0);
                }

            }
        });
    }


    /**
     * Every shown caller passes 0 or 1, so the branch that reads the selected SKU's stock is not
     * reached from these calls.
     */
    private void updateQuantityOperator(int purchaseQuantity) {
        if (selectedSku != null && purchaseQuantity > 1) {
            selectedSku.getStockQuantity();
        }

    }

    /**
     * product must be set before updateSkuData, which reads its SKUs and prices.
     */
    public void setData(ProductData product) {
        this.product = product;
        skuList = product.getSkus();
        updateSkuData();
        updateQuantityOperator(1);
    }

    /**
     * If the first SKU has stock above 0, it is preselected and its prices shown. Otherwise, or
     * when the product has no SKUs, the product-level values are shown and nothing counts as
     * selected.
     */
    private void updateSkuData() {
        // The list is handed to the selector before any SKU is marked, so setSelectedSku can find
        // the SKU among them.
        scrollSkuList.setSkuList(product.getSkus());
        List<Sku> skus = product.getSkus();

        // An empty list gives null here, which sends control to the product-level branch.
        Sku sku = skus.isEmpty() ? null : skus.get(0);

        if (sku != null && sku.getStockQuantity() > 0) {
            selectedSku = sku;
            scrollSkuList.setSelectedSku(selectedSku);
            //选中sku
            price.setText(selectedSku.getPrice()+"");
            promotionPrice.setText(selectedSku.getPromotionPrice()+"");
            monthPrice.setText(selectedSku.getMonthPrice()+"");
            tvSkuQuantity.setText(selectedSku.getStockQuantity() + "");
            List<SkuAttribute> skuAttributes = selectedSku.getAttributes();
            StringBuilder skuNames = new StringBuilder();
            for (int i = 0, size = skuAttributes.size(); i < size; i++) {
                if (i != 0)
                    skuNames.append("\u3000");
                skuNames.append("\"" + skuAttributes.get(i).getValue() + "\"");
            }
            setHaveSelect(true);
        } else {
            price.setText(product.getPrice()+"");
            tvSkuQuantity.setText(product.getStockQuantity() + "");
            promotionPrice.setText(product.getPromotionPrice()+"");
            monthPrice.setText(product.getMonthPrice() + "");
            setHaveSelect(false);
        }
    }

    /**
     * True when some attribute has a value or an SKU was preselected; it does not mean a full SKU
     * is chosen.
     */
    public boolean isHaveSelect = false;

    public boolean isHaveSelect() {
        return isHaveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        this.isHaveSelect = haveSelect;

    }

    /**
     * Joins the selector's attributes with two spaces, showing the value when one is chosen and
     * the key otherwise, and sets isHaveSelect to whether any value was present. For example,
     * color "red" and an unset size give "red  size" with the flag true. A null list returns null
     * and leaves the flag as it was.
     */
    private String getSelected() {
        List<SkuAttribute> selectedList = scrollSkuList.getSelectedAttributeList();
        if (selectedList != null) {
            setHaveSelect(false);
            StringBuilder sb = new StringBuilder();
            for (int i = 0, size = selectedList.size(); i < size; i++) {
                SkuAttribute attr = selectedList.get(i);
                if (i != 0) {
                    sb.append("  ");
                }
                if (TextUtils.isEmpty(attr.getValue())) {
                    sb.append(attr.getKey());
                } else {
                    sb.append(attr.getValue());
                    setHaveSelect(true);
                }
            }
            return sb.toString();
        }
        return null;
    }


    /**
     * Builds the selector's model from the detail. Each price goes through its string form into
     * BigDecimal, so 12.5 becomes "12.5". If a getter returned null, the text would be "null",
     * which BigDecimal rejects with a NumberFormatException.
     */
    private void initProduct(ProductDetailBean.DataBean dataBean) {
        product = new ProductData();
        product.setPid(dataBean.getProduct().getId());
        product.setPictureUrl(dataBean.getProduct().getPic());
        product.setPrice(new BigDecimal(dataBean.getProduct().getPrice() + ""));
        product.setMonthPrice(new BigDecimal(dataBean.getProduct().getYccMonthPrice() + ""));
        product.setPromotionPrice(new BigDecimal(dataBean.getProduct().getPromotionPrice() + ""));
        product.setStockQuantity(dataBean.getProduct().getStock());

        List<Sku> skuList = new ArrayList<>();
        // One Sku per stock row, in server order, so the first row is the one updateSkuData may
        // preselect.
        for (int i = 0; i < dataBean.getSkuStockList().size(); i++) {
            Sku sku = new Sku();
            sku.setSid(dataBean.getSkuStockList().get(i).getId());
            sku.setPictureUrl(dataBean.getSkuStockList().get(i).getPic());
            sku.setPrice(new BigDecimal(dataBean.getSkuStockList().get(i).getPrice() + ""));
            sku.setMonthPrice(new BigDecimal(dataBean.getSkuStockList().get(i).getMonthPrice() + ""));
            sku.setPromotionPrice(new BigDecimal(dataBean.getSkuStockList().get(i).getPromotionPrice() + ""));
            sku.setStockQuantity(dataBean.getSkuStockList().get(i).getStock());
            sku.setSpData(dataBean.getSkuStockList().get(i).getSpData());
            sku.setSpDataStr(dataBean.getSkuStockList().get(i).getSpDataStr());
            List<SkuAttribute> skuAttributesList = new ArrayList<>();
            // spData is read as a JSON array of objects with "key" and "value", for example
            // [{"key":"color","value":"red"}] gives one attribute. On a parse error the SKU keeps
            // the attributes read before the failing entry.
            try {

                JSONArray jsonArray = new JSONArray(dataBean.getSkuStockList().get(i).getSpData());

                for (int j = 0; j < jsonArray.length(); j++) {
                    SkuAttribute skuAttributes = new SkuAttribute();
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    // getString throws JSONException when a key is missing, which ends the loop
                    // for this SKU through the catch below.
                    String key = jsonObject.getString("key");
                    String value = jsonObject.getString("value");
                    Log.i("ss", "测试的" + j + "=" + key + "," + value);
                    skuAttributes.setKey(key);
                    skuAttributes.setValue(value);
                    skuAttributesList.add(skuAttributes);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sku.setAttributes(skuAttributesList);
            skuList.add(sku);

        }

        product.setSkus(skuList);
        // Handing the finished product to setData fills the selector and the price fields in one
        // pass.
        setData(product);
    }

    /**
     * Sets up the three-column picture grid. An empty album gives an empty grid with the add
     * button; otherwise the album strings fill imgs and then selectList. Both branches wire the
     * same preview and delete listeners. imgs is appended to, not cleared.
     */
    public void initImageGrid(ProductDetailBean.DataBean dataBean) {

        if (StringUtil.isEmpty(dataBean.getProduct().getAlbumPics())) {
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new GridImageAdapter(context, onAddPicClickListener);
            adapter.setList(selectList);
            adapter.setSelectMax(maxSelectNum);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((position, v) -> {
                // Guards clicks while the list is empty, since get(position) would throw.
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
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                            break;
                    }
                }
            });
            adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int position) {
                    // Removes by the same position as the grid: imgs holds one entry per picture
                    // in selectList, in the same order.
                    imgs.remove(position);
                }
            });
        } else {
            // The album string is split into entries, which are kept in order so grid positions
            // match imgs positions.
            List<String> asList = Arrays.asList(StringUtil.convertStrToArrays(dataBean.getProduct().getAlbumPics()));
            for (int i = 0; i < asList.size(); i++) {
                imgs.add(asList.get(i));
            }
            // Each entry becomes a media item with only its path set, so the grid and preview load
            // it from that path.
            for (int k = 0; k < imgs.size(); k++) {
                LocalMedia media = new LocalMedia();
                media.setPath(imgs.get(k));
                selectList.add(media);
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
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                            break;
                    }
                }
            });
            adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int position) {
                    // The positions line up because selectList was built from imgs in the same
                    // order, and a new pick rebuilds imgs in the order of selectList.
                    imgs.remove(position);
                }
            });
        }
    }


    /**
     * Opens the multi-picker for images only, passing the current selectList so earlier picks
     * appear selected. The result comes back in onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .videoMaxSecond(30)
                    .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The result replaces the list reference, so the adapter must be handed the new list
            // below. imgs is rebuilt from it: one entry per picture, in the same order.
            selectList = PictureSelector.obtainMultipleResult(data);

            for (LocalMedia media : selectList) {
                Log.i(TAG, "压缩---->" + media.getCompressPath());
                Log.i(TAG, "原图---->" + media.getPath());
                Log.i(TAG, "裁剪---->" + media.getCutPath());
            }
            // The grid is refreshed before imgs is rebuilt. The rebuild below runs on the same
            // thread right after, so the two lists line up once this method returns.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            imgs.clear();
            for (LocalMedia media : selectList) {


                // Album URLs are kept as they are. Each non-video item with a local path holds its
                // place with that path and is uploaded on its own; upload() puts the URL there.
                if (!PictureMimeType.isVideo(media.getMimeType()) && selectList.size() != 0) {
                    if (!StringUtil.isEmpty(media.getPath()) && media.getPath().startsWith("http")) {
                        imgs.add(media.getPath());
                    } else if (!StringUtil.isEmpty(media.getPath())) {
                        // For example, a pick of [URL A, local /x.jpg] gives imgs [A, /x.jpg] and
                        // starts one upload for /x.jpg; when its callback arrives, the URL
                        // replaces /x.jpg in place.
                        File file = new File(media.getPath());
                        System.out.println("----" + file.getPath());
                        imgs.add(file.getPath());
                        getP().upload(file);
                    }
                }
            }
        }
    }

    /**
     * Called back once per uploaded file. The returned URL takes the place of the file's path in
     * imgs, which OnClick joins into the album string; a picture deleted meanwhile has no place.
     */
    public void upload(File file, UploadFileBean.DataBean dataBean) {
        // Matching is by exact path, and only the first equal entry is replaced, so a path picked
        // twice needs two callbacks to be fully replaced.
        if (imgs.contains(file.getPath()))
            imgs.set(imgs.indexOf(file.getPath()), dataBean.getUrl());
    }


    /**
     * Keeps the list reference itself; the popup later sets and clears click flags directly on
     * these objects.
     */
    public void getCategoryList(List<CategoryListBean.DataBean> bean) {
        this.bean = bean;
    }

    /**
     * Level-1 column of the category popup. The entry whose click flag is set is drawn in the
     * highlight color, and clicks are passed on by bound position.
     */
    public static class ProductCategoryTitleAdapter extends RecyclerView.Adapter<ProductCategoryTitleAdapter.ViewHolder> {
        private Context context;
        private List<CategoryListBean.DataBean> bean = new ArrayList<>();
        private OnItemClickListener onItemClickListener;

        public ProductCategoryTitleAdapter(Context context, List<CategoryListBean.DataBean> list) {
            this.bean = list;
            this.context = context;
        }

        /**
         * Copies into the held list. Because the constructor keeps the caller's list, that list is
         * changed too, and passing the held list itself would clear it before the copy.
         */
        public void setProductCategoryTitleAdapter(List<CategoryListBean.DataBean> list) {
            bean.clear();
            bean.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_title_item, parent, false);
            return new ViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CategoryListBean.DataBean dataBean = bean.get(position);
            holder.name.setText(dataBean.getName() + "");
            if (dataBean.isClick()) {
                holder.name.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.color_33));
            }
            //添加点击事件
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {

            public void onItemClick(View view, int position);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.ll)
            LinearLayout ll;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }
    }

    /**
     * Level-2 column of the popup, highlighted by the same click flag as level 1.
     */
    public static class ProductCategoryTitleAdapter2 extends RecyclerView.Adapter<ProductCategoryTitleAdapter2.ViewHolder> {
        private Context context;
        private List<CategoryListBean.DataBean.ChildrenBeanX> bean = new ArrayList<>();
        private OnItemClickListener onItemClickListener;

        public ProductCategoryTitleAdapter2(Context context, List<CategoryListBean.DataBean.ChildrenBeanX> list) {
            this.bean = list;
            this.context = context;
        }

        /**
         * Replaces the reference rather than copying, so later flag changes on the tree's child
         * objects show on the next rebind.
         */
        public void setProductCategoryTitleAdapter2(List<CategoryListBean.DataBean.ChildrenBeanX> list) {
            this.bean = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_title_item, parent, false);
            return new ViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CategoryListBean.DataBean.ChildrenBeanX dataBean = bean.get(position);
            holder.name.setText(dataBean.getName() + "");
            if (dataBean.isClick()) {
                holder.name.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.color_33));
            }
            //添加点击事件
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {

            public void onItemClick(View view, int position);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.ll)
            LinearLayout ll;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }
    }

    /**
     * Level-3 column of the popup. It has no highlight, since a click here ends the choice.
     */
    public static class ProductCategoryTitleAdapter3 extends RecyclerView.Adapter<ProductCategoryTitleAdapter3.ViewHolder> {
        private Context context;
        private List<CategoryListBean.DataBean.ChildrenBeanX.ChildrenBean> bean;
        private OnItemClickListener onItemClickListener;

        public ProductCategoryTitleAdapter3(Context context, List<CategoryListBean.DataBean.ChildrenBeanX.ChildrenBean> list) {
            this.bean = list;
            this.context = context;
        }

        public void setProductCategoryTitleAdapter3(List<CategoryListBean.DataBean.ChildrenBeanX.ChildrenBean> list) {
            this.bean = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses a separate item layout from levels 1 and 2.
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_title_item2, parent, false);
            return new ViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CategoryListBean.DataBean.ChildrenBeanX.ChildrenBean dataBean = bean.get(position);

            // The name is always set, with no color change.
            holder.name.setText(dataBean.getName() + "");
            //添加点击事件
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.ll)
            LinearLayout ll;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }
    }


    /**
     * Shows the three-level category picker at the bottom of the screen. Level-1 clicks refill
     * levels 2 and 3; level-2 clicks refill level 3; a level-3 click stores the leaf's name and id
     * and closes the popup. item and item2 carry the current path between these listeners.
     */
    public void productCategory(View view, List<CategoryListBean.DataBean> bean) {
        CommonPopWindow.newBuilder()
                .setView(R.layout.editor_category)
                .setAnimationStyle(R.style.BottomAnimStyle)//设置显示和隐藏的动画
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
                        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽度为铺满
                        View shut_down = view.findViewById(R.id.shut_down);
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                        RecyclerView recyclerView2 = view.findViewById(R.id.recyclerview2);
                        RecyclerView recyclerView3 = view.findViewById(R.id.recyclerview3);
                        // Every level-1 and level-2 flag is cleared, then the first path is
                        // marked. This needs bean to be non-empty (OnClick opens the popup only
                        // once the category list has arrived) and the first top entry to have at
                        // least one child, otherwise get(0) throws.
                        for (int i = 0; i < bean.size(); i++) {
                            bean.get(i).setClick(false);
                            for (int j = 0; j < bean.get(i).getChildren().size(); j++) {
                                bean.get(i).getChildren().get(j).setClick(false);
                            }
                        }

                        item = 0;
                        item2 = 0;
                        bean.get(0).setClick(true);
                        bean.get(0).getChildren().get(0).setClick(true);
                        // Each column gets its own vertical LinearLayoutManager, since a layout
                        // manager cannot be shared between RecyclerViews.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        ProductCategoryTitleAdapter productCategoryTreeTitleAdapter = new ProductCategoryTitleAdapter(context, bean);
                        recyclerView.setAdapter(productCategoryTreeTitleAdapter);

                        productCategoryTreeTitleAdapter.setOnItemClickListener(new ProductCategoryTitleAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Resetting item2 to 0 makes a later level-3 click read from the
                                // first child, which matches the level-3 list loaded just below.
                                item = position;
                                item2 = 0;
                                for (int i = 0; i < bean.size(); i++) {
                                    bean.get(i).setClick(false);
                                }
                                bean.get(position).setClick(true);
                                if (!StringUtil.isEmpty(bean.get(position).getChildren())) {
                                    // The old child flags are not cleared, so an earlier level-2
                                    // mark stays set when the user comes back.
                                    bean.get(position).getChildren().get(0).setClick(true);
                                    // The level-2 and level-3 adapters are created later in this
                                    // method, and they must exist before any level-1 click. If the
                                    // category has no children, levels 2 and 3 are emptied.
                                    productCategoryTreeTitleAdapter2.setProductCategoryTitleAdapter2(bean.get(position).getChildren());
                                    productCategoryTreeTitleAdapter3.setProductCategoryTitleAdapter3(bean.get(position).getChildren().get(0).getChildren());

                                } else {
                                    productCategoryTreeTitleAdapter2.setProductCategoryTitleAdapter2(new ArrayList<>());
                                    productCategoryTreeTitleAdapter3.setProductCategoryTitleAdapter3(new ArrayList<>());
                                }
                                // The level-1 column is redrawn after the flags change so the
                                // highlight moves.
                                productCategoryTreeTitleAdapter.notifyDataSetChanged();
                            }
                        });


                        recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        // Starts with the children of the first top entry, matching the flags set
                        // above.
                        productCategoryTreeTitleAdapter2 = new ProductCategoryTitleAdapter2(context, bean.get(0).getChildren());
                        recyclerView2.setAdapter(productCategoryTreeTitleAdapter2);
                        productCategoryTreeTitleAdapter2.setOnItemClickListener(new ProductCategoryTitleAdapter2.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Only the children of the current level-1 entry are cleared and
                                // re-marked.
                                item2 = position;
                                for (int i = 0; i < bean.get(item).getChildren().size(); i++) {
                                    bean.get(item).getChildren().get(i).setClick(false);
                                }
                                bean.get(item).getChildren().get(position).setClick(true);
                                // A level-2 entry with no children empties level 3, so no leaf can
                                // be picked under it.
                                if (!StringUtil.isEmpty(bean.get(item).getChildren().get(position).getChildren())) {
                                    productCategoryTreeTitleAdapter3.setProductCategoryTitleAdapter3(bean.get(item).getChildren().get(position).getChildren());
                                } else {
                                    productCategoryTreeTitleAdapter3.setProductCategoryTitleAdapter3(new ArrayList<>());
                                }
                                productCategoryTreeTitleAdapter2.notifyDataSetChanged();
                            }
                        });

                        recyclerView3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        productCategoryTreeTitleAdapter3 = new ProductCategoryTitleAdapter3(context, bean.get(0).getChildren().get(0).getChildren());
                        recyclerView3.setAdapter(productCategoryTreeTitleAdapter3);

                        productCategoryTreeTitleAdapter3.setOnItemClickListener(new ProductCategoryTitleAdapter3.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The leaf is found by walking item, then item2, then position, so
                                // both indexes must match what the columns show.
                                productCategoryName.setText(bean.get(item).getChildren().get(item2).getChildren().get(position).getName() + "");
                                ToastUtil.showShortToast(bean.get(item).getChildren().get(item2).getChildren().get(position).getName() + "");
                                // The new id is kept only in this field and is sent on the next
                                // save.
                                productCategoryId = bean.get(item).getChildren().get(item2).getChildren().get(position).getId();
                                mPopupWindow.dismiss();
                            }
                        });


                        // Closing this way leaves the category and its id unchanged.
                        shut_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopupWindow.dismiss();
                            }
                        });
                    }
                })
                .setBackgroundDarkEnable(true)//是否设置背景变暗
                .setFocusable(true)//设置是否获取焦点
                .setOutsideTouchable(false)//设置非PopupWindow区域是否可触摸
                .build(this)
                .showAsBottom(view);//在某个控件底部显示
    }

    /**
     * Click handler dispatched by view id: back, save, and the category row. Save checks title,
     * SKU, price, promotion price, month price and stock in that order, and the first failure
     * shows a toast and stops.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                if (StringUtil.isEmpty(title.getText().toString())) {
                    ToastUtil.showShortToast("填写标题");
                    return;
                }

                // The SKU fields are saved to selectedSku, so a full SKU must be chosen; the
                // isHaveSelect flag only means "some attribute has a value".
                if (selectedSku == null){
                    ToastUtil.showShortToast("请选择规格");
                    return;
                }

                if (StringUtil.isEmpty(price.getText().toString())) {
                    ToastUtil.showShortToast("请填写价格");
                    return;
                }

                if (StringUtil.isEmpty(promotionPrice.getText().toString())) {
                    ToastUtil.showShortToast("请填写优惠价格");
                    return;
                }

                if (StringUtil.isEmpty(monthPrice.getText().toString())) {
                    ToastUtil.showShortToast("请填写月结价格");
                    return;
                }

                if (StringUtil.isEmpty(tvSkuQuantity.getText().toString())) {
                    ToastUtil.showShortToast("请填写库存");
                    return;
                }

                // This is the same list object as imgs, not a copy. It holds the URLs loaded from
                // the album and those returned by upload, and the local path of each picture whose
                // upload has not returned (or failed).
                List<String> proList = imgs;
                // Builds the album string sent with the goods update.
                StringBuilder stringBuilder = new StringBuilder();
                // Every URL, the last one included, is followed by a comma, so two URLs "a" and
                // "b" give "a,b,". An empty imgs gives an empty string. Local paths are left out.
                for (int j = 0; j < proList.size(); j++) {
                    if (proList.get(j).startsWith("http")) {
                        stringBuilder.append(proList.get(j));
                        stringBuilder.append(",");
                    }
                }
                String albumPics = stringBuilder.toString();
                // Sends title, category and album only; the SKU prices and stock go out from
                // getGoodsUpdate once this call succeeds.
                getP().getGoodsUpdate(Long.parseLong(id), title.getText().toString(), productCategoryId, albumPics);
                break;
            case R.id.productCategoryName_ll:
                // The keyboard is hidden first so it does not cover the bottom popup.
                SoftKeyBoardListener.hideKeyboard(view);
                if (!StringUtil.isEmpty(bean))
                    productCategory(view, bean);
                break;
            default:
                break;
        }
    }




    /**
     * Second step of the save chain, reading the edited SKU fields as they stand when the first
     * step returns.
     */
    public void getGoodsUpdate(NullBean nullBean) {
        // Runs only after the goods update succeeds, so the SKU-level fields go out second.
        // selectedSku is non-null here, since OnClick blocks the save without it. All four
        // fields are parsed with no guard, so non-numeric text makes the BigDecimal or
        // Integer.parseInt call throw.
        getP().getGoodsUpdateSkuStock(selectedSku.getSid(),new BigDecimal(price.getText().toString()),
                new BigDecimal(promotionPrice.getText().toString()),new BigDecimal(monthPrice.getText().toString()),
                Integer.parseInt(tvSkuQuantity.getText().toString()));
    }

    /**
     * Last step of the save chain: the SKU update has returned, so the screen closes.
     */
    public void getGoodsUpdateSkuStock(NullBean nullBean) {
        finish();
    }

    @Override
    public GoodsEditorPresenter newP() {
        return new GoodsEditorPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_editor_activity;
    }


    /**
     * Starts this screen with the id extra that initData reads, and that extra must be numeric
     * text.
     */
    public static void toGoodsEditorActivity(Activity mContext, String id) {
        Router.newIntent(mContext)
                .to(GoodsEditorActivity.class)
                .putString("id", id)
                .launch();
    }

}
