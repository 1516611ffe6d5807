/*
 * Describes one request for HttpManager. Subclasses supply the Retrofit Observable. This base
 * supplies the transformer that turns the encrypted response into a bean, the encrypted JSON
 * request body, the shared version and channel parameters, the base URL and the progress-dialog
 * settings. HttpManager builds the transformer from getBeanClass(), so setBeanClass must be called
 * before the request is bound. The activity given to the constructor hosts the progress dialog and
 * cancels the request when it is destroyed; the no-argument constructor leaves it null.
 */
package app.quadalor.com.common.base.api;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.bean.BaseBean;
import app.quadalor.com.common.exception.ApiException;
import app.quadalor.com.common.utils.CommonConfig;

import com.google.gson.Gson;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.utils.EncryptionDataUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 一个请求：Retrofit 的 Observable、加密的请求体、返回数据的解密与解析，以及进度框和取消的设置
 */
public abstract class BaseApi<T> {

    private BaseActivity mActivity;
    private boolean showProgress;
    private Class beanClass;

    public BaseApi() {
    }

    public BaseApi(BaseActivity activity) {
        this.mActivity = activity;
    }

    public abstract Observable getObservable(Retrofit retrofit);

    /**
     * 默认：解密返回数据，整个明文解析为 beanClass；errCode 不以 88 结尾时抛出 ApiException(errMsg)
     */
    public Observable.Transformer getCustomTransformer(final Class clazz) {
        return new Observable.Transformer<BaseBean, Object>() {
            @Override
            public Observable<Object> call(Observable<BaseBean> observable) {
                // The chain is subscribed on the io scheduler, so decryption, JSON parsing and
                // Gson mapping all run off the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .map(new Func1<BaseBean, Object>() {
                            @Override
                            public Object call(BaseBean baseBean) {
                                String result = null;
                                String errCode = null;
                                String errMsg = null;
                                // Any failure in decrypting or parsing is only printed. errCode
                                // then stays null, and the check below throws an ApiException,
                                // whose message is null if errMsg was never read.
                                try {
                                    String key = MyRSA.decryptData(baseBean.getTreasureDESKey());
                                    result = ThreeDes.decode(baseBean.getTreasureData(), key);
                                    JSONObject jsonObject = new JSONObject(result);
                                    errCode = jsonObject.getString("errCode");
                                    errMsg = jsonObject.getString("errMsg");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Success requires errCode to end in 88, for example "0088". A
                                // code such as "0001", or a missing errCode, throws, and the
                                // exception reaches the subscriber's onError.
                                if (errCode == null || !errCode.endsWith("88")) {
                                    throw new ApiException(errMsg);
                                }
                                // The whole decrypted JSON, errCode and errMsg included, is mapped
                                // onto clazz; Gson skips keys that clazz has no field for.
                                return new Gson().fromJson(result, clazz);
                            }
                        });
            }
        };
    }

    /**
     * 加密请求参数：{"treasureID","treasureData","treasureDESKey"}
     */
    protected RequestBody getRequestBody(Map map) {
        // The map is wrapped in a JSONObject and passed to EncryptionDataUtils.encryData. The
        // object it returns is sent as a UTF-8 JSON body.
        JSONObject body = EncryptionDataUtils.encryData(new JSONObject(map));
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body.toString());
    }

    /**
     * 每个请求都带的公共参数
     */
    protected Map getCommenParams() {
        Map<Object, Object> params = new HashMap<>();
        params.put("version", CommonConfig.VERSION);
        params.put("channel", CommonConfig.CHANNEL);
        return params;
    }

    public String getBaseUrl() {
        return CommonConfig.API_URL;
    }

    public BaseActivity getActivity() {
        return mActivity;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * 为 true 时进度框可由用户取消，取消即取消请求
     */
    public boolean isCancel() {
        return false;
    }

    public Class getBeanClass() {
        return beanClass;
    }

    public void setBeanClass(Class beanClass) {
        this.beanClass = beanClass;
    }
}
