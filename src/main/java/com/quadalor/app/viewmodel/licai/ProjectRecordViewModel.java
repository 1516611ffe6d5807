/*
 * Lists a project's investment records. It sends the same ProjectDetailApi request by projectId as
 * the detail tab and shows the order list from the result. The constructor stores the id and calls
 * onLoad; onLoadDatailComplete then replaces orderItems, which feed mergedItems, and itemBinding
 * gives every order row one layout. A static touch binding reports AttachUtil's check for the
 * ListView on RxBus.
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

public class ProjectRecordViewModel extends BaseRefreshDetailViewModel<ProjectDetailBean> {

    public ObservableField<String> projectId = new ObservableField<>("");


    // 加载失败时点击重试
    public View.OnClickListener onTryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    /**
     * Field initializers such as orderItems and mergedItems run before this body, so they exist
     * when onLoad is called.
     */
    public ProjectRecordViewModel(String projectId) {


        this.projectId.set(projectId);

        onLoad();
    }

    /**
     * Posts the same RxBus message as the ScrollView adapter in ProjectDetailViewModel, with
     * AttachUtil's ListView check; data binding chooses between the two setTouchMode adapters by
     * view type. Returning false leaves the touch to the ListView.
     */
    @BindingAdapter(value = "setTouchMode")
    public static void bindTouchMode(final ListView listView, final ProjectRecordViewModel viewModel) {

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RxBus.getDefault().post(RequestCodes.REQUEST_FIFTH, new RxBusBaseMessage(1, AttachUtil.isAdapterViewAttach(listView)));

                return false;
            }
        });
    }

    public LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.linear();
    public ObservableList<ProjectDetailBean.ResultBean.OrderListBean> orderItems = new ObservableArrayList<>();

    /**
     * mergedItems wraps only orderItems, so every change to orderItems shows up in the merged list
     * the adapter reads.
     */
    public MergeObservableList<Object> mergedItems = new MergeObservableList<Object>()
            .insertList(orderItems);
    public OnItemBindClass<Object> itemBinding = new OnItemBindClass<Object>()
            .map(ProjectDetailBean.ResultBean.OrderListBean.class, new OnItemBind<ProjectDetailBean.ResultBean.OrderListBean>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int position, ProjectDetailBean.ResultBean.OrderListBean item) {

                    // Every order row uses the same record item layout under BR.viewModel.
                    itemBinding.clearExtras().set(BR.viewModel, R.layout.project_tou_zi_ji_lu_item);
                }
            });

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

        // An empty order list sets view state 2, yet orderItems is still cleared and refilled.
        // Example: a first load with 3 orders followed by a reload with none sets state 2 and
        // leaves orderItems empty.
        if (getDetail().get().getResult().getOrderList().size() == 0) {
            setViewState(2);
        }
        // Orders are replaced on each load, so a reload does not repeat earlier rows.
        orderItems.clear();
        orderItems.addAll(getDetail().get().getResult().getOrderList());


    }


}
