/*
 * Loads one project's detail through the base-class getApi, keyed by projectId, and adds its
 * pictures to picList once the load completes. picList feeds mergedItems, which a list renders
 * with the xi_yi_item layout. The binding adapter reports every touch on that list over RxBus
 * under requestFifth.
 */
package com.quadalor.app.viewmodel.licai;

import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.api.ProjectDetailApi;
import com.quadalor.app.bean.ProjectDetailBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.widget.dragtopview.AttachUtil;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ProjectDetailViewModel2 extends BaseRefreshDetailViewModel<ProjectDetailBean> {

    public ObservableField<String> projectId = new ObservableField<>("");
    public ObservableField<String> statusText = new ObservableField<>("");

    public LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.linear();

    public ObservableList<ProjectDetailBean.ResultBean.PicListBean> picList = new ObservableArrayList<>();

    /**
     * Wraps picList, so items added to picList appear in the merged list without rebuilding it.
     */
    public MergeObservableList<Object> mergedItems = new MergeObservableList<>()
            .insertList(picList);

    /**
     * Binds each picture item to the viewModel variable with xi_yi_item. clearExtras drops extras
     * left on the reused ItemBinding from earlier positions.
     */
    public OnItemBindClass<Object> itemBinding = new OnItemBindClass<Object>()
            .map(ProjectDetailBean.ResultBean.PicListBean.class, new OnItemBind<ProjectDetailBean.ResultBean.PicListBean>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int position, ProjectDetailBean.ResultBean.PicListBean item) {
                    itemBinding.clearExtras().set(BR.viewModel, R.layout.xi_yi_item);
                }
            });

    public ProjectDetailViewModel2(String projectId) {
        this.projectId.set(projectId);
        onLoad();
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

    /**
     * Runs after the base class has stored the detail, so getDetail holds the response read here.
     */
    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();
        picList.addAll(getDetail().get().getResult().getPicList());
    }


    /**
     * Posts message code 1 with whether the list sits at its attach position on every touch event.
     * Returning false leaves the touch to the list, so it still scrolls.
     */
    @BindingAdapter(value = {"setTouchMode"})
    public static void bindTouchMode(final ListView listView, final ProjectDetailViewModel2 viewModel) {
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                RxBus.getDefault().post(RequestCodes.requestFifth, new RxBusBaseMessage(1, AttachUtil.isAdapterViewAttach(listView)));
                return false;
            }
        });
    }
}
