/*
 * Shows three tabbed child pages for one project, all built from the id passed to newInstance.
 * newInstance stores the id in the arguments under "PID", and onCreateView reads it back before
 * initView runs. initView then binds the tab strip and pager and calls initBottomData, which hands
 * each child page that id.
 */
package com.quadalor.app.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.Base.BaseFragment;
import com.quadalor.app.R;
import com.quadalor.app.adapter.ProjectTabAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Fragment_ViewPager extends BaseFragment{
    protected View rootView;
    protected TabLayout mTab;
    protected ViewPager mMViewPager;
    private String PID;

    /**
     * The parameter is stored as the project id under "PID", the key onCreateView reads.
     */
    public static Fragment_ViewPager newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("PID",title);
        Fragment_ViewPager fragment = new Fragment_ViewPager();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.project_bottom_layout, container, false);
        // This must run before initView, since initBottomData passes PID to every child page;
        // without arguments set through newInstance, getArguments returns null and this line
        // throws.
        PID = getArguments().getString("PID");
        initView(rootView);
        return rootView;
    }

    @Override
    public void goTop() {

    }

    private LinkedHashMap<String,Fragment> fragments;

    private void initView(View rootview){
        mTab = (TabLayout) rootview.findViewById(R.id.tab);
        mMViewPager = (ViewPager) rootview.findViewById(R.id.mViewPager);
        initBottomData();
    }


    private void initBottomData(){
        // Uses the child fragment manager so the three pages are nested inside this fragment.
        ProjectTabAdapter adapter = new ProjectTabAdapter(getChildFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ProjectDetailFragment.newInstance(PID));
        fragments.add(AboutXieYi.newInstance(PID));
        fragments.add(InvestRecordFragment.newInstance(PID));
        adapter.setFragments(fragments);
        ArrayList<String> strings = new ArrayList<>();
        strings.add("项目详情");
        strings.add("相关协议");
        strings.add("投资记录");
        mMViewPager.setAdapter(adapter);
        // Called after setAdapter so the tab layout picks up the pager's pages when it links to
        // it.
        mTab.setupWithViewPager(mMViewPager);

    }

}
