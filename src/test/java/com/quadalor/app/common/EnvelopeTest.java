/*
 * Checks the request and answer encoding between the app's HttpManager and the backend. The first
 * test sends a real-name request through RealNameApi and reads the decoded NoBean. It then asks
 * the backend directly whether the name was stored. The second test sends two requests whose
 * answers the app cannot decode: an unreadable body and a path the server does not serve. Each
 * must reach the listener as a Throwable and show the generic network toast. Both tests go through
 * request, which blocks until the listener's first callback.
 */
package com.quadalor.app.common;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.api.RealNameApi;
import com.quadalor.app.api.seivices.AppService;
import com.quadalor.app.bean.NoBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The envelope both ways between the app's HTTP layer and the stand-in, and answers the app cannot open. */
public class EnvelopeTest extends AppTestCase {

    @Test
    public void aRequestTheAppSealsOpensOnTheStandInAndItsAnswerOpensInTheApp() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        RealNameApi api = new RealNameApi(null);
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userReal", "张三丰");
        map.put("userCard", "11010119900307123X");
        api.setMap(map);
        // The bean class sets what the answer is decoded into. The cast on the next line means an
        // error result would fail with ClassCastException, not with an assertion message.
        api.setBeanClass(NoBean.class);
        NoBean answer = (NoBean) request(api);
        assertEquals("实名认证成功", answer.getErrMsg());
        // Reading the stored name back through a separate call proves the server opened the sealed
        // request. The NoBean message alone would only prove that the app decoded a success.
        JSONObject status = post("change/userInfoStatus", new JSONObject().put("userId", userId)).getJSONObject("result");
        assertEquals("张三丰", status.getString("realName"));
    }

    @Test
    public void aGarbledOrWrongAnswerIsAGenericFailureNotACrash() throws Exception {
        // a body the stand-in cannot open: it answers an empty envelope
        BaseApi garbled = new BaseApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // The raw JSON body skips the app's own request builder. It carries only a
                // treasureData field with content that cannot be opened.
                return retrofit.create(AppService.class).login(
                        RequestBody.create(MediaType.parse("application/json;charset=utf-8"), "{\"treasureData\":\"x\"}"));
            }
        };
        garbled.setBeanClass(NoBean.class);
        // request returns whatever reached the listener first, so checking for Throwable tells
        // onError apart from onNext.
        assertTrue(request(garbled) instanceof Throwable);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());

        // a path the server does not serve: a page that is no envelope at all
        BaseApi wrong = new BaseApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(AppService.class).login(getRequestBody(getCommenParams()));
            }

            @Override
            public String getBaseUrl() {
                // Only the path segment changes, so the request goes to the same host but gets a
                // page that is not an envelope.
                return apiUrl.replace("/p2p/app/", "/p2p/none/");
            }
        };
        wrong.setBeanClass(NoBean.class);
        // Clearing the toast record first means the next assertion checks the toast from this
        // failure, not the one left from the garbled request.
        ShadowToast.reset();
        assertTrue(request(wrong) instanceof Throwable);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** Sends a request through the app's HttpManager; returns what reached the listener (a bean or the error). */
    private static Object request(BaseApi api) throws Exception {
        // The listener fills the list and waitUntil polls it. Only the first entry is returned, so
        // any later callback is ignored.
        final List<Object> received = new ArrayList<>();
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object result) {
                received.add(result);
            }

            @Override
            public void onError(Throwable e) {
                received.add(e);
            }
        });
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !received.isEmpty();
            }
        });
        return received.get(0);
    }
}
