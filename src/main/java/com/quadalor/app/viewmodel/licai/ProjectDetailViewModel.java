/*
 * Loads one project's detail by projectId and exposes its content text as description, and
 * supplies two binding adapters used by the detail layout. The constructor stores the id and calls
 * onLoad; the request comes from getApi, and onLoadDatailComplete copies the result content into
 * description.
 */
package com.quadalor.app.viewmodel.licai;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.api.ProjectDetailApi;
import com.quadalor.app.bean.ProjectDetailBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.util.NavigationUtils;
import com.quadalor.app.widget.dragtopview.AttachUtil;

import java.util.HashMap;
import java.util.Map;

public class ProjectDetailViewModel extends BaseRefreshDetailViewModel<ProjectDetailBean> {

    public ObservableField<String> projectId = new ObservableField<>("");

    public ObservableField<String> description = new ObservableField<>("");

    public ProjectDetailViewModel(String projectId) {

        this.projectId.set(projectId);

        onLoad();

    }

    public void onTopClick(View view, int position) {
        NavigationUtils.navigate(view, 6);
    }

    /**
     * Loads the bound HTML string as UTF-8 text/html with no base URL and no history URL, with
     * both scroll bars hidden.
     */
    @BindingAdapter(value = "loadDataStyle")
    public static void loadHtmlData(WebView web, String htmlString) {

        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        web.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);

    }

    /**
     * On every touch, posts a code-1 message on REQUEST_FIFTH carrying AttachUtil's check for this
     * ScrollView. Returning false leaves the event to the ScrollView, so its own scrolling still
     * runs.
     */
    @BindingAdapter(value = "setTouchMode")
    public static void bindTouchMode(final ScrollView scrollView, final String touchMode) {

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RxBus.getDefault().post(RequestCodes.REQUEST_FIFTH, new RxBusBaseMessage(1, AttachUtil.isScrollViewAttach(scrollView)));

                return false;
            }
        });
    }

    @Override
    public BaseApi getApi() {
        ProjectDetailApi api = new ProjectDetailApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("projectId", projectId.get());
        api.setMap(map);
        api.setBeanClass(ProjectDetailBean.class);
        return api;
    }

    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();

        // getDetail holds the parsed ProjectDetailBean at this point; only its result content is
        // kept.
        description.set(getDetail().get().getResult().getContent());


    }


}
