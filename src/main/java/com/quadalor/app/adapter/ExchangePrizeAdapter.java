/*
 * Binds prize-exchange records to rows through BaseQuickAdapter, which calls convert once per item
 * with a recycled holder. Each row shows the creation day, the prize name and a status text. The
 * status wording depends on the record's type and, for type 2, on its shipping address and order
 * number. Taps on the status view go to the adapter's item-child click listener.
 */
package com.quadalor.app.adapter;

import android.graphics.Color;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadalor.app.R;
import com.quadalor.app.bean.LotteryBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExchangePrizeAdapter extends BaseQuickAdapter<LotteryBean.PrizeExchangeListBean, BaseViewHolder> {


    public ExchangePrizeAdapter(int layoutResId, List data) {

        // Rows always use draw_record_item as their layout.
        super(R.layout.draw_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryBean.PrizeExchangeListBean item) {
        String createTime = item.getCreateTime();
        // createTime is in seconds, so "1000" becomes 1000000 ms before formatting.
        String dateTimeFromMillisecond = getDateTimeFromMillisecond((long) (Long.parseLong(createTime) * 1000L));
        helper.setText(R.id.time, dateTimeFromMillisecond);
        helper.setText(R.id.prize, item.getName());

        int type = item.getType();
        switch (type) {
            case            1:
                helper.setText(R.id.msg, "已领取");
                break;
            case            2:
                // For type 2, a prompt in a highlight color shows while no address is set. Once an
                // address exists, "not shipped" shows until an order number exists, and after that
                // the order number itself.
                String shippingAddress = item.getShippingAddress();
                if (shippingAddress == null || shippingAddress.equals("")) {
                    helper.setText(R.id.msg, "前去填写收货地址");
                    helper.setTextColor(R.id.msg, Color.parseColor("#5bb0ec"));

                } else {
                    String orderNumber = item.getOrderNumber();
                    if (orderNumber == null || orderNumber.equals("")) {
                        helper.setText(R.id.msg, "未发货");
                    } else {
                        helper.setText(R.id.msg, orderNumber);
                    }
                }


                break;
            case            3:
                helper.setText(R.id.msg, "已领取");
                break;
        }
        // Registers the status view for BaseQuickAdapter's item-child click callback on every row,
        // whatever the type.
        helper.addOnClickListener(R.id.msg);


    }
    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
}
