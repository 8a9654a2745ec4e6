/*
 * Shows a merchant's coordinates, passed in as intent extras, on a Baidu map with a marker and
 * name and address labels. The user can also re-center on their own location, or hand route
 * directions to an installed Baidu Map or Amap app. onCreate reads the extras first, then calls
 * setViews, which creates the progress dialog that myPosition shows. The MapView's lifecycle is
 * forwarded from this activity's onResume, onPause and onDestroy. A coordinate pair of exactly 0,0
 * is treated as no merchant location, and a prompt dialog is shown instead of a marker.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.dialog.ChoiceMapDialog;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.dialog.PromptDialog;
import com.misaza.sold.utils.BLocationStation;
import com.misaza.sold.utils.CommonUtils;
import com.misaza.sold.utils.CoordinateTransformationUtils;
import com.misaza.sold.utils.ToastUtil;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MapActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * seeRoute checks whether this package and the Amap package are installed to decide which
	 * navigation path to take.
	 */
	public static final String BDMAPPACKAGENAME = "com.baidu.BaiduMap";
	/**
	 * Also passed to setPackage in startGDMap, so only Amap can handle the route intent.
	 */
	public static final String GDMAPPACKAGENAME = "com.autonavi.minimap";
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	/**
	 * Merchant latitude in Baidu coordinates; startGDMap converts it from BD to GCJ before handing
	 * it to Amap.
	 */
	private double mCurrentlat;
	private double mCurrentlon;
	private String mBusinessAddress;
	private String mBusinessName;
	TextView tvBusinessName;
	TextView tvBusinessAddress;
	private ImageView ivCancel;
	Marker mMyMarker;
	/**
	 * Kept so that businessPosition can remove the previous merchant marker before adding a new
	 * one, leaving at most one on the map.
	 */
	private Marker mMerchantMarker;
	ChoiceMapDialog mChoiceDialog;
	DialogProgress mProgressDialog;
	private RadioGroup rgMenu;

	@Override
	public void getViews() {
		mMapView = (MapView) findViewById(R.id.mapview);
		tvBusinessName = (TextView) findViewById(R.id.tv_map_businessname);
		tvBusinessAddress = (TextView) findViewById(R.id.tv_map_businessaddress);
		ivCancel = (ImageView) findViewById(R.id.iv_map_cancel);
		rgMenu = (RadioGroup) findViewById(R.id.rg_map_menu);
		// Depends on setContentView having already inflated R.id.mapview; otherwise mMapView is
		// null here.
		mBaiduMap = mMapView.getMap();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_map_cancel:
			finish();
			break;
		case R.id.rb_map_myposition:
			myPosition();// 点击显示我当前位置
			break;
		case R.id.rb_map_merchantposition:
			businessPosition();// 商家位置
			break;
		case R.id.rb_map_viewroute:
			seeRoute();// 导航
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_show);
		// Must run before setListeners, which attaches the click listener to ivCancel found here.
		getViews();
		setListeners();
		Intent intent = getIntent();
		// A missing extra yields 0; if both coordinates are 0, the location counts as absent.
		mCurrentlat = intent.getDoubleExtra("currentlat", 0);
		mCurrentlon = intent.getDoubleExtra("currentlon", 0);
		mBusinessAddress = intent.getStringExtra("businessAddress");
		mBusinessName = intent.getStringExtra("businessName");
		LogUtils.e(mCurrentlat + "---" + mCurrentlon + mBusinessAddress
				+ mBusinessName);
		// Creates mProgressDialog, which myPosition needs before any button can be clicked.
		setViews();// 设置和初始化信息
		businessPosition();// 商家位置显示

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// MapView needs its host's lifecycle calls forwarded so that it pauses, resumes and
		// releases its map resources.
		mMapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void setListeners() {
		ivCancel.setOnClickListener(this);
		findViewById(R.id.rb_map_myposition).setOnClickListener(this);
		findViewById(R.id.rb_map_merchantposition).setOnClickListener(this);
		findViewById(R.id.rb_map_viewroute).setOnClickListener(this);
	}

	@Override
	public void setViews() {
		// Only the exact pair 0,0 matches; for example, lat 0 with lon 116.4 keeps the name.
		if (mCurrentlat == 0 && mCurrentlon == 0) {
			mBusinessName = "";
		}
		mProgressDialog = new DialogProgress(this,
				R.style.MyCustomDialogNobackground);
	}

	/**
	 * 定位我的位置定位，如果有定位信息，直接在地图上显示
	 */
	final void myPosition() {
		// Keeps the radio selection in sync with the view being shown.
		rgMenu.check(R.id.rb_map_myposition);
		mProgressDialog.show();
		// The location result arrives asynchronously through MapLocationListener, which is given
		// this activity; the progress dialog is shown before that request is made.
		BLocationStation.againLocationData(new MapLocationListener(this));
	}

	/**
	 * 定位当前位置到地图显示
	 * 
	 * @param accuracy 精度
	 * @param ll 定位点
	 */
	final void position(float accuracy, LatLng ll) {
		mBaiduMap.setMyLocationEnabled(true);
		// The direction is fixed at 0, so only the point and the accuracy radius are taken from
		// the arguments.
		MyLocationData locData = new MyLocationData.Builder().accuracy(accuracy)
				.direction(0).latitude(ll.latitude).longitude(ll.longitude)
				.build();
		mBaiduMap.setMyLocationData(locData);
		BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
				.fromAssetWithDpi(null);
		// FOLLOWING mode makes the map track the supplied location data.
		MyLocationConfiguration config = new MyLocationConfiguration(
				com.baidu.mapapi.map.MyLocationConfiguration.LocationMode.FOLLOWING,
				true, mCurrentMarker);
		mBaiduMap.setMyLocationConfigeration(config);
		mBaiduMap.setMyLocationEnabled(false);
	}

	/**
	 * 定位到商家标志
	 */
	private void businessPosition() {
		if (mCurrentlat == 0 && mCurrentlon == 0) {
			// With no merchant location, the user sees a prompt whose button handling goes to
			// MapPromotListener.
			PromptDialog promptDialog = new PromptDialog(this,R.style.MyCustomDialogNobackground, getResources().getString(R.string.map_prompt));
			promptDialog.setPromotListener(new MapPromotListener(this));
			promptDialog.show();
		} else {
			// Centers the map on the merchant point by passing it through position, with
			// App.screenDensity used as the accuracy value.
			position(App.screenDensity, new LatLng(mCurrentlat, mCurrentlon));
			if (mMerchantMarker != null) {
				mMerchantMarker.remove();
			}
			mMerchantMarker = addMarker(
					new LatLng(mCurrentlat, mCurrentlon),R.drawable.icon_gcoding);
			tvBusinessName.setText(mBusinessName);
			tvBusinessAddress.setText(mBusinessAddress);
		}
	}
	/**
	 * 添加单个图标
	 */
	Marker addMarker(LatLng latlon,int id) {
		// Decodes the drawable resource id into a map icon.
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(id);
		MarkerOptions marker = new MarkerOptions().position(latlon).icon(bitmap);
		return (Marker) mBaiduMap.addOverlay(marker);
	}

	/**
	 * 添加GIF图片
	 */
	private Marker addMarker(LatLng latlon,int[] ids) {
		// Each resource id becomes one animation frame, in array order; period(10) sets the frame
		// interval.
		ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();

		for (int id : ids) {
			giflist.add(BitmapDescriptorFactory.fromResource(id));
		} 
		Marker marker = (Marker) mBaiduMap
				.addOverlay(new MarkerOptions().position(latlon).icons(giflist)
						.period(10).draggable(true));
		return marker;
	}

	/**
	 * 查看路线
	 */
	private void seeRoute() {
		// If both apps are installed, a chooser dialog is shown; if only one is installed, it is
		// launched directly; if neither is installed, a toast is shown.
		if (CommonUtils.checkApplication(this, BDMAPPACKAGENAME)
				&& CommonUtils.checkApplication(this, GDMAPPACKAGENAME)) {
			mChoiceDialog = new ChoiceMapDialog(this,R.style.MyCustomDialogNobackground);
			mChoiceDialog.setChoiceListener(new MapChoiceListener(this));
			mChoiceDialog.show();
		} else if (CommonUtils.checkApplication(this, BDMAPPACKAGENAME)) {
			startBDMap();// 导航到百度地图
		} else if (CommonUtils.checkApplication(this, GDMAPPACKAGENAME)) {
			startGDMap();// 跳转到高德地图
		} else {
			ToastUtil.showToast(this, "未安装地图应用");
		}
	}
	/**
	 * 开始百度地图导航
	 */
	final void startBDMap() {
		try {
			// Intent.getIntent parses this intent: URI and throws URISyntaxException when it is
			// malformed. The origin is App.latitude and App.longitude, and the merchant name is
			// appended without URL encoding.
			Intent intent = Intent
					.getIntent("intent://map/direction?" +
							"origin=latlng:" + App.latitude + ","+ App.longitude + "|name:我的位置" +
							"&destination=latlng:" + mCurrentlat + ","+ mCurrentlon + "|name:" + mBusinessName + ";" +
							"&mode=transit" + "&src=yourCompanyName|yourAppName" +
							"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
			startActivity(intent);
		} catch (URISyntaxException e) {
			ToastUtil.showToast(getApplicationContext(), "地图出错,请重试");
		}
	}
	/*** 启动高德地图导航 */
	final void startGDMap() {
		try {
			// Baidu gives BD-09 coordinates while Amap expects GCJ-02, so both endpoints are
			// converted first.
			LatLng mLocationLatLng = CoordinateTransformationUtils
					.transformFromBDToGCJ(new LatLng(App.latitude,
							App.longitude));
			LatLng mBusinessLatLng = CoordinateTransformationUtils
					.transformFromBDToGCJ(new LatLng(mCurrentlat,
							mCurrentlon));
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// Only the app name is URL-encoded, as UTF-8; an encoding failure falls into the catch
			// below.
			intent.setData(Uri.parse("androidamap://route?sourceApplication="
					+ URLEncoder.encode(
							getString(R.string.app_name),
							"utf-8")
					+ "&slat="
					+ mLocationLatLng.latitude
					+ "&slon="
					+ mLocationLatLng.longitude
					+ "&sname="
					+ "我的位置"
					+ "&dlat="
					+ mBusinessLatLng.latitude
					+ "&dlon="
					+ mBusinessLatLng.longitude
					+ "&dname=" + mBusinessName + "&dev=0&m=0&t=1"));
			intent.setPackage(GDMAPPACKAGENAME);
			// If no Amap activity resolves, startActivity throws, and the broad catch turns that
			// into the error toast.
			startActivity(intent);
		} catch (Exception e) {
			ToastUtil.showToast(getApplicationContext(), "地图出错,请重试");
		}
	}
}
