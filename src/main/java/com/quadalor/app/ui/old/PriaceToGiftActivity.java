/*
 * Collects a gift receiver's name, phone, region and street address, then posts them for the
 * record id passed in the intent. Tapping the region row opens a bottom popup with three cascading
 * wheels (province, city, district), filled from a SQLite database copied out of a raw resource.
 * The shared name fields follow the wheels, and the popup's save button writes them into the
 * region text. Submitting checks each input in turn, encrypts the JSON body with JsonCipher and
 * decrypts the reply. On one specific errCode it returns RESULT_OK and closes.
 */
package com.quadalor.app.ui.old;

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

import app.quadalor.com.common.account.AccountManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.wheel.adapters.CityAdapter;
import com.quadalor.app.wheel.adapters.DistrictAdapter;
import com.quadalor.app.wheel.adapters.ProvinceAdapter;
import com.quadalor.app.wheel.WheelChangeListener;
import com.quadalor.app.wheel.WheelView;
import com.quadalor.app.wheel.model.City;
import com.quadalor.app.wheel.model.District;
import com.quadalor.app.wheel.model.Province;
import com.quadalor.app.utils.JsonCipher;
import com.quadalor.app.utils.PhoneValidator;
import com.quadalor.app.helper.CityDataHelper;

import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PriaceToGiftActivity extends AppCompatActivity implements View.OnClickListener, WheelChangeListener {
    private static final String TAG = "礼品地址";
    /**
     * Read from the "id" intent extra in initViews; it is 0 when the extra is absent, and it is
     * sent as "id" in the request.
     */
    private long recordId;
    private String receiverName;
    private String receiverPhone;
    /**
     * Region text captured from addressText when the user submits; it is concatenated with
     * detailAddress to form shippingAddress.
     */
    private CharSequence fullAddress;
    private String detailAddress;
    private CityDataHelper cityDataHelper;
    private SQLiteDatabase database;
    private List<Province> provinces;
    private List<City> cities;
    private List<District> districts;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;
    /**
     * The same text size is applied to all three wheel adapters.
     */
    private final int adapterTextSize = 18;
    private View popupView;
    private Button saveButton;
    private PopupWindow addressPopup;
    /**
     * The current wheel selections are kept by name: loadProvinces, loadCities, loadDistricts and
     * onWheelChanged update them, and the save button reads them.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private TextView pickText;
    private Button okButton;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    protected EditText nameEdit;
    protected EditText phoneEdit;
    protected TextView addressText;
    protected LinearLayout markLayout;
    protected EditText detailAddressEdit;
    protected TextView submitText;
    protected LinearLayout rootLayout;
    private SharedPreferences preferences;
    protected LinearLayout backLayout;
    private long pendingTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priace_to_gift);

        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_person_infor_back) {
            finish();
        } else if (v.getId() == R.id.mark) {
            // The soft keyboard is hidden before the picker popup is shown, so a keyboard raised
            // by one of the EditTexts does not stay over the wheels.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            showAddressPicker();
        } else if (v.getId() == R.id.btn_sure) {
            // The checks run in a fixed order (name, phone, region, detail). The first failure
            // shows a toast and returns, so at most one message appears per tap. The values go
            // into fields because submitAddress reads them from there.
            receiverName = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(receiverName)) {
                Toast.makeText(this, "请填写收货人", Toast.LENGTH_SHORT).show();
                return;
            }
            receiverPhone = phoneEdit.getText().toString().trim();
            if (!PhoneValidator.isValid(receiverPhone)) {
                Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            fullAddress = addressText.getText();
            if (TextUtils.isEmpty(fullAddress)) {
                Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                return;
            }
            detailAddress = detailAddressEdit.getText().toString().trim();
            if (TextUtils.isEmpty(detailAddress)) {
                Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                return;
            }
            submitAddress();
        } else if (v.getId() == R.id.btn_save) {
            // A district equal to this fixed name is blanked, so it is left out of both displayed
            // strings.
            if (districtName.equals("市辖区")) {
                districtName = "";
            }
            // When province and city have the same name, the province is dropped to avoid
            // repeating it. For example, province "X", city "X" and district "Y" give "-X-Y" and "
            // X Y".
            if (provinceName.equals(cityName)) {
                provinceName = "";
            }
            // The popup preview uses "-" separators, while the form's region text uses spaces;
            // that spaced text is what later goes into shippingAddress.
            pickText.setText(provinceName + "-" + cityName + "-" + districtName);
            addressText.setText(provinceName + " " + cityName + " " + districtName);

            addressPopup.dismiss();

            if (!TextUtils.isEmpty(fullAddress)) {
                markLayout.setVisibility(View.GONE);
            } else {
                markLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 地址选择器
     */
    private void showAddressPicker() {
        // Each call inflates a new popup view, builds new wheels and reloads the database data, so
        // the selection starts again from the first province every time.
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        popupView = inflater.inflate(R.layout.pop_alert_dialog, null);
        saveButton = (Button) popupView.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        // The last argument makes the popup focusable at construction; setFocusable(true) below
        // repeats this.
        addressPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addressPopup.setContentView(popupView);

        addressPopup.setContentView(popupView);

        addressPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        addressPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        addressPopup.setFocusable(true);

        addressPopup.setAnimationStyle(R.style.AnimBottom);
        // Semi-transparent black (alpha 0x50) behind the panel dims the screen outside the picker.
        ColorDrawable drawable = new ColorDrawable(0x50000000);
        addressPopup.setBackgroundDrawable(drawable);

        // On ACTION_UP, a touch whose y is above the top edge of pop_layout, which is the dimmed
        // area over the panel, dismisses the popup. Returning true consumes every touch on the
        // popup view.
        this.popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = popupView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        addressPopup.dismiss();
                    }
                }
                return true;
            }
        });

        // This looks up the same btn_save view as saveButton, so both references point to one
        // button whose click goes to onClick.
        okButton = (Button) popupView.findViewById(R.id.btn_save);
        pickText = (TextView) popupView.findViewById(R.id.tv_pickText);
        provinceWheel = (WheelView) popupView.findViewById(R.id.provinceView);
        cityWheel = (WheelView) popupView.findViewById(R.id.cityView);
        districtWheel = (WheelView) popupView.findViewById(R.id.districtView);

        // 加载数据库
        cityDataHelper = CityDataHelper.getInstance(this);
        // The raw database is copied out through CityDataHelper before initWheels, because
        // loadProvinces then opens that database through the same helper.
        InputStream sqLiteDatabase = getResources().openRawResource(R.raw.province);
        cityDataHelper.copyFile(sqLiteDatabase, CityDataHelper.DATABASE_NAME, CityDataHelper.DATABASES_DIR);
        initWheels();

        okButton.setOnClickListener(this);

        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.pop_alert_dialog, null);
        // The decor view supplies the window token for showAtLocation; the inflated view above is
        // never attached or shown.
        addressPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * All three wheels show 7 rows and report changes to this activity's onWheelChanged; the data
     * is loaded only after the listeners are attached.
     */
    private void initWheels() {
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        provinceWheel.addChangingListener(PriaceToGiftActivity.this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        loadProvinces();
    }

    /**
     * Queries all provinces, then the cities of the first province and the districts of that
     * province's first city. The province adapter is bound, and the three names are taken from the
     * wheels' current items. loadCities and loadDistricts then rebuild the lower two wheels from
     * the province wheel's position.
     */
    private void loadProvinces() {
        cityDataHelper = CityDataHelper.getInstance(this);
        database = cityDataHelper.openDataBase();
        provinces = cityDataHelper.getProvice(database);
        // The city and district queries are guarded only by the province and city list sizes; the
        // name lookups further down index the lists directly.
        if (provinces.size() > 0) {
            provinceName = provinces.get(0).name;
            cities = cityDataHelper.getCityByParentId(database, provinces.get(0).id);
        }
        if (cities.size() > 0) {
            districts = cityDataHelper.getDistrictById(database, cities.get(0).id);
        }

        provinceAdapter = new ProvinceAdapter(this, provinces);
        provinceAdapter.setTextSize(adapterTextSize);
        provinceWheel.setViewAdapter(provinceAdapter);

        provinceName = provinces.get(provinceWheel.getCurrentItem()).name;
        cityName = cities.get(cityWheel.getCurrentItem()).name;
        districtName = districts.get(districtWheel.getCurrentItem()).name;

        loadCities();
        loadDistricts();
    }

    /**
     * Re-queries the cities of the province under the province wheel, rebinds a new adapter and
     * moves the city wheel back to index 0. For example, moving the province wheel to index 3
     * loads the cities of provinces.get(3).id and then the districts of that list's first city.
     */
    private void loadCities() {
        int provinceIndex = provinceWheel.getCurrentItem();
        if (provinces.size() > 0) {
            cities = cityDataHelper.getCityByParentId(database, provinces.get(provinceIndex).id);
        } else {
            cities.clear();
        }

        cityAdapter = new CityAdapter(this, cities);
        cityAdapter.setTextSize(adapterTextSize);
        cityWheel.setViewAdapter(cityAdapter);

        // An empty city list leaves cityName as an empty string, so the save button shows no city.
        if (cities.size() > 0) {
            cityWheel.setCurrentItem(0);
            cityName = cities.get(0).name;
        } else {
            cityName = "";
        }

        // Cascades the refresh so the district wheel always matches the city that was just
        // selected.
        loadDistricts();
    }

    /**
     * Loads the districts for the city under the city wheel into a new adapter and resets the
     * district wheel to its first item, or sets districtName to an empty string when there are
     * none.
     */
    private void loadDistricts() {
        int cityIndex = cityWheel.getCurrentItem();
        if (cities.size() > 0) {
            districts = cityDataHelper.getDistrictById(database, cities.get(cityIndex).id);
        } else {
            districts.clear();
        }
        districtAdapter = new DistrictAdapter(this, districts);
        districtAdapter.setTextSize(adapterTextSize);
        districtWheel.setViewAdapter(districtAdapter);
        if (districts.size() > 0) {
            districtName = districts.get(0).name;
            districtWheel.setCurrentItem(0);
        } else {
            districtName = "";
        }
    }

    /**
     * Builds the request from the fields set by the submit branch of onClick. A JSONException is
     * only printed, and the request is still sent with whatever keys were added before it. The
     * body is encrypted by JsonCipher before posting.
     */
    private void submitAddress() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", AccountManager.INSTANCE.getUserId());
            jsonObject.put("id", recordId);
            jsonObject.put("winnerName", receiverName);
            jsonObject.put("winnerPhone", receiverPhone);
            // The two parts are joined with no separator. For example, region "A B C" and detail
            // "Room 1" are sent as "A B CRoom 1".
            jsonObject.put("shippingAddress", fullAddress + detailAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject encrypt = JsonCipher.encrypt(jsonObject);
        OkGo.post("https://www.service.example/p2p/app/fruit/fillAddress")
                .upJson(encrypt)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    public void parseResponse(String s, Call call, Response response) {
                        String errCode;
                        String errMsg;
                        try {
                            // The reply is encrypted like the request, so it is decrypted before
                            // "errCode" and "errMsg" are read. A missing key throws, which falls
                            // into the catch below.
                            String decrypt = JsonCipher.decrypt(s.toString());
                            JSONObject jsonObject = new JSONObject(decrypt);
                            errCode = jsonObject.getString("errCode");
                            errMsg = jsonObject.getString("errMsg");

                            // On this code the result is RESULT_OK with an empty Intent before
                            // finishing; any other code only shows the server's errMsg and keeps
                            // the form open.
                            if (errCode.equals("200188")) {
                                Toast.makeText(PriaceToGiftActivity.this, "填写成功", Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK, new Intent());
                                PriaceToGiftActivity.this.finish();
                            } else {
                                Toast.makeText(PriaceToGiftActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Decrypt, parse and missing-key failures are only printed, and the
                            // user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds the form views and routes the back row, the region row and the submit text to onClick.
     */
    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        backLayout.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        addressText = (TextView) findViewById(R.id.address);
        markLayout = (LinearLayout) findViewById(R.id.mark);
        markLayout.setOnClickListener(this);
        detailAddressEdit = (EditText) findViewById(R.id.detailAddress);
        submitText = (TextView) findViewById(R.id.btn_sure);
        submitText.setOnClickListener(this);
        rootLayout = (LinearLayout) findViewById(R.id.activity_priace_to_gift);

        recordId = getIntent().getLongExtra("id", 0);
    }

    /**
     * Each wheel passes the new index into its own list. A province change reloads the cities and,
     * through them, the districts. A city change reloads only the districts. A district change
     * only updates its name.
     */
    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            provinceName = provinces.get(newValue).name;
            loadCities();
        }
        if (wheel == cityWheel) {
            cityName = cities.get(newValue).name;
            loadDistricts();
        }
        if (wheel == districtWheel) {
            districtName = districts.get(newValue).name;
        }
    }
}
