/*
 * Loads the home screen data in one go: four AppService requests (homeBanner, homeNews, homeBD,
 * isShowMore), each with its own hand-built body, are zipped into a single Observable that emits
 * one List<BaseBean>. That result is then handed to a HomeTransformer, and no progress display is
 * asked for.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.bean.BaseBean;

import com.quadalor.app.api.seivices.AppService;
import com.quadalor.app.helper.HomeTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func4;

public class HomeApi extends WoDunApi {

    public HomeApi() {
        setShowProgress(false);
    }

    /**
     * Returns false whatever the inherited flag holds, so a later setShowProgress(true) does not
     * change what this reports.
     */
    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable.Transformer getCustomTransformer(Class clazz) {
        return new HomeTransformer(clazz);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        Map<String, Object> map = new HashMap<>();
        AppService appService = retrofit.create(AppService.class);
        map.put("type", 1809250084455452674L);
        map.put("Status", 0);
        map.put("number", 10);
        Observable<? extends BaseBean> homeBanner = appService.homeBanner(getRequestBody(map));

        // One map is reused for all four bodies; without this clear, the banner's type, Status and
        // number keys would also go into the news request.
        map.clear();
        map.put("typeId", 1603666681575510020L);
        map.put("pageNumber", 1);
        map.put("pageSize", 20);
        Observable<? extends BaseBean> homeNews = appService.homeNews(getRequestBody(map));

        map.clear();
        map.put("type","");
        map.put("Status","");
        map.put("pageSize",12);
        map.put("pageNumber",1);
        Observable<? extends BaseBean> homeBD = appService.homeBD(getRequestBody(map));

        map.clear();
        map.put("type","");
        Observable<? extends BaseBean> isShowmore = appService.isShowMore(getRequestBody(map));

        // zip joins the first item of each source, so the list holds banner, news, BD and
        // isShowMore at indexes 0 to 3; an error from any source fails the whole result.
        return Observable.zip(homeBanner, homeNews, homeBD, isShowmore, new Func4<BaseBean, BaseBean, BaseBean, BaseBean, List<BaseBean>>() {

            @Override
            public List<BaseBean> call(BaseBean baseBean, BaseBean baseBean2, BaseBean baseBean3, BaseBean baseBean4) {
                List<BaseBean> list = new ArrayList<>();
                list.add(baseBean);
                list.add(baseBean2);
                list.add(baseBean3);
                list.add(baseBean4);
                return list;
            }
        });
    }
}
