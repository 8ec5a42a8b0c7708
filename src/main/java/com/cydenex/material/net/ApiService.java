/*
 * Declares the server endpoints as a Retrofit interface that HttpRequest turns into a proxy, so
 * each method call becomes an HTTP request whose relative path is resolved against the chosen base
 * URL. Every method returns a Flowable, so nothing is sent until something subscribes, and the
 * reply is parsed into the named bean. Query arguments go into the URL even on POST, and the
 * interceptor's POST branch does not touch the URL. Paged lists take pageNum and pageSize as query
 * values.
 */
package com.cydenex.material.net;

import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.bean.BillDetailBean;
import com.cydenex.material.ui.home.bean.BillListBean;
import com.cydenex.material.ui.home.bean.BillMembertsBean;
import com.cydenex.material.ui.home.bean.BillProjectsBean;
import com.cydenex.material.ui.home.bean.BjBean;
import com.cydenex.material.ui.home.bean.BjListBean;
import com.cydenex.material.ui.home.bean.BjRelationBean;
import com.cydenex.material.ui.home.bean.CategoryListBean;
import com.cydenex.material.ui.home.bean.CommentListBean;
import com.cydenex.material.ui.home.bean.HomeBean;
import com.cydenex.material.ui.home.bean.OrderBean;
import com.cydenex.material.ui.home.bean.OrderBillBean;
import com.cydenex.material.ui.home.bean.OrderDetailBean;
import com.cydenex.material.ui.home.bean.OrderListBean;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.ui.home.bean.OrderStaticBean;
import com.cydenex.material.ui.home.bean.ProductBean;
import com.cydenex.material.ui.home.bean.ProductBeans;
import com.cydenex.material.ui.home.bean.ProductDetailBean;
import com.cydenex.material.ui.home.bean.ProductListBean;
import com.cydenex.material.ui.home.bean.ProductSkuBean;
import com.cydenex.material.ui.home.bean.SailStatic;
import com.cydenex.material.ui.home.bean.SalesManagement;
import com.cydenex.material.ui.home.bean.SalesManagementBean;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.ui.login.bean.SupplyCategoryListBean;
import com.cydenex.material.ui.login.bean.TokenBean;
import com.cydenex.material.ui.login.bean.UserBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    // 密码重置
    @POST("supply/updatePassword")
    public Flowable<NullBean> getUpdatePassword(@Query("telephone") String telephone, @Query("password") String password, @Query("authCode") String authCode);
    /*不需要login*/
    //注册
    @POST("supply/regist")
    public Flowable<NullBean> create(@Query("categoryId") long categoryId, @Query("company") String company,
                      @Query("nickname") String nickname, @Query("mobile") String mobile, @Query("authCode") String authCode,
                      @Query("name") String name, @Query("address") String address, @Query("emall") String emall,
                      @Query("business") String business, @Query("businessLicenseUrl") String businessLicenseUrl,
                      @Query("otherImages") String otherImages, @Query("lat") String lat, @Query("lng") String lng,
                      @Query("password") String password);

    //获取验证码
    @GET("supply/getAuthCode")
    public Flowable<NullBean> getAuthCode(@Query("telephone") String telephone);


    //获取行业列表
    @GET("supply/getSupplyCategoryList")
    public Flowable<SupplyCategoryListBean> getSupplyCategoryList();

    //登录，返回token，存储本地
    @POST("supply/login")
    public Flowable<TokenBean> getlogin(@Query("username") String username, @Query("password") String password);


    /*需要login*/
    //获取用户信息
    @GET("supply/info")
    public Flowable<UserBean> getInfo();

    //更新用户信息
    @POST("supply/update")
    public Flowable<NullBean> getUserUpdate(@Body RequestBody user);

    //获取首页View统计
    @GET("member/readHistory/supplyPreviewCount")
    public Flowable<NullBean> getSupplyPreviewCount(@Query("supplyId") long supplyId);

    //获取首页收藏统计
    @GET("supply/Attention/supplyFansCount")
    public Flowable<NullBean> getSupplyFansCount(@Query("supplyId") long supplyId);

    //获取首页推荐产品
    @GET("home/content")
    public Flowable<HomeBean> getHomeContent();

    //删除配送单
    @POST("order/deleteDeliveryPaper/{orderId}")
    public Flowable<NullBean> getDleteDeliveryPaper(@Path("orderId") long orderId);

    //获取单个商品统计
    @POST("order/getSailStatic")
    public Flowable<OrderStaticBean> getOrderStatic(@Body SailStatic sailStatic, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取代销管理
    @POST("order/getSailStatic")
    public Flowable<SalesManagementBean> getSailStatic(@Body SalesManagement salesManagement, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    //获取商品分类列表
    @GET("product/categoryList")
    public Flowable<CategoryListBean> getCategoryList();

    //修改配送信息
    @POST("order/update/delivery")
    public Flowable<NullBean> getDelivery(@Body RequestBody bean);

    //生成配送清单
    @POST("order/createDeliveryPdf")
    public Flowable<OrderPdfBean> getCreateDeliveryPdf(@Body RequestBody orderPdfBean);

    //获取订单详情
    @POST("order/detail")
    public Flowable<OrderDetailBean> getOrderDetail(@Query("orderId") long orderId);

   //更新签收数量
    @POST("order/update/signQuantity")
    public Flowable<NullBean> getOrderSignQuantity(@Query("orderItemId") long orderItemId, @Query("quantity") String quantity);

    //生成账单
    @POST("order/createOrderBill")
    public Flowable<OrderBillBean> getCreateOrderBill(@Body RequestBody bean);

    //上传图片
    @Multipart
    @POST("minio/upload")
    Flowable<UploadFileBean> uploadFile( @Part MultipartBody.Part single);

    //获取账单列表
    @GET("order/getBillList")
    Flowable<NullBean> getBillList();

    //确认签收数量
    @POST("order/update/sign")
    public Flowable<NullBean> getUpdateSign(@Body RequestBody list);

    //生成出货单
    @POST("order/createOrderPdf")
    public Flowable<OrderPdfBean> getCreateOrderPdf(@Body RequestBody bean);

    //确认收货数量
    @POST("order/update/receive")
    public Flowable<NullBean> getOrderUpdateCancel(@Query("orderId") long orderId);

    //调整地区
    @POST("supply/update/district")
    public Flowable<NullBean> getDistrict(@Query("city") String city);


    //询价管理列表
    @GET("xunjia/list")
    Flowable<BjListBean> getXunjiaList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    //询价详情
    @GET("xunjia/{id}")
    Flowable <BjBean> getXunjia(@Path("id") long id);
    //询价编辑
    @POST("xunjiaRelation/offer/{xunjiaId}")
    Flowable <NullBean> getXunjiaRelation(@Path("xunjiaId") long xunjiaId, @Body RequestBody order);
    //询价编辑列表
    @GET("xunjiaRelation/list")
    Flowable <BjRelationBean> getXunjiaRelationList(@Query("sourceId") long sourceId, @Query("status") int status);

    //obtain product list
    @POST("product/list")
    Flowable<ProductListBean> getProductList(@Body ProductBeans bean, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //update product listing status
    @POST("product/update/publishStatus")
    Flowable<NullBean> getPublishStatus(@Query("productId") long productId, @Query("publishStatus") int publishStatus);

    //get product details
    @POST("product/detail")
    Flowable<ProductDetailBean> getProductDetail(@Query("productId") long productId);

    //update product inventory
    @POST("product/update/skuStock")
    Flowable<NullBean> getGoodsUpdateSkuStock(@Query("skuId") long skuId, @Body ProductSkuBean bean);

    //修改产品信息
    @POST("product/update")
    Flowable<NullBean> getGoodsUpdate(@Query("productId") long productId, @Body ProductBean bean);

    //get product comments
    @GET("product/commentlist")
    Flowable<CommentListBean> getComment(@Query("prodcutId") Long prodcutId);

    //**********销售管理**********

    //obtain order list
    @POST("order/list")
    Flowable<OrderListBean> getOrderList(@Body OrderBean order, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //update order prices
    @POST("order/update/price")
    Flowable<NullBean> getUpdatePrice(@Query("orderItemId") long orderItemId, @Query("productLastPrice") double productLastPrice);


    //获取账单中心买家列表
    @POST("order/getBillMembers")
    Flowable<BillMembertsBean> getBillMembers();


    //获取账单中心买家项目列表
    @POST("order/getBillProjects")
    Flowable<BillProjectsBean> getBillProjects(@Query("memberId") long memberId);

    //获取账单详情
    @POST("order/billDetail")
    Flowable<BillDetailBean> getOrderBllDetail(@Query("billId") long billId);

    //推送账单
    @POST("order/pushBill")
    Flowable<NullBean> getOrderPushBill(@Query("billId") long billId);

    //账单列表
    @POST("order/getBillList")
    Flowable<BillListBean> getBillList(@Query("status") int status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
