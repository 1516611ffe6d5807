/*
 * Collects a gift recipient's name, phone, region and street address, and sends them to a server.
 * The region comes from a popup with three linked wheels for province, city and district. Their
 * data comes from a bundled province database that CityDataHelper copies out and opens. Picking a
 * province reloads the cities, picking a city reloads the districts, and confirming writes the
 * choice into the address field. Submitting checks each field in turn; only when all pass does
 * receiveAward encrypt a JSON body, post it and decode the reply, and on the expected code it
 * returns RESULT_OK and closes.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.helper.CityDataHelper;
import com.quadalor.app.utils.EncryptionDataUtils;
import com.quadalor.app.utils.RegexUtils;

import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import mimerel.OnWheelChangedListener;
import mimerel.WheelView;
import mimerel.adapters.AreaAdapter;
import mimerel.adapters.CitysAdapter;
import mimerel.adapters.ProvinceAdapter;
import mimerel.model.CityModel;
import mimerel.model.DistrictModel;
import mimerel.model.ProvinceModel;

/**
 * 填写地址
 */

public class PriaceToGiftActivity extends AppCompatActivity implements View
        .OnClickListener, OnWheelChangedListener {

    protected LinearLayout mIvPersonInforBack;
    protected EditText mName;
    protected EditText mPhone;
    protected TextView mAddress;
    protected LinearLayout mMark;
    protected EditText mDetailAddress;
    protected TextView mBtnSure;
    protected LinearLayout mActivityPriaceToGift;
    /**
     * Read in initView from the "user_id" preferences under "key_user_id"; it is 0 when nothing
     * was stored.
     */
    private long userId;
    private SharedPreferences spUserId;
    private TextView pickText;
    private Button btnSave;
    private View contentView;
    private PopupWindow mPopWindow;
    private SQLiteDatabase db;
    private CityDataHelper dataHelper;
    private List<ProvinceModel> provinceDatas;
    private WheelView provinceView;
    private WheelView cityView;
    private WheelView districtView;
    private List<CityModel> cityDatas;
    private List<DistrictModel> districtDatas;
    /**
     * These three names track the wheel selections; onChanged, updateCitys and updateAreas keep
     * them current, and the save button reads them.
     */
    private String mCurrentProvince;
    private String mCurrentCity;
    private String mCurrentDistrict;
    private AreaAdapter areaAdapter;
    private CitysAdapter citysAdapter;
    private ProvinceAdapter provinceAdapter;
    /**
     * One text size shared by the province, city and district adapters.
     */
    private final int TEXTSIZE = 18;
    /**
     * Found by the same id as btnSave, so it is the same button and receives the same listener
     * twice.
     */
    private Button tv1;
    private String mNmae;
    private String mPhoneNumber;
    /**
     * Kept as the raw CharSequence from mAddress and later concatenated with the detailed address
     * for shippingAddress.
     */
    private CharSequence mAddressMsg;
    private String mDetailAddressMsg;
    /**
     * Taken from the launching Intent's "id" extra, defaulting to 0, and sent as "id" in
     * receiveAward.
     */
    private long mId;
    private static final String TAG = "礼品地址";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_priace_to_gift);
        initView();
    }

    @Override
    public void onClick(View v) {
        // The btn_save branch serves the popup's button, because showPopupWindow registers this
        // activity as that button's listener.
        if (v.getId() == R.id.iv_person_infor_back) {
            finish();
        } else if (v.getId() == R.id.mark) {
            // The keyboard is hidden before the popup opens so it is not left over the wheels.
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            }
            showPopupWindow();
        } else if (v.getId() == R.id.btn_sure) {
            // Fields are checked in the order name, phone, region, detail; only the first failure
            // shows a toast, and they are stored in fields because receiveAward reads them.
            mNmae = mName.getText().toString().trim();
            if (TextUtils.isEmpty(mNmae)) {
                Toast.makeText(this, "请填写收货人", Toast.LENGTH_SHORT).show();
            } else {
                mPhoneNumber = mPhone.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(mPhoneNumber)) {
                    Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    mAddressMsg = mAddress.getText();
                    if (TextUtils.isEmpty(mAddressMsg)) {
                        Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                    } else {
                        mDetailAddressMsg = mDetailAddress.getText().toString().trim();
                        if (TextUtils.isEmpty(mDetailAddressMsg)) {
                            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                        } else {
                            receiveAward();
                        }
                    }
                }
            }
        } else if (v.getId() == R.id.btn_save) {
            // A district named "市辖区" is blanked so it is not shown as part of the address.
            if (mCurrentDistrict.equals("市辖区")) {
                mCurrentDistrict = "";
            }
            //处理  省的辖区：东莞市-东莞市-市辖区
            if (mCurrentProvince.equals(mCurrentCity)) {
                mCurrentProvince = "";
            }
            pickText.setText(mCurrentProvince + "-" + mCurrentCity + "-" + mCurrentDistrict);

            mAddress.setText(mCurrentProvince + " " + mCurrentCity + " " + mCurrentDistrict);
            mPopWindow.dismiss();
            if (!TextUtils.isEmpty(mAddressMsg)) {
                mMark.setVisibility(View.GONE);
            } else {
                mMark.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a fresh popup, wires its save button, copies the raw province database into
     * CityDataHelper's directory, fills the wheels and shows it; all of this repeats on every
     * open.
     */
    private void showPopupWindow() {
        contentView = LayoutInflater.from(getBaseContext()).inflate(
                R.layout.pop_alert_dialog, null);
        btnSave = (Button) contentView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        // Created with WRAP_CONTENT, but the width is overridden to MATCH_PARENT below, so the
        // popup spans the screen width.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // 设置弹出窗体的View
        mPopWindow.setContentView(contentView);
        // 设置弹出窗体的宽
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        mPopWindow.setFocusable(true);
        // 设置弹出窗体动画效果
        mPopWindow.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置弹出窗体的背景
        mPopWindow.setBackgroundDrawable(dw);
        //添加pop窗口关闭事件
        contentView.setOnTouchListener(new View.OnTouchListener() {

            // On ACTION_UP above the top of pop_layout the popup closes; with a top of 600 px,
            // lifting at y=420 dismisses it, while y=700 keeps it. Returning true consumes every
            // touch on the content view.
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        mPopWindow.dismiss();
                    }
                }
                return true;
            }
        });
        tv1 = (Button) contentView.findViewById(R.id.btn_save);
        pickText = (TextView) contentView.findViewById(R.id.tv_pickText);
        provinceView = (WheelView) contentView.findViewById(R.id.provinceView);
        cityView = (WheelView) contentView.findViewById(R.id.cityView);
        districtView = (WheelView) contentView.findViewById(R.id.districtView);
        dataHelper = CityDataHelper.getInstance(this);

        // The copy must come before initCityView, since initData opens the copied database through
        // dataHelper.
        InputStream in = getResources().openRawResource(R.raw.province);
        dataHelper.copyFile(in, CityDataHelper.DATABASE_NAME, CityDataHelper.DATABASES_DIR);
        initCityView();
        tv1.setOnClickListener(this);

        // 设置弹出窗体显示的位置
        View rootview = getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.CENTER_VERTICAL, 0, 0);
    }

    private void initCityView() {
        // Each wheel shows seven rows; this activity listens to all three for changes.
        provinceView.setVisibleItems(7);
        cityView.setVisibleItems(7);
        districtView.setVisibleItems(7);

        provinceView.addChangingListener(this);
        cityView.addChangingListener(this);
        districtView.addChangingListener(this);
        initData();
    }

    /**
     * Opens the database, loads provinces, the cities of the first province and the districts of
     * the first city, then seeds the three current names from the wheels' current rows.
     */
    private void initData() {
        dataHelper = CityDataHelper.getInstance(this);
        db = dataHelper.openDataBase();

        provinceDatas = dataHelper.getProvice(db);
        if (provinceDatas.size() > 0) {
            mCurrentProvince = provinceDatas.get(0).NAME;
            cityDatas = dataHelper.getCityByParentId(db, provinceDatas.get(0).CODE);
        }
        if (cityDatas.size() > 0) {
            districtDatas = dataHelper.getDistrictById(db, cityDatas.get(0).CODE);
        }

        provinceAdapter = new ProvinceAdapter(this, provinceDatas);
        provinceAdapter.setTextSize(TEXTSIZE);
        provinceView.setViewAdapter(provinceAdapter);

        mCurrentProvince = provinceDatas.get(provinceView.getCurrentItem()).NAME;
        mCurrentCity = cityDatas.get(cityView.getCurrentItem()).NAME;
        mCurrentDistrict = districtDatas.get(districtView.getCurrentItem()).NAME;

        // updateCitys already ends with updateAreas, so the district wheel is rebuilt twice here.
        updateCitys();
        updateAreas();
    }

    /**
     * Reloads cities for the selected province under a new adapter, resets the city wheel and name
     * to row 0, then cascades to the districts; with no provinces the list is cleared and the city
     * name becomes "".
     */
    private void updateCitys() {
        int pCurrent = provinceView.getCurrentItem();

        if (provinceDatas.size() > 0) {
            cityDatas = dataHelper.getCityByParentId(db, provinceDatas.get(pCurrent).CODE);
        } else {
            cityDatas.clear();
        }

        citysAdapter = new CitysAdapter(this, cityDatas);
        citysAdapter.setTextSize(TEXTSIZE);

        cityView.setViewAdapter(citysAdapter);
        if (cityDatas.size() > 0) {
            cityView.setCurrentItem(0);
            mCurrentCity = cityDatas.get(0).NAME;
        } else {
            mCurrentCity = "";
        }

        updateAreas();
    }

    /**
     * Reloads districts for the current city row, which updateCitys has just reset to 0 when it
     * calls this; with no cities the district name becomes "".
     */
    private void updateAreas() {
        int cCurrent = cityView.getCurrentItem();

        if (cityDatas.size() > 0) {
            districtDatas = dataHelper.getDistrictById(db, cityDatas.get(cCurrent).CODE);
        } else {
            districtDatas.clear();
        }

        areaAdapter = new AreaAdapter(this, districtDatas);
        areaAdapter.setTextSize(TEXTSIZE);
        districtView.setViewAdapter(areaAdapter);

        if (districtDatas.size() > 0) {
            mCurrentDistrict = districtDatas.get(0).NAME;
            districtView.setCurrentItem(0);
        } else {
            mCurrentDistrict = "";
        }
    }

    /**
     * The shipping address is the region text followed directly by the detailed address with no
     * separator, for example " 东莞市 " plus "1号" gives " 东莞市 1号".
     */
    private void receiveAward() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("id", mId);
            json.put("winnerName", mNmae);
            json.put("winnerPhone", mPhoneNumber);
            json.put("shippingAddress", mAddressMsg + mDetailAddressMsg);

        } catch (JSONException e) {
            // A failed put is only printed, and the partly filled object is still encrypted and
            // sent.
            e.printStackTrace();
        }

        // The body is encrypted by EncryptionDataUtils.encryData before posting, and the reply
        // string goes through decodeData before it is parsed.
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://www.lender-app.example/p2p/app/fruit/fillAddress";
        OkGo.<String>post(url)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network errors are only logged; the user sees nothing and the screen
                        // stays open.
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onSuccess(String smsData, Call call, Response response) {
                        try {
                            String dataString = smsData.toString();
                            String decodeData = EncryptionDataUtils.decodeData(dataString);
                            JSONObject jsonObject = new JSONObject(decodeData);
                            // getString throws when errCode or errMsg is missing; that lands in
                            // the catch below, so no toast appears.
                            String errCode = jsonObject.getString("errCode");
                            String errMeg = jsonObject.getString("errMsg");

                            // Only this exact errCode string counts as success: it sets RESULT_OK
                            // with an empty Intent and closes, while any other code shows the
                            // server's errMsg.
                            if (errCode.equals("200188")) {
                                Toast.makeText(PriaceToGiftActivity.this, "填写成功", Toast
                                        .LENGTH_SHORT).show();
                                setResult(RESULT_OK, new Intent());
                                finish();
                            } else {
                                Toast.makeText(PriaceToGiftActivity.this, errMeg, Toast
                                        .LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Binds the views and listeners, and reads mId and userId; onCreate runs it right after
     * setContentView, before any click can arrive.
     */
    private void initView() {
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);
        mName = (EditText) findViewById(R.id.name);
        mPhone = (EditText) findViewById(R.id.phone);
        mAddress = (TextView) findViewById(R.id.address);
        mMark = (LinearLayout) findViewById(R.id.mark);
        mMark.setOnClickListener(this);
        mDetailAddress = (EditText) findViewById(R.id.detailAddress);
        mBtnSure = (TextView) findViewById(R.id.btn_sure);
        mBtnSure.setOnClickListener(this);
        mActivityPriaceToGift = (LinearLayout) findViewById(R.id.activity_priace_to_gift);
        mId = getIntent().getLongExtra("id", 0);
        spUserId = getSharedPreferences("user_id", 0);
        userId = spUserId.getLong("key_user_id", 0);
    }

    /**
     * A province change cascades to cities and districts, a city change to districts only, and a
     * district change just updates the name; newValue indexes the lists that back the adapters
     * currently shown.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceView) {
            mCurrentProvince = provinceDatas.get(newValue).NAME;
            updateCitys();
        }
        if (wheel == cityView) {
            mCurrentCity = cityDatas.get(newValue).NAME;
            updateAreas();
        }
        if (wheel == districtView) {
            mCurrentDistrict = districtDatas.get(newValue).NAME;
        }
    }

}
