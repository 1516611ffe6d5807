/*
 * Builds a three-page tabbed pager for a project tied to an order. newInstance stores both the
 * project id and the order id in the arguments, and initView reads them back when the view is
 * created. All three pages get the project id, and only the agreement page also gets the order id.
 * Creating the fragment without newInstance leaves getArguments() null, and initView would then
 * fail.
 */
package com.quadalor.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.R;
import com.quadalor.app.adapter.ProjectTabAdapter;

import java.util.ArrayList;

public class ProjectBottomTwoFragment extends Fragment {


    protected View rootView;
    protected ViewPager mMViewPager;
    protected TabLayout mTab;
    private String mPID;
    private String mOrderId;

    /**
     * The keys "PID" and "orderId" here must match the reads in initView.
     */
    public static ProjectBottomTwoFragment newInstance(String id, String orderId) {
        //传参Bundle
        Bundle args = new Bundle();
        args.putString("PID", id);
        args.putString("orderId", orderId);
        ProjectBottomTwoFragment fragment = new ProjectBottomTwoFragment();
        //把bundle传给fragment
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.project_bottom_layout, null);
        initView(rootView);
        return rootView;
    }


    /**
     * VIEPGER切换fragment
     *
     * @param rootView
     */
    private void initView(View rootView) {
        mTab = (TabLayout) rootView.findViewById(R.id.tab);
        //取值
        mPID = getArguments().getString("PID");
        mOrderId = getArguments().getString("orderId");
        mMViewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
        //数据源
        ProjectTabAdapter fragmentAdapter = new ProjectTabAdapter(getChildFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ProjectDetailTwoFragment.newInstance(mPID));
        fragments.add(AgreemenTransfer.newInstance(mPID, mOrderId));
        fragments.add(InvestRecordFragment.newInstance(mPID));
        fragmentAdapter.setFragments(fragments);
        // The titles follow the order of the fragments added above: detail, agreement, then
        // investment records.
        fragmentAdapter.setTitles(new String[]{"项目详情", "收益权转让协议", "投资记录"});
        //适配器
        mMViewPager.setAdapter(fragmentAdapter);
        // Placed after setAdapter so the tabs are built from the adapter already attached to the
        // pager.
        mTab.setupWithViewPager(mMViewPager);

    }


}
