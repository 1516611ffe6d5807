/*
 * Checks how the app's response transformers handle a refused login, the case where errCode does
 * not end in 88. refusedLogin sends a real encrypted login with an unknown phone and a wrong
 * password to the backend and parses the JSON answer into a BaseBean. through then pushes that
 * bean through one transformer at a time and waits for the result. Every transformer but
 * SignTransformer must end the stream with an ApiException carrying the server's message.
 * SignTransformer must instead hand the bean on, with its code intact, for the screen to judge.
 */
package com.quadalor.app.common;

import com.google.gson.Gson;
import com.quadalor.app.AppTestCase;
import com.quadalor.app.bean.RechargeListBean;
import com.quadalor.app.bean.SignInBean;
import com.quadalor.app.helper.AddBankTransformer;
import com.quadalor.app.helper.CustomListTransformer;
import com.quadalor.app.helper.GetSizeTransformer;
import com.quadalor.app.helper.HomeTransformer;
import com.quadalor.app.helper.SignTransformer;
import com.quadalor.app.helper.WoGuoTransformer;
import com.quadalor.app.utils.EncryptionDataUtils;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.Callable;

import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.base.bean.BaseBean;
import app.quadalor.com.common.exception.ApiException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How the app's response transformers treat an answer whose errCode does not end in 88. */
public class ResponseRulesTest extends AppTestCase {

    @Test
    public void aRefusalBecomesAnApiExceptionWithTheServersMessage() throws Exception {
        BaseBean refused = refusedLogin();
        // Only getCustomTransformer is used from this anonymous instance, so getObservable returns
        // null.
        BaseApi api = new BaseApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return null;
            }
        };
        // These transformers each take a single bean, and each is fed the same refused bean.
        Observable.Transformer[] transformers = {api.getCustomTransformer(RechargeListBean.class),
                new CustomListTransformer(RechargeListBean.class),
                new AddBankTransformer(Object.class), new GetSizeTransformer(Object.class)};
        for (Observable.Transformer transformer : transformers) {
            assertRefused(through(transformer, refused));
        }
        // HomeTransformer and WoGuoTransformer are fed lists of four and two copies of the refusal
        // rather than one bean. The stream must still fail with the server's message.
        assertRefused(through(new HomeTransformer(Object.class), Arrays.asList(refused, refused, refused, refused)));
        assertRefused(through(new WoGuoTransformer(Object.class), Arrays.asList(refused, refused)));
    }

    @Test
    public void signInHandsEveryCodeToTheScreen() throws Exception {
        BaseBean refused = refusedLogin();
        // Unlike the others, SignTransformer must not raise. Its first item has to be a
        // SignInBean, or the cast below fails. "100105" does not end in 88, so it is a refusal by
        // the class's rule, yet the code and message reach the screen unchanged.
        TestSubscriber sign = through(new SignTransformer(SignInBean.class), refused);
        assertEquals(0, sign.getOnErrorEvents().size());
        SignInBean bean = (SignInBean) sign.getOnNextEvents().get(0);
        assertEquals("100105", bean.getErrCode());
        assertEquals("用户名或密码错误", bean.getErrMsg());
    }

    /**
     * A refusal means no item and, as the first error, an ApiException whose message is the
     * server's errMsg. through returns only once an item or an error has arrived, so a stream that
     * wrongly emits fails the first assertion.
     */
    private static void assertRefused(TestSubscriber subscriber) {
        assertEquals(0, subscriber.getOnNextEvents().size());
        Throwable error = (Throwable) subscriber.getOnErrorEvents().get(0);
        assertTrue(error instanceof ApiException);
        assertEquals("用户名或密码错误", error.getMessage());
    }

    @SuppressWarnings("unchecked")
    private static TestSubscriber through(Observable.Transformer transformer, Object answer) throws Exception {
        final TestSubscriber subscriber = new TestSubscriber();
        // Observable.just emits the answer and completes; compose wraps that source in the
        // transformer under test.
        Observable.just(answer).compose(transformer).subscribe(subscriber);
        // The wait ends once an item or an error has been seen, since a transformer may deliver on
        // another thread. A bare completion does not end it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !subscriber.getOnNextEvents().isEmpty() || !subscriber.getOnErrorEvents().isEmpty();
            }
        });
        return subscriber;
    }

    /** The stand-in's sealed answer to a login with an unknown name, as the app receives it. */
    private static BaseBean refusedLogin() throws Exception {
        // newPhone gives a name the backend does not know, so the login is refused. The JSON
        // parameters are encrypted and the result's toString is posted as the body.
        JSONObject params = new JSONObject().put("userName", newPhone()).put("password", "wrong");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                EncryptionDataUtils.encryData(params).toString());
        // The call is synchronous. Gson maps the raw answer onto BaseBean, the shape the
        // transformers above consume.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(apiUrl + "user/login").post(body).build())
                .execute().body().string();
        return new Gson().fromJson(answer, BaseBean.class);
    }
}
