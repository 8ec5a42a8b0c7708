/*
 * Lets the user pick a place near them and returns it to the caller as an activity result. The map
 * follows the device location, and each time the camera settles, its centre feeds a 500 m POI
 * search and a reverse geocode. POI hits fill recyclerView. Typed text plus the search button asks
 * AMap for input tips, scoped by the chosen city text and the province from the last reverse
 * geocode, and those fill recyclerView_search. Tapping a row in either list packs coordinates,
 * province, city, region and a combined address into an Intent, sets RESULT_CODE and finishes. The
 * label of search_tv is shared state that decides whether the search button runs a query or only
 * hides the keyboard.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.city.activity.CityActivity;
import com.cydenex.material.ui.home.adapter.LocateSurroundingAdapter;
import com.cydenex.material.ui.home.adapter.LocateSurroundingAdapters;
import com.cydenex.material.ui.home.presenter.LocateSurroundingPresenter;
import com.cydenex.material.util.SoftKeyBoardListener;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the listener for location, geocode, camera and POI callbacks, so every
 * search reply comes back to this one instance and its fields.
 */
public class LocateSurroundingActivity extends BaseActivity<LocateSurroundingPresenter> implements AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    TextView tv_title;
    LinearLayout search_ll;//搜索图标
    TextView search_tv;//搜索框内容
    RecyclerView recyclerView;
    RecyclerView recyclerView_search;
    XEditTextUtil edit;//搜索框
    LinearLayout head_address;//选择城市
    TextView address;//所在城市
    /**
     * Panel shown while not searching; the text watcher and focus listener swap it with
     * recyclerView_search.
     */
    LinearLayout ll;

    /**
     * Adapter for the POI rows around the map centre, rebuilt on each accepted POI result.
     */
    LocateSurroundingAdapter adapter;
    /**
     * Adapter for the input-tip rows, rebuilt on each successful tips reply.
     */
    LocateSurroundingAdapters adapters;

    MapView mapView;
    protected AMap aMap;

    private String substring = "";
    /**
     * Static, so it belongs to the class rather than to one screen and other classes can read it.
     * Only onRegeocodeSearched assigns it, and it scopes both the input-tips query and the POI
     * query.
     */
    public static String province = "";
    /**
     * Reset to 0 by each doSearchQuery, so only the first page of POIs is ever requested.
     */
    private int currentPage = 0;
    /**
     * Latest POI query; onPoiSearched accepts only a result whose query equals this one.
     */
    private PoiSearch.Query query;

    private GeocodeSearch geocodeSearch;
    /**
     * Coordinates of the row the user tapped, sent back as strings.
     */
    private double latitude;//经纬度
    private double longitude;
    /**
     * Last device fix from the my-location listener.
     */
    private double driverLatitude;//经纬度
    private double driverLongitude;
    /**
     * Backing list for the POI adapter; the click listener reads the list captured with it.
     */
    private List<PoiItem> poiItems;
    /**
     * Backing list for the tips adapter; emptied in place when the search is run with an empty
     * box.
     */
    private List<Tip> tips;
    private PoiSearch poiSearch;

    /**
     * These four hold the tapped row's parts just before they are put into the result Intent.
     */
    private String provinces = "";
    private String city = "";
    private String region = "";
    private String cityAddress;


    //返回参数
    public static final int REQUEST_SUC = 1000;
    /**
     * Request code for CityActivity; onActivityResult reads a reply only when it matches.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Result code set on every pick from either list, so the caller gets the same code whichever
     * list was used.
     */
    public static final int RESULT_CODE = 120111;
    public static final int RESULT_CODE_INPUTTIPS = 120111;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Title reads "locate address".
        tv_title.setText("定位地址");
        // Created before initMap so it already exists when a location fix or camera move calls
        // reverseGeocode.
        geocodeSearch = new GeocodeSearch(this);//地址和经纬度互相解析工具类
        geocodeSearch.setOnGeocodeSearchListener(this);
        mapView = (MapView) findViewById(R.id.map_view);
        initMap(savedInstanceState);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the tips list and labels the button 搜索 (search); an emptied box
                // restores ll and labels it 取消 (cancel), which the search_ll click then reads.
                if (s.length() > 0) {
                    ll.setVisibility(View.GONE);
                    recyclerView_search.setVisibility(View.VISIBLE);
                    search_tv.setText("搜索");
                } else {
                    recyclerView_search.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    search_tv.setText("取消");
                }
            }
        });
        edit.setOnXFocusChangeListener(new XEditTextUtil.OnXFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the tips list and losing it brings back ll; unlike the text
                // watcher, both branches set the 搜索 label.
                if (hasFocus) {
                    ll.setVisibility(View.GONE);
                    recyclerView_search.setVisibility(View.VISIBLE);
                    search_tv.setText("搜索");
                } else {
                    recyclerView_search.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    search_tv.setText("搜索");
                }
            }
        });
    }

    /**
     * Bound to rl_left and head_address by the view binding. Back closes without setting a result;
     * the city header opens CityActivity with type 1, whose reply arrives in onActivityResult.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.head_address:
                Intent in = new Intent(context, CityActivity.class);
                in.putExtra("type", 1);
                startActivityForResult(in, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 to REQUEST_CODE is read; the returned city name replaces the address
        // text, which prefixes every input-tips keyword.
        if (resultCode == 2) {
            if (requestCode == REQUEST_CODE) {
                String result = data.getStringExtra("result");
                address.setText("" + result);
            }
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap(Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap; onResume, onPause and
        // onDestroy below forward the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Its onCameraChangeFinish callback is what drives the POI search and the reverse geocode.
        aMap.setOnCameraChangeListener(this);
        myLocationStyle.myLocationType(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.lanse_icon));
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_00));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_00));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        // Turning my-location on is what makes the map deliver fixes to the listener below.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Each non-null fix recentres the map at zoom 18, so a fix also moves the camera.
                // That move ends in onCameraChangeFinish, which searches around the new centre.
                if (location != null) {
                    driverLatitude = location.getLatitude();
                    driverLongitude = location.getLongitude();
                    LatLng latLng = new LatLng(driverLatitude,driverLongitude);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

                    reverseGeocode(driverLatitude, driverLongitude);//经纬度转地址
                }
            }
        });
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the label set by the text watcher: 搜索 runs a tip query, and anything
                // else only drops focus and hides the keyboard.
                if (search_tv.getText().toString().equals("搜索")) {
                    if (!TextUtils.isEmpty(edit.getTextEx().toString())) {
                        //根据城市自动补全
                        InputtipsQuery inputQuery = new InputtipsQuery(address.getText().toString() + edit.getTextEx().toString(), province);
                        Inputtips inputTips = new Inputtips(context, inputQuery);
                        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                            @Override
                            public void onGetInputtips(List<Tip> list, int rCode) {
                                if (rCode == 1000) {// 正确返回
                                    tips = list;
                                    // List setup is redone on each successful reply; the
                                    // decoration-count check keeps dividers from stacking up
                                    // across repeated queries.
                                    recyclerView_search.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                                    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
                                    if (recyclerView_search.getItemDecorationCount() == 0) {
                                        recyclerView_search.addItemDecoration(dividerItemDecoration);
                                    }
                                    adapters = new LocateSurroundingAdapters(context, tips);
                                    recyclerView_search.setAdapter(adapters);
                                    adapters.setOnItemClickListener(new LocateSurroundingAdapters.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // A tip without coordinates (a category or a bus line)
                                            // names no place to return, so its tap is ignored.
                                            if (tips.get(position).getPoint() == null) {
                                                return;
                                            }
                                            latitude = tips.get(position).getPoint().getLatitude();
                                            longitude = tips.get(position).getPoint().getLongitude();

                                            // The tip's district text is split into province, city
                                            // and county by StringUtil; get(0) requires the parse
                                            // to return at least one map.
                                            List<Map<String, String>> addressResolution = StringUtil.addressResolution(tips.get(position).getDistrict());
                                            provinces = addressResolution.get(0).get("province");
                                            city = addressResolution.get(0).get("city");
                                            region = addressResolution.get(0).get("county");
                                            // Name and address are joined with no separator.
                                            cityAddress = tips.get(position).getName() + tips.get(position).getAddress();
                                            Intent in = new Intent();
                                            // Every extra is a string, so the caller has to parse
                                            // latitude and longitude back into numbers.
                                            in.putExtra("latitude", "" + latitude);
                                            in.putExtra("longitude", "" + longitude);
                                            in.putExtra("province", "" + provinces);
                                            in.putExtra("city", "" + city);
                                            in.putExtra("region", "" + region);
                                            in.putExtra("cityAddress", "" + cityAddress);
                                            setResult(RESULT_CODE, in);
                                            finish();
                                        }
                                    });
                                } else {
                                    ToastUtil.showShortToast("错误码 :" + rCode);// 异常情况，根据状态码做不同的提示
                                }
                            }
                        });
                        inputTips.requestInputtipsAsyn();// 异步查询
                    } else {
                        // With an empty box, the last tips are cleared and the list redrawn;
                        // before the first reply there is nothing to clear, so nothing happens.
                        if (adapters != null && tips != null) {
                            tips.clear();
                            adapters.notifyDataSetChanged();
                        }
                    }
                } else {
                    //取消，隐藏软键盘
                    edit.clearFocus();//失去焦点
                    SoftKeyBoardListener.hideKeyboard(edit);
                }
            }
        });
    }

    /**
     * 经纬度转地址
     */
    private void reverseGeocode(double lat, double lng) {
        // Reached from both the location listener and onCameraChangeFinish, so the static province
        // follows the most recent point looked up.
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // A 500 m radius, with the point given in the map's own (AMap) coordinates, as the
        // location and camera target are. The result arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                // 定位类型，可能为GPS WIFI等
                aMapLocation.getLocationType();
                // 获取经纬度
                aMapLocation.getLatitude();
                aMapLocation.getLongitude();
                // 获取精度信息
                aMapLocation.getAccuracy();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 定位时间
                df.format(new Date(aMapLocation.getTime()));
                aMapLocation.getAddress();// 地址
                aMapLocation.getCountry(); // 国家信息
                aMapLocation.getProvince();// 省信息
                aMapLocation.getCity();// 城市信息
                aMapLocation.getDistrict();// 城区信息
                aMapLocation.getStreet();// 街道信息
                aMapLocation.getStreetNum();// 街道门牌号信息
                aMapLocation.getCityCode();// 城市编码
                aMapLocation.getAdCode();// 地区编码
                aMapLocation.getAoiName();// 获取当前定位点的AOI信息
            }
        }
    }

    /**
     * Only reverse geocoding is requested in this class, so forward-geocode results have nothing
     * to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed search (any code but 1000, e.g. no network) comes with no result.
        if (i != 1000) {
            return;
        }
        RegeocodeQuery query = regeocodeResult.getRegeocodeQuery();
        //得到地理编码查询的结果
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        // Sets the province that the next input-tips and POI searches are scoped to.
        province = regeocodeAddress.getProvince();
        // Drops the first 9 characters of the formatted address; a shorter one (water, remote
        // areas) leaves "".
        substring = regeocodeAddress.getFormatAddress().substring(Math.min(9, regeocodeAddress.getFormatAddress().length()));
    }

    /**
     * Searches wait for the settled position in onCameraChangeFinish; intermediate moves are
     * ignored.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target is the map centre, so panning the map chooses the point to search
        // around.
        LatLng geoPoint = cameraPosition.target;
        double latitudes = geoPoint.latitude;
        double longitudes = geoPoint.longitude;
        //搜索poi的结果
        doSearchQuery(latitudes, longitudes);
        reverseGeocode(latitudes, longitudes);//经纬度转地址
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Rows change only when the code is 1000, the query equals the latest one and at least one
        // POI came back; otherwise the list keeps its previous contents.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        onGetInputtipsPoiItem(poiItems);
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Builds the POI list the same way the tips list is built, with a new adapter each time over
     * the list passed in.
     */
    private void onGetInputtipsPoiItem(List<PoiItem> poiItem) {
        poiItems = poiItem;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        adapter = new LocateSurroundingAdapter(context, poiItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LocateSurroundingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes the list captured for this result, so a tap matches the rows this
                // adapter shows.
                LatLonPoint latLonPoint = poiItem.get(position).getLatLonPoint();
                latitude = latLonPoint.getLatitude();
                longitude = latLonPoint.getLongitude();
                provinces = poiItem.get(position).getProvinceName();
                city = poiItem.get(position).getCityName();
                region = poiItem.get(position).getAdName();
                // Joins snippet then title, the opposite order to the tips branch, which joins
                // name then address.
                cityAddress = poiItem.get(position).getSnippet() + poiItem.get(position).getTitle();

                Intent in = new Intent();
                in.putExtra("latitude", "" + latitude);
                in.putExtra("longitude", "" + longitude);
                in.putExtra("province", "" + provinces);
                in.putExtra("city", "" + city);
                in.putExtra("region", "" + region);
                in.putExtra("cityAddress", "" + cityAddress);
                setResult(RESULT_CODE, in);
                finish();
            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(final double latitude, final double longitude) {
        currentPage = 0;
        // Empty keyword and type with the province as the city filter; setCityLimit keeps results
        // inside it, and the 500 m bound set below narrows them to the surroundings.
        query = new PoiSearch.Query("", "", province);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setCityLimit(true);// 设置是否只返回指定城市的数据
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // A new PoiSearch is made on each call, and each one reports back to this activity.
        poiSearch = new PoiSearch(LocateSurroundingActivity.this, query);
        poiSearch.setOnPoiSearchListener(LocateSurroundingActivity.this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 500));// 设置搜索区域为以该点为圆心，其周围500米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must be resumed, paused and destroyed along with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Launches this screen through the Router with no extras.
     */
    public static void toLocateSurroundingActivity(Activity context) {
        Router.newIntent(context)
                .to(LocateSurroundingActivity.class)
                .launch();
    }

    @Override
    public LocateSurroundingPresenter newP() {
        return new LocateSurroundingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.locate_surrounding_activity;
    }
}
