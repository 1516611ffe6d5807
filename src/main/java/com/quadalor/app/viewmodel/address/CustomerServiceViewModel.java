/*
 * Supplies the bindable title and hotline text for a customer-service screen and, when the call
 * action is tapped, shows a confirmation dialog whose OK button opens the phone dialer with the
 * hotline number.
 */
package com.quadalor.app.viewmodel.address;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;

import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.ui.dialog.AlertDialogFragment;

public class CustomerServiceViewModel extends BaseViewModel
{

    public ObservableField<String> title = new ObservableField<>("沃果兑换");

    /**
     * Holds HTML font markup rather than plain text, so the bound view has to render it as HTML
     * for the two colors to show.
     */
    public ObservableField<String> hotlineText = new ObservableField<>("<font color = '#8E9293'>如有疑问请拨打客服热线  </font><font color = '#4A86FF'>" + "400-0000-000></font>");

    public CustomerServiceViewModel()
    {
    }

    public void callCustomerService(View view)
    {
        AlertDialogFragment.AlertDialogFragmentBuilder alertDialogFragmentBuilder = new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(view));
        alertDialogFragmentBuilder.setTitle("呼叫客服400-0000-000");
        alertDialogFragmentBuilder.setOkButton("呼叫", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-0000-000"));
                SysUtils.getActivityFromView(v).startActivity(dialIntent);
            }
        });
        alertDialogFragmentBuilder.show();
    }
}
