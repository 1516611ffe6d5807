/*
 * Pages a product list into a recycler with a fixed header row. After each list load it reassigns
 * the layouts of selected rows through setSpecialView. The call order in onLoadListComplete
 * matters, because markCompletedItem sets specialStartIndex and markSpecialItems then reads it.
 * The Context passed to the constructor is not used.
 */
package com.quadalor.app.viewmodel.home;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.LiCaiApi;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class LiCaiViewModel extends BaseRefreshRecyclerViewModel {
    public ObservableField<String> title = new ObservableField("理财");
    public ObservableField<String> keyword = new ObservableField("");
    /**
     * Starting at 10000 means markSpecialItems marks nothing until a completed item is found. This
     * class never resets the value between loads.
     */
    public ObservableField<Integer> specialStartIndex = new ObservableField(10000);
    public LiCaiViewModel(Context context) {
        super(R.layout.licai_item, new LiCaiBean());
        // The header occupies position 0, so the first product row is at position 1, which is why
        // the position == 1 checks below exist.
        addHeader(R.layout.licai_head,"x");
    }
    @Override
    public BaseApi getApi() {
        LiCaiApi api=new LiCaiApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("type","");
        map.put("Status","");
        map.put("pageSize",getPageSize());
        map.put("pageNumber",getPage());
        api.setMap(map);
        api.setBeanClass(LiCaiBean.class);
        return api;
    }
    @Override
    public void onLoadListComplete() {
        super.onLoadListComplete();
        // Markings from an earlier load are cleared before the current rows are marked again.
        clearSpecialViews();
        markCompletedItem();
        markSpecialItems();
        markHeaderItem();
        markLongTermItems();

    }
    @Override
    public void onItemClick(View view,int position,View viewClick,Object object){
        if (object instanceof LiCaiBean.ResultBean) {
            LiCaiBean.ResultBean bean = (LiCaiBean.ResultBean) object;
            LiCaiDetailActivity.start(view.getContext(), bean);
        }  

    }

    public View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }};

    /** 标记头部相同类型子项*/
    public void markHeaderItem() {
        // Only position 1 can be marked here, and only when it is a type-3 product.
        for (int position = 0; position < items.size(); position++) {
            if ((items.get(position) instanceof LiCaiBean.ResultBean)
                    && ((LiCaiBean.ResultBean) items.get(position)).getType() == 3
                    && position==1) {
                setSpecialView(position, R.layout.licai_item_head);
                break;
            }
        }
    }
    /** 标记长期类型子项*/
    public void markLongTermItems() {

        // This finds the first product whose type is not 3. At position 1 it gets
        // licai_item_chang_qi_1, and anywhere later it gets licai_item_chang_qi.
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position) instanceof LiCaiBean.ResultBean
                    && ((LiCaiBean.ResultBean) items.get(position)).getType() != 3) {
                if (position==1) {
                    setSpecialView(position, R.layout.licai_item_chang_qi_1);
                }else {
                    setSpecialView(position, R.layout.licai_item_chang_qi);
                }
                // This condition holds only when the long-term row is at position 2, and then the
                // row at position 1 gets licai_item_1.
                if (position>=2 && position-1==1) {
                    setSpecialView(position-1, R.layout.licai_item_1);
                }
                break;
            }
        }
    }
    /** 标记特殊类型子项*/
    public void markSpecialItems() {
        // If the completed item was found at position 4, the start index is 5 and every product
        // from position 5 onward gets licai_item_special.
        for (int position = specialStartIndex.get(); position < items.size(); position++) {
            if (items.get(position) instanceof LiCaiBean.ResultBean) {
                setSpecialView(position, R.layout.licai_item_special);
            }
        }
    }
    /** 标记过去类型子项*/
    public void markCompletedItem() {
        for (int position = 0; position < items.size(); position++) {
            // Only the first product with progress 100 and a type other than 3 is marked, after
            // which the loop stops.
            if ((items.get(position) instanceof LiCaiBean.ResultBean)
                    && ((LiCaiBean.ResultBean) items.get(position)).progress() == 100
                    && ((LiCaiBean.ResultBean) items.get(position)).getType() != 3) {
                setSpecialView(position, R.layout.licai_item_special1);
                specialStartIndex.set(position + 1);
                break;
            }
        }
    }
}
