/*
 * Shows investment order history rows. setOrderListBeen supplies the list, and getCount treats
 * null as empty. getView inflates invest_record_item once per recycled row, then fills in a masked
 * user name, a formatted creation date and the real amount. Sublit does the masking, and
 * FormartTime formats the seconds value after it is scaled to milliseconds.
 */
package com.quadalor.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.InvestRecordHistoryBean;
import com.quadalor.app.utils.FormartTime;
import app.quadalor.com.common.utils.show.LogUtils;

import java.util.ArrayList;

public class InvestmentRecordAdapter extends BaseAdapter {

    private   ArrayList<InvestRecordHistoryBean.ResultBean.OrderListBean> mOrderListBeen;

    public ArrayList<InvestRecordHistoryBean.ResultBean.OrderListBean> getOrderListBeen() {
        return mOrderListBeen;
    }

    public void setOrderListBeen(ArrayList<InvestRecordHistoryBean.ResultBean.OrderListBean> orderListBeen) {
        this.mOrderListBeen = orderListBeen;
    }

    @Override
    public int getCount() {
        return mOrderListBeen == null ? 0 :mOrderListBeen.size();
    }

    @Override
    public Object  getItem(int position) {
        // No null check here, so this must be called only after the list has been set.
        return mOrderListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position  ,View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView==null){

            holder=new ViewHolder();

            convertView = View.inflate(parent.getContext(), R.layout.invest_record_item, null);
            holder.phoNum = (TextView) convertView.findViewById(R.id.product_invest_phoneNumber);
            holder.time = (TextView) convertView.findViewById(R.id.product_invest_time);
            holder.money = (TextView) convertView.findViewById(R.id.product_invest_money);
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding happens after the if/else, so both new and recycled rows are fully overwritten.
        InvestRecordHistoryBean.ResultBean.OrderListBean bean = mOrderListBeen.get(position);
        LogUtils.e("{",bean.getCreateTime()+"   "+bean.getUserName());

        String userName = bean.getUserName();

        holder.phoNum.setText(Sublit(userName));
        // The creation time is parsed as seconds and multiplied by 1000; a non-numeric string
        // makes Long.valueOf throw NumberFormatException.
        holder.time.setText(""+FormartTime.getDateTimeFromMillisecond(Long.valueOf(Long.valueOf(bean.getCreateTime())*1000)));
        holder.money.setText(""+bean.getRealMoney());

        return convertView;



    }

    /**
     * Only an 11-character string is partly shown: "13812345678" keeps its first three and last
     * four characters, giving "138****5678". Any other length yields the fixed "1******", and a
     * null name throws.
     */
    public String Sublit(String st){
        return st.length()!=11?"1******":st.substring(0,3)+"****"+st.substring(7,st.length());
    }

    class ViewHolder{

        TextView phoNum,time,money;

    }


}
