/*
 * Serves province, city and district lists from a bundled SQLite file through one shared instance.
 * A caller first writes the database with copyFile into databases/province.db under the app data
 * directory, then opens it read-only with openDataBase and passes that handle to the three query
 * methods. The queries walk down by code: the Province.id from getProvice is the province code for
 * getCityByParentId, and each City.id is the city code for getDistrictById. The caller owns the
 * opened database; each query closes only its own cursor.
 */
package com.quadalor.app.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quadalor.app.wheel.model.City;
import com.quadalor.app.wheel.model.District;
import com.quadalor.app.wheel.model.Province;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据库：随应用打包在raw/province，使用前复制到应用的数据库目录。
 * 表 province(ID, CODE, NAME)、city(ID, CODE, NAME, PROVINCE_CODE)、district(ID, CODE, NAME, CITY_CODE)，
 * 上下级按代码关联
 */
public class CityDataHelper {

    public static final String DATABASE_NAME = "province.db";
    /** 应用数据目录下的子目录 */
    public static final String DATABASES_DIR = "databases";

    private static CityDataHelper instance;

    private final Context context;

    private CityDataHelper(Context context) {
        // Keeps only the application context, so the singleton holds no activity in memory.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls still create one instance; later calls ignore
     * their context argument.
     */
    public static synchronized CityDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CityDataHelper(context);
        }
        return instance;
    }

    private File databaseFile() {
        return new File(new File(context.getFilesDir().getParentFile(), DATABASES_DIR), DATABASE_NAME);
    }

    /**
     * 把打包的数据库写到应用数据目录下的dir/name，已有的文件被覆盖
     */
    public void copyFile(InputStream in, String name, String dir) {
        File directory = new File(context.getFilesDir().getParentFile(), dir);
        // If the directory cannot be made, the FileOutputStream below throws, and that error
        // surfaces as the RuntimeException.
        directory.mkdirs();
        try {
            OutputStream out = new FileOutputStream(new File(directory, name));
            try {
                byte[] buffer = new byte[8192];
                int count;
                // Copies until read reports the end of the stream. Both streams, including the
                // caller's input, are closed in finally.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("复制城市数据库失败", e);
        }
    }

    public SQLiteDatabase openDataBase() {
        // Opens without a create flag, so copyFile must already have written the file or opening
        // fails.
        return SQLiteDatabase.openDatabase(databaseFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public List<Province> getProvice(SQLiteDatabase db) {
        List<Province> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT CODE, NAME FROM province ORDER BY ID", null);
        while (cursor.moveToNext()) {
            Province province = new Province();
            // CODE, not ID, goes into id, so the value is the key that city rows store in
            // PROVINCE_CODE.
            province.id = cursor.getString(0);
            province.name = cursor.getString(1);
            list.add(province);
        }
        cursor.close();
        return list;
    }

    public List<City> getCityByParentId(SQLiteDatabase db, String provinceId) {
        List<City> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT CODE, NAME FROM city WHERE PROVINCE_CODE = ? ORDER BY ID", new String[]{provinceId});
        while (cursor.moveToNext()) {
            City city = new City();
            city.id = cursor.getString(0);
            city.name = cursor.getString(1);
            list.add(city);
        }
        cursor.close();
        return list;
    }

    public List<District> getDistrictById(SQLiteDatabase db, String cityId) {
        List<District> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT NAME FROM district WHERE CITY_CODE = ? ORDER BY ID", new String[]{cityId});
        while (cursor.moveToNext()) {
            District district = new District();
            district.name = cursor.getString(0);
            list.add(district);
        }
        cursor.close();
        return list;
    }
}
