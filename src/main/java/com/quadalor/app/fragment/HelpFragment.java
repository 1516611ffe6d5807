/*
 * Loads help questions and answers for one category and shows them as an expandable list. initView
 * sets the header from the type argument (0 to 3) and calls initNews. initNews sends the request
 * as 3DES ciphertext plus an RSA-wrapped key. The success callback reverses those two steps and,
 * on a success code, passes the result array to parseNewsJson. parseNewsJson keeps the entries
 * whose orderNumber equals the type, resets the shared isSelected map to all collapsed and
 * installs a new MyAdapter. The adapter's clicks update isSelected so that at most one answer is
 * open at a time.
 */
package com.quadalor.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.HelpBean;
import app.quadalor.com.common.utils.show.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpFragment extends Fragment {
    protected View rootView;
    protected ListView mHelpList;
    protected SmartRefreshLayout mRefresh;
    protected ImageView mHelpIcon;
    protected TextView mHelpType;
    /**
     * Page number handed to initNews; pullOrDown set to 1 makes parseNewsJson replace the list,
     * and any other value makes it append.
     */
    int current = 1;
    int pullOrDown = 1;
    /**
     * Maps each row position to whether its answer is expanded; both getView and the row click
     * handler unbox these values.
     */
    private Map<Integer, Boolean> isSelected;
    public int clickPosition = -1;//点击的位置

    public boolean isFirstClick = false;

    /**
     * mNoticeBeen holds the whole parsed response, typeData the entries for this category, data
     * what the list shows, and beSelectedData the one expanded item, if any.
     */
    private List<HelpBean> mNoticeBeen = new ArrayList<>();
    private List<HelpBean> typeData = new ArrayList<>();
    private List<HelpBean> data = new ArrayList<>();
    private List beSelectedData = new ArrayList();
    private String treasureDESKey;

    /**
     * type picks the header in initView and is also the orderNumber that parseNewsJson keeps.
     */
    public static HelpFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.help_fragment_layout, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mHelpList = (ListView) rootView.findViewById(R.id.help_list);
        mRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
        mHelpIcon = (ImageView) rootView.findViewById(R.id.help_icon);
        mHelpType = (TextView) rootView.findViewById(R.id.help_type);
        Bundle arguments = getArguments();
        // mType must be read before the switch and before initNews, since both the header and the
        // later filter depend on it; it falls back to 0 if the key is absent.
        mType = arguments.getInt("type", 0);
        mHelpList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mHelpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // A type outside 0 to 3 matches no case and leaves the header text and icon as the layout
        // defines them.
        switch (mType) {
            case 0:
                mHelpType.setText("账号相关");
                mHelpIcon.setImageResource(R.drawable.account_small);
                break;
            case 1:
                mHelpType.setText("充值服务");
                mHelpIcon.setImageResource(R.drawable.rearch_small);
                break;
            case 2:
                mHelpType.setText("兑奖提现");
                mHelpIcon.setImageResource(R.drawable.duijiang_small);
                break;
            case 3:
                mHelpType.setText("新手引导");
                mHelpIcon.setImageResource(R.drawable.newguid_small);
                break;

        }
        // The list stays empty until the asynchronous response arrives and is parsed.
        initNews(current);
    }

    private String mString;
    private String treasureData;

    /**
     * A fresh 3DES key is generated on each call, so every request carries its own key.
     */
    private void initNews(int current) {
        String key = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("typeId", 1622811223506554889L);
            jsonObject.put("pageNumber", "");
            jsonObject.put("pageSize", "");
            // mString is only assigned if building the JSON succeeds; otherwise it keeps its
            // previous value, which is null on the first call.
            mString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The 3DES key never travels in plain form; the request carries it only RSA-encrypted,
        // under treasureDESKey.
        String cryptData = MyRSA.cryptData(key);
        LogUtils.e("把key进行RSA加密", cryptData);

        try {
            ThreeDes.encode(mString, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(mString, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Envelope fields: treasureData is the 3DES ciphertext of the request JSON and
        // treasureDESKey is the RSA-wrapped key that encrypted it.
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(mString, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));
            String url = "http://api.lending.example/p2p/app/article/list";
            OkGo.post(url).
                    headers("application/json;charset=utf-8", "Content-Type").
                    upJson(json).execute(new StringCallback() {
                private Gson gson;
                private String errCode;

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("解析成功s", s.toString());
                    s.toString();
                    try {
                        JSONObject jsonObj = new JSONObject(s);

                        // If the response is not valid JSON, these two fields keep their earlier
                        // values, and decryption below is attempted with them anyway.
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        LogUtils.i("treasureDESKey", treasureDESKey + "");
                        LogUtils.i("treasureData", treasureData + "");
                    } catch (JSONException e) {
                        LogUtils.i("这是哪里","错啦");
                        e.printStackTrace();
                    }
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    try {
                        // The decrypted payload is a JSON object with errCode, errMsg and result.
                        String result = ThreeDes.decode(treasureData, twoKey);
                        LogUtils.e("我的优惠券<<<<<<<<<<<<<<<", result);
                        JSONObject jsonObject = new JSONObject(result);
                        String Code = jsonObject.getString("errCode");
                        jsonObject.getString("errMsg");
                        if (Code != null) {
                            // Only the last two characters are compared, so for example "0088"
                            // gives "88" and counts as success; a code shorter than two characters
                            // makes substring throw, which the catch below absorbs and nothing is
                            // shown.
                            errCode = Code.substring(Code.length() - 2);
                            LogUtils.i("!@#$%^&*()",errCode);
                            if (errCode.equals("88")) {
                                // Concatenating with an empty string turns the result value into
                                // its JSON text, which parseNewsJson then parses with Gson.
                                parseNewsJson(jsonObject.get("result")+"");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {

                }

                @Override
                public void parseError(Call call, Exception e) {
                    LogUtils.i("解析失败parseError", e.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs inside the callback's try block, so Gson or parsing failures here are caught there and
     * leave the current list in place.
     */
    private void parseNewsJson(String bean) {
        LogUtils.e("^^^^^^^^^^",bean);
        Type type = new TypeToken<ArrayList<HelpBean>>() {
        }.getType();
        Gson gson = new Gson();
        mNoticeBeen = gson.fromJson(bean, type);
        typeData.clear();
        // Keeps only entries for this fragment's category; with mType 2, only items whose
        // orderNumber is 2 survive.
        for (int i = 0; i < mNoticeBeen.size(); i++) {
            int orderNumber = mNoticeBeen.get(i).getOrderNumber();
            if (orderNumber == mType) {
                typeData.add(mNoticeBeen.get(i));
            }
        }
        if (pullOrDown == 1) {
            data.clear();
            data.addAll(typeData);
        } else {
            data.addAll(typeData);
        }
        // An empty filtered result skips this block, so the previously installed adapter and its
        // rows stay on screen.
        if (data != null && data.size() != 0) {
            //用来导入数据
            if (isSelected != null) {
                isSelected = null;
            }
            // The new map has keys 0 to size minus 1, so every row position has an entry and every
            // answer starts collapsed.
            isSelected = new HashMap<>();
            // 初始化数据
            for (int i = 0; i < data.size(); i++) {

                isSelected.put(i, false);
            }
            // Clears the previously expanded item, since its position refers to the old list.
            if (beSelectedData.size() > 0) {
                beSelectedData.clear();
            }
            MyAdapter adapter = new MyAdapter();
            // The cast holds because data is created as an ArrayList; the adapter keeps the same
            // list object the fragment fills.
            adapter.setHelpBeen((ArrayList<HelpBean>) data);
            mHelpList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds one question and answer per row, and reads and writes the enclosing fragment's
     * isSelected and beSelectedData.
     */
    class MyAdapter extends BaseAdapter {

        private ArrayList<HelpBean> mHelpBeen;

        public ArrayList<HelpBean> getHelpBeen() {
            return mHelpBeen;
        }

        public void setHelpBeen(ArrayList<HelpBean> helpBeen) {
            mHelpBeen = helpBeen;
        }

        @Override
        public int getCount() {
            // Reports zero rows until setHelpBeen has supplied a list.
            return mHelpBeen == null ? 0 : mHelpBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return mHelpBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled row views through a ViewHolder stored in the view's tag, so findViewById
         * runs only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_item, parent, false);
                holder = new ViewHolder();
                holder.mQuestionLL = (LinearLayout) convertView.findViewById(R.id.ll_question);
                holder.mAnswer = (TextView) convertView.findViewById(R.id.item_answer);
                holder.mQuestion = (TextView) convertView.findViewById(R.id.item_question);
                holder.mIconFontTextview = (CheckBox) convertView.findViewById(R.id.item_jiantou);
                holder.mLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_answer);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // holder is assigned in both branches and so cannot be captured by the anonymous
            // listener; this final copy can be.
            final ViewHolder holder1 = holder;
            // The listener is set again on every bind so it captures this row's current position,
            // not that of the row the recycled view showed before.
            holder.mIconFontTextview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean cu;
                    // cu is the new state for the tapped row; for example, with row 3 open,
                    // tapping row 5 first resets row 3 to false and then opens row 5.
                    if (!isSelected.get(position)) {
                        cu = true;
                    } else {
                        cu = false;
                    }
                    //先确保所有位置都是false，只操作当前位置
                    for (Integer p : isSelected.keySet()) {
                        isSelected.put(p, false);
                    }
                    isSelected.put(position, cu);
                    //展开或收起答案
                    if (cu) {
                        holder1.mLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mLinearLayout.setVisibility(View.GONE);
                    }
                    // Rebinding every visible row collapses any answer that was open in another
                    // row.
                    MyAdapter.this.notifyDataSetChanged();
                    // After a tap, beSelectedData holds either the single open item or nothing.
                    beSelectedData.clear();
                    if (cu) {
                        //选中的装入selectedData,用来取数据
                        beSelectedData.add(data.get(position));
                    }
                }
            });
            //将集合中的两个<br/>去掉
            String description = mHelpBeen.get(position).getTitleDescription().replaceAll("</br>", "").replaceAll("<br/>", "");
            holder.mAnswer.setText(description);
            holder.mQuestion.setText(mHelpBeen.get(position).getTitle());
            // Visibility is set from the map on every bind, so a recycled view never keeps another
            // row's expanded state.
            Boolean checked = isSelected.get(position);
            holder.mIconFontTextview.setChecked(checked);
            if (checked) {
                holder.mLinearLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mLinearLayout.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Caches a row's views; mIconFontTextview is the expand toggle, and mLinearLayout is the
         * answer container it shows or hides.
         */
        class ViewHolder {
            LinearLayout mQuestionLL;
            TextView mAnswer;
            TextView mQuestion;
            CheckBox mIconFontTextview;
            LinearLayout mLinearLayout;
        }

    }

}
