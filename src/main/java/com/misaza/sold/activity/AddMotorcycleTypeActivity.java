/*
 * Lets the user add a saved vehicle or change an existing one by picking a model on another screen
 * and typing its mileage. The intent extra "type" chooses add mode (0) or modify mode (1). In
 * modify mode the intent also supplies the record's id, the car object and its mileage. The chosen
 * model comes back through onActivityResult, which then rechecks whether submit may be enabled.
 * When logged in, submit uploads the car as a one-element JSON array and the reply arrives in
 * onSuccess or onError. Otherwise the car is stored locally, and both local saves and successful
 * replies post handler message 1 one second later.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misaza.sold.R;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CarTypeBean;
import com.misaza.sold.bean.CarTypeBeanNoId;
import com.misaza.sold.bean.DefineType;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.DeleteDialog;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Description:
 * 保存车辆或修改车辆
 */
public class AddMotorcycleTypeActivity extends BaseActivity implements android.view.View.OnClickListener, ApiRequestListener {

    private ImageButton ivBack;
    private ImageButton ibDelete;
    private RelativeLayout rlSelectCar;
    EditText etMileage;
    private TextView tvSelectCar;
    private Button btnSubmit;
    private TextView tvTitle;

    /**
     * Holds ADDCARTYPE or MODIFICATIONCARTYPE from the intent, or -1 when the extra is missing.
     * With -1, setViews sets neither the title nor the car data.
     */
    private int type;
    //type的值：是添加还是修改车辆的标识 添加：0  修改：1
    public final static int ADDCARTYPE = 0;
    public final static int MODIFICATIONCARTYPE = 1;

    /**
     * The currently selected model. It is replaced by each picker result and is the source for the
     * request body or the locally stored record.
     */
    KeepCarType carTypeData;
    /**
     * The car passed in modify mode, kept so its old local copy can be deleted before the changed
     * one is saved. It stays null in add mode.
     */
    private KeepCarType tempCarType;

    /**
     * The record's server id as a string in modify mode. An empty value, or one that parses to 0
     * or less, marks a record that exists only locally.
     */
    String id;

    DialogProgress dialogProgress;

    /**
     * Receives message 1, posted with a one-second delay after a successful save.
     */
    Handler handler = new AddCarTypeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_motorcycle_type_activity);
        // With isPull true, a "3003" error in onError only shows a toast and does not switch to
        // the offline layout.
        isPull = true;
        // getViews must run first, because setViews and setListeners both use the views it looks
        // up.
        getViews();
        setViews();
        setListeners();
    }


    @Override
    public void getViews() {
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        ivBack = (ImageButton) this.findViewById(R.id.ib_back);
        ibDelete = (ImageButton) this.findViewById(R.id.ib_delete);
        rlSelectCar = (RelativeLayout) this.findViewById(R.id.rl_select_car);
        etMileage = (EditText) this.findViewById(R.id.et_mileage);
        tvSelectCar = (TextView) this.findViewById(R.id.tv_select_car);
        btnSubmit = (Button) this.findViewById(R.id.btn_submit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 carries the picker's choice. Any other result code leaves the previous
        // selection in place.
        if (resultCode == 10) {
            //车型选择界面回来的时候
            // 车型数据回来
            carTypeData = (KeepCarType) data.getSerializableExtra("REFLECTKAR");
            // Brand, style and model level are joined with single spaces; for example "A", "B" and
            // "C" give "A B C".
            tvSelectCar.setText(carTypeData.getBrandName() + " " + carTypeData.getStyleName() + " " + carTypeData.getModelLevel());
            // A new model may make both fields non-empty, so the submit button's state is
            // recalculated here.
            addOrAmendCar();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_delete:
                deleteCarType();
                break;
            case R.id.rl_select_car:
                //选择车型
                intent = new Intent(this, BrandCarActivtiy.class);
                intent.putExtra("ISFROMKEEPCAR", true);
                // The picker is started for a result, so its reply is delivered to
                // onActivityResult.
                startActivityForResult(intent, 10);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * 判断添加车型还是修改车型的方法是否可以提交
     * 任意一个为空则不可点击
     * 如果两个都不为空则可以点击变亮
     */
    final void addOrAmendCar() {
        // TextUtils.isEmpty treats null and zero-length text alike, so a blank model label or a
        // blank mileage field disables submit.
        if (TextUtils.isEmpty(tvSelectCar.getText()) || TextUtils.isEmpty(etMileage.getText())) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * 删除车型的方法
     */
    private void deleteCarType() {
        // Nothing is deleted here; deletion is left to AddMotorcycleDeleteListener, which receives
        // this activity and the dialog.
        DeleteDialog dialog = new DeleteDialog(this, R.style.Dialog, getResources().getString(R.string.delete_keep_car_message));
        dialog.setDeleteCarListener(new AddMotorcycleDeleteListener(this, dialog));
        dialog.show();
    }

    /**
     * 向首页发送需通知首页刷新数据的handler
     */
    final void sendHomeHandler() {
        // The static fragment reference is checked, so the message goes out only when one is set.
        // The EventBus post below is sent in every case.
        if (null != TabHomeFragment.homeFargment) {
            Message message1 = new Message();
            message1.what = 3;
            TabHomeFragment.homeFargment.handler.sendMessage(message1);
        }
        DefineType defineType = new DefineType();
        // Every EventBus subscriber for DefineType receives this event with type 10.
        defineType.type = 10;
        EventBus.getDefault().post(defineType);

        // The activity closes only after both notifications have been sent.
        finish();
    }

    /**
     * 提交登陆车型数据方法
     */
    private void submit() {
        // The submit button is enabled only when the field is non-empty. The range check then
        // accepts 1 to 600000 inclusive; for example, 0 or 600001 shows the mileage error toast.
        int mileage = Integer.parseInt(etMileage.getText().toString());
        if (mileage > 0 && mileage <= 600000) {
            // A logged-in user's car goes to the server. Otherwise it is saved through
            // KeepCarTypeUtils on the device.
            if (SPUtils.isLosgined()) {
                // This progress dialog is dismissed by onError, by onSuccess, or right away when
                // the five-car limit stops the add.
                dialogProgress.show();
                Gson gson = new Gson();


                String json = "";
                if (type == ADDCARTYPE) {
                    //进行添加动作
                    //获得本地车型添加的数量
                    int addCarTypeNum = new KeepCarTypeUtils(this).getLoginCarTypeNum();
                    // The limit is checked before any request is sent: a count of 4 may still add,
                    // while 5 is refused with the max_number toast.
                    if (addCarTypeNum >= 5) {
                        dialogProgress.dismiss();
                        ToastUtil.showToast(this, getResources().getString(R.string.max_number));
                        return;
                    }
                    // Numeric ids are turned into strings by concatenating them with "".
                    CarTypeBean carTypeBean = new CarTypeBean("" + carTypeData.getStyleId(), "" + carTypeData.getBrandId(), carTypeData.getModelLevel(), "" + mileage);
                    carTypeBean.currentTimeMillis = System.currentTimeMillis();

                    ArrayList<CarTypeBean> list = new ArrayList<CarTypeBean>();
                    list.add(carTypeBean);
                    // The request body is a JSON array even for a single car.
                    json = gson.toJson(list);
                    list.clear();

                } else {

                    // 没有id（本地车型的id为0）：先删除本地保存的该车型，再提交
                    // 有id：直接提交并带上id
                    if (TextUtils.isEmpty(id) || Integer.parseInt(id) <= 0) {
                        // The local-only copy is removed first, and the car is then uploaded as a
                        // new record without an id.
                        new KeepCarTypeUtils(this).delete(tempCarType);
                        CarTypeBean carTypeBean = new CarTypeBean("" + carTypeData.getStyleId(), "" + carTypeData.getBrandId(), carTypeData.getModelLevel(), "" + mileage);
                        carTypeBean.currentTimeMillis = System.currentTimeMillis();

                        ArrayList<CarTypeBean> list = new ArrayList<CarTypeBean>();
                        list.add(carTypeBean);
                        json = gson.toJson(list);
                        list.clear();
                    } else {
                        CarTypeBeanNoId carTypeBeanNoId = new CarTypeBeanNoId();
                        carTypeBeanNoId.setStyleId("" + carTypeData.getStyleId());
                        carTypeBeanNoId.setBrandId("" + carTypeData.getBrandId());
                        carTypeBeanNoId.setCarLevel(carTypeData.getModelLevel());
                        carTypeBeanNoId.setMileage("" + mileage);
                        carTypeBeanNoId.currentTimeMillis = System.currentTimeMillis();
                        // When no user id is stored, 0 is sent instead.
                        carTypeBeanNoId.userId = TextUtils.isEmpty(SPUtils.getUserId()) ? 0 : Integer.parseInt(SPUtils.getUserId());
                        // The id is carried in the body so the server record with that id is
                        // updated.
                        carTypeBeanNoId.id = Integer.parseInt(id);
                        ArrayList<CarTypeBeanNoId> list = new ArrayList<CarTypeBeanNoId>();
                        list.add(carTypeBeanNoId);
                        json = gson.toJson(list);
                        list.clear();
                    }

                }
                // This activity is the listener, so the reply comes back to onSuccess or onError.
                AppApi.updateCarType(this, json, this);
             } else {
                 KeepCarTypeUtils utils = new KeepCarTypeUtils(this);
                 if (type == ADDCARTYPE) {
                     // Offline adds use getCarTypesNum for the same limit of five.
                     int numbet = utils.getCarTypesNum();
                     if (numbet >= 5) {
                         ToastUtil.showToast(this, getResources().getString(R.string.max_number));
                         return;
                     }
                     // In add mode tempCarType is null here; in modify mode this removes the
                     // original record before its changed form is stored.
                     utils.delete(tempCarType);
                     // The keep time and mileage are written onto the selected car before it is
                     // stored.
                     carTypeData.setKeepTime(System.currentTimeMillis());
                     carTypeData.setMillage(mileage);
                     utils.keepCarType(carTypeData);
                     ToastUtil.showToast(this, "保存车型成功");
                 } else {
                     utils.delete(tempCarType);
                     carTypeData.setKeepTime(System.currentTimeMillis());
                     carTypeData.setMillage(mileage);
                     utils.keepCarType(carTypeData);
                     ToastUtil.showToast(this, "修改车型成功");
                 }
                 // Uses the same delayed message as a successful server reply.
                 handler.sendEmptyMessageDelayed(1, 1000);
             }
        } else {
            //使用toast提示用户输入的里程数错误
            ToastUtil.showToast(this, getResources().getString(R.string.mileage_error));
        }
    }

    @Override
    public void setListeners() {
        ivBack.setOnClickListener(this);
        ibDelete.setOnClickListener(this);
        rlSelectCar.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The watcher gets this activity, so it can act on the form as the mileage text changes.
        etMileage.addTextChangedListener(new AddMotorcycleMileageWatcher(this));
    }

    @Override
    public void setViews() {
        Intent intent = getIntent();
        // A missing extra gives -1, which matches neither mode.
        type = intent.getIntExtra("type", -1);
        if (type == ADDCARTYPE) {
            tvTitle.setText(getResources().getString(R.string.add_motorcycle_type));
            ibDelete.setVisibility(View.GONE);
            //添加车型
            carTypeData = (KeepCarType) intent.getSerializableExtra("AMCarType");

        } else if (type == MODIFICATIONCARTYPE) {
            tvTitle.setText(getResources().getString(R.string.amend_motorcycle_type));
            ibDelete.setVisibility(View.VISIBLE);
            // 获得ID
            id = intent.getStringExtra("id");

            carTypeData = (KeepCarType) intent.getSerializableExtra("car");
            //临时保存车型数据
            tempCarType = carTypeData;
            //修改车型
            String mileageCurrent = intent.getStringExtra("mileage");
            if (!TextUtils.isEmpty(mileageCurrent)) {
                etMileage.setText(intent.getStringExtra("mileage"));
            }
        }
        if (null != carTypeData) {
            // Each part passes through CheckUtil.isNull. Unlike the label built in
            // onActivityResult, the style and level here are joined without a space.
            tvSelectCar.setText(CheckUtil.isNull(carTypeData.getBrandName()) + " " + CheckUtil.isNull(carTypeData.getStyleName()) + CheckUtil.isNull(carTypeData.getModelLevel()));
        }

        // The dialog is created here, once, and submit and both reply callbacks rely on it.
        dialogProgress = new DialogProgress(mContext, R.style.Dialog);
    }

    @Override
    public void onError(Action action, Object result) {
        // equals matches only a result equal to the string "3003". Any other error shows the
        // server_exception toast.
        if ("3003".equals(result)) {
            ToastUtil.showToast(mContext, getResources().getString(R.string.photo_datas_failed));
            if (!isPull) {
                box.showInternetOffLayout();
            }
        } else {
            ToastUtil.showToast(mContext, getResources().getString(R.string.server_exception));
        }
        dialogProgress.dismiss();
    }

    @Override
    public void onSuccess(Action action, Object result) {
        // Both handled actions, and any other action, end with the dismiss and the delayed message
        // 1 below.
        switch (action) {
            case UPDATE_CARTYPE_JSON:
                if (type == ADDCARTYPE) {
                    ToastUtil.showToast(mContext, "保存车型成功");
                } else {
                    ToastUtil.showToast(mContext, "修改车型成功");
                }
                break;

            case DELETE_CARTYPE_JSON:
                ToastUtil.showToast(mContext, "删除车型成功");
                break;
            default:
                break;
        }

        dialogProgress.dismiss();
        handler.sendEmptyMessageDelayed(1, 1000);
    }
}
