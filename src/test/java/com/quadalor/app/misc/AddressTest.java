/*
 * Exercises shipping addresses through the settings screens, checking both what the screens show
 * and the backend list read by `addresses`. One test adds two addresses, makes one the default,
 * edits the other and deletes one. Another subscribes to the `RxBus` and checks that the picker
 * posts the chosen address and closes. A third checks that saving stays disabled until name, phone
 * and address are all filled.
 */
package com.quadalor.app.misc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.bean.AddressListBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.ui.activity.set.AddAddressActivity;
import com.quadalor.app.ui.activity.set.AddressChangeActivity;
import com.quadalor.app.ui.activity.set.SelectAddressActivity;
import com.quadalor.app.ui.activity.set.SetActivity;
import com.quadalor.app.ui.activity.set.ShippingAddressActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses: add, edit, set as default, delete, and pick one. */
public class AddressTest extends AppTestCase {

    /**
     * Set by each test that calls `addresses`, which reads the backend list for this user.
     */
    private long mUserId;

    private JSONArray addresses() throws Exception {
        return post("user/addressList", new JSONObject().put("userId", mUserId)).getJSONArray("result");
    }

    /**
     * Waits until the text is present when `shown` is true, or gone when it is false, which is how
     * a deletion is awaited.
     */
    private static void waitForText(final Activity activity, final String text, final boolean shown) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(text) == shown;
            }
        });
    }

    /** Adds an address on the add screen opened from the given one; the add screen closes. */
    private static void add(Activity from, String name, String phone, String address) throws Exception {
        // The add screen must already have been started from `from`; `next` picks it up from
        // there.
        final AddAddressActivity add = next(from, AddAddressActivity.class);
        type(add, "收货人姓名", name);
        type(add, "手机号码", phone);
        type(add, "详细地址", address);
        tap(add, "保存");
        // Saving completes asynchronously, so the test waits for the screen to finish before
        // checking the toast.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.isFinishing();
            }
        });
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        mUserId = signUpAndLogIn(newPhone(), "abc12345");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, "收货地址");
        // The list screen is built by hand from the started intent, so its controller can later
        // pause and resume it.
        Intent open = shadowOf(set).getNextStartedActivity();
        assertEquals(ShippingAddressActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ShippingAddressActivity> controller = Robolectric.buildActivity(ShippingAddressActivity.class, open).setup().visible();
        ShippingAddressActivity list = controller.get();
        View screen = list.getWindow().getDecorView();

        tap(screen, "新增收货地址");
        add(list, "张三", "13800138000", "北京市东城区人民路1号");
        tap(screen, "新增收货地址");
        add(list, "李四", "13900139000", "上海市黄浦区南京路2号");
        // Resuming is expected to reload the list, which is how both new addresses come to be
        // shown.
        controller.pause().resume();
        waitForText(list, "李四", true);
        assertTrue(texts(list).contains("北京市东城区人民路1号"));

        // `rowOf` limits the tap to the buttons of that address's row.
        tap(Screens.rowOf(screen, "李四"), "设为默认");
        waitForToast("已设为默认");
        // The first entry in the backend list stays at status 0, while the second carries status 1
        // as the default.
        assertEquals(0, addresses().getJSONObject(0).getInt("status"));
        assertEquals(1, addresses().getJSONObject(1).getInt("status"));

        waitForText(list, "张三", true);
        tap(Screens.rowOf(screen, "张三"), "编辑");
        AddressChangeActivity edit = next(list, AddressChangeActivity.class);
        // The edit screen opens filled with the saved phone number.
        assertTrue(texts(edit).contains("13800138000"));
        type(edit, "详细地址", "北京市西城区长安街3号");
        tap(edit, "保存");
        waitForToast("修改成功");
        controller.pause().resume();
        waitForText(list, "北京市西城区长安街3号", true);

        tap(Screens.rowOf(screen, "李四"), "删除");
        tap(dialogWith("确认删除地址?"), "确认");
        waitForToast("已删除");
        waitForText(list, "李四", false);
        // After the delete, one address is left, and it is the one that was edited.
        assertEquals(1, addresses().length());
        assertEquals("张三", addresses().getJSONObject(0).getString("receiveName"));
    }

    @Test
    public void thePickerHandsTheChosenAddressOnAndCloses() throws Exception {
        mUserId = signUpAndLogIn(newPhone(), "abc12345");
        post("user/addAddress", new JSONObject().put("userId", mUserId).put("receiveName", "王五")
                .put("receivePhone", "13700137000").put("receiveAddress", "广州市天河区体育西路4号"));
        // A one-element array lets the anonymous subscriber store the posted address.
        final AddressListBean.ResultBean[] chosen = new AddressListBean.ResultBean[1];
        // The subscription on `requestSixth` is made before the picker is built, so its post is
        // not missed.
        RxBus.getDefault().toObservable(RequestCodes.requestSixth, RxBusBaseMessage.class)
                .subscribe(new Action1<RxBusBaseMessage>() {
                    @Override
                    public void call(RxBusBaseMessage message) {
                        chosen[0] = (AddressListBean.ResultBean) message.getObject();
                    }
                });
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class).setup().visible().get();
        waitForText(picker, "王五", true);
        Screens.clickRow(picker.getWindow().getDecorView(), "王五");
        assertEquals("广州市天河区体育西路4号", chosen[0].getReceiveAddress());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void anAddressNeedsNamePhoneAndAddressBeforeItCanBeSaved() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().visible().get();
        View screen = add.getWindow().getDecorView();
        type(screen, "收货人姓名", "张三");
        type(screen, "手机号码", "13800138000");
        // An address of blank spaces counts as empty, so saving stays disabled.
        type(screen, "详细地址", "  ");
        assertFalse(withText(screen, "保存").isEnabled());
        type(screen, "详细地址", "人民路1号");
        assertTrue(withText(screen, "保存").isEnabled());
    }
}
