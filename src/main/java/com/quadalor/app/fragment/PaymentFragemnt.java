/*
 * Shows a list inside a SmartRefreshLayout for one tab position, which newInstance stores in the
 * arguments. onCreateView inflates payment_fragment_layout, and initView looks up the list and the
 * refresh layout, then calls initEvent.
 */
package com.quadalor.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadalor.app.R;

public class PaymentFragemnt extends Fragment {
    protected View rootView;
    protected ListView mInvestList;
    protected SmartRefreshLayout mRefreshLayout;


    public static PaymentFragemnt newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        PaymentFragemnt fragment = new PaymentFragemnt();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.payment_fragment_layout, null);

        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {

        mInvestList = (ListView) rootView.findViewById(R.id.invest_list);
        mRefreshLayout = (SmartRefreshLayout)rootView.findViewById(R.id.refresh_layout);
        // Called only after both views are looked up, so initEvent can use mInvestList and
        // mRefreshLayout.
        initEvent();
    }

    private void initEvent() {



    }
}
