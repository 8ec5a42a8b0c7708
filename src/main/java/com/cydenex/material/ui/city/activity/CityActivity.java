/*
 * Lets the user pick a city from a list read from the city.json asset: by scrolling with the
 * letter index, by typing a name or pinyin prefix, or by tapping the last city picked. Every pick
 * goes through choose, which records it in the local records table. It then either returns the
 * city at once for type 1 or hands it to the presenter, and getDistrict returns it the same way.
 * allCitys and searchCitys are the lists shown by the two CityAdapter instances.
 */
package com.cydenex.material.ui.city.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.db.CitySQLiteOpenHelper;
import com.cydenex.material.ui.city.presenter.CityPresenter;
import com.cydenex.material.ui.city.utils.JsonReadUtil;
import com.cydenex.material.ui.city.view.LetterListView;
import com.cydenex.material.util.XEditTextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市. Started for a result (type 1 from LocateSurroundingActivity); the chosen city goes back
 * with result code 2 in the String extra "result". Other types first save the city on the server.
 */
public class CityActivity extends BaseActivity<CityPresenter> {
    LinearLayout mToolbar;
    XEditTextUtil searchContentEt;
    ListView totalCityLv;
    LetterListView lettersLv;
    ListView searchCityLv;
    TextView noSearchDataTv;
    TextView tv_right;
    RelativeLayout rl_left;
    TextView city_name;
    LinearLayout city_ll;

    private int type = 0;
    /**
     * Filled once from city.json and not changed afterwards; both the letter jumps and the search
     * results read from it.
     */
    private List<CityBean> allCitys = new ArrayList<>();
    /**
     * Owned by searchAdapter. search clears and refills this same instance, so the adapter never
     * needs replacing.
     */
    private List<CityBean> searchCitys = new ArrayList<>();
    private CityAdapter searchAdapter;
    private CitySQLiteOpenHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.city_activity;
    }

    @Override
    public CityPresenter newP() {
        return new CityPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");
        // Without the extra, type stays 0 and picks go through the presenter.
        type = getIntent().getIntExtra("type", 0);
        helper = new CitySQLiteOpenHelper(context);
        // city.json is sorted by pinyin, so each letter's cities are together
        allCitys = JsonReadUtil.fromJsonFile(context, "city.json", CityBean.class);
        totalCityLv.setAdapter(new CityAdapter(allCitys));
        searchAdapter = new CityAdapter(searchCitys);
        searchCityLv.setAdapter(searchAdapter);
        // One listener serves both lists, because getItemAtPosition reads from whichever list was
        // tapped.
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(((CityBean) parent.getItemAtPosition(position)).getName());
            }
        };
        totalCityLv.setOnItemClickListener(listener);
        searchCityLv.setOnItemClickListener(listener);

        // 字母索引：跳到该字母的第一个城市
        lettersLv.setOnTouchingLetterChangedListener(letter -> {
            // Linear scan for the first city of that letter. For example, "C" selects the first
            // city whose pinyin starts with c. A letter with no cities leaves the list where it
            // is.
            for (int i = 0; i < allCitys.size(); i++) {
                if (allCitys.get(i).getLetter().equals(letter)) {
                    totalCityLv.setSelection(i);
                    break;
                }
            }
        });

        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 历史记录：最近选择的城市
        final String last = lastRecord();
        // With no earlier pick there is no history row at all.
        if (last == null) {
            city_ll.setVisibility(View.GONE);
        } else {
            city_name.setText(last);
            city_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(last);
                }
            });
        }

        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the search. Trimming makes a key of only spaces count as
                // empty.
                search(s.toString().trim());
            }
        });
    }

    /**
     * 按城市名或拼音前缀搜索; an empty key shows the full list again.
     */
    private void search(String key) {
        if (key.length() == 0) {
            searchCityLv.setVisibility(View.GONE);
            noSearchDataTv.setVisibility(View.GONE);
            totalCityLv.setVisibility(View.VISIBLE);
            lettersLv.setVisibility(View.VISIBLE);
            return;
        }
        searchCitys.clear();
        for (CityBean bean : allCitys) {
            // A key matches by name substring or by lowercase pinyin prefix. For example, "bei" or
            // "BEI" finds a city with pinyin beijing, and 北 finds names containing it.
            if (bean.getName().contains(key) || bean.getPinyin().startsWith(key.toLowerCase())) {
                searchCitys.add(bean);
            }
        }
        searchAdapter.notifyDataSetChanged();
        totalCityLv.setVisibility(View.GONE);
        lettersLv.setVisibility(View.GONE);
        // With no matches only the no-data text shows, and the full list and letter index stay
        // hidden.
        searchCityLv.setVisibility(searchCitys.size() > 0 ? View.VISIBLE : View.GONE);
        noSearchDataTv.setVisibility(searchCitys.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps the pick in the records table (newest last, no duplicates), then returns it.
     */
    private void choose(String city) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting before inserting keeps at most one row per name, so the same city is never
        // stored twice.
        db.execSQL("delete from records where name = ?", new Object[]{city});
        db.execSQL("insert into records(name) values(?)", new Object[]{city});
        db.close();
        // Type 1 returns the city straight away; any other type first passes the city name to the
        // presenter.
        if (type == 1) {
            back(city);
        } else {
            getP().getDistrict(city);
        }
    }

    private String lastRecord() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from records order by id desc limit 1", null);
        // An empty table gives null, which hides the history row.
        String name = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        db.close();
        return name;
    }

    /**
     * 修改地区成功
     */
    public void getDistrict(NullBean nullBean, String city) {
        back(city);
    }

    private void back(String city) {
        Intent intent = new Intent();
        intent.putExtra("result", city);
        // The caller reads back result code 2 with the extra "result".
        setResult(2, intent);
        finish();
    }

    /**
     * City rows; the letter header shows above the first city of each letter.
     */
    private class CityAdapter extends BaseAdapter {
        private List<CityBean> list;

        CityAdapter(List<CityBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.city_item, parent, false);
            }
            TextView letter = convertView.findViewById(R.id.letter);
            TextView name = convertView.findViewById(R.id.name);
            CityBean bean = list.get(position);
            name.setText(bean.getName());
            letter.setText(bean.getLetter());
            // The first row shows its letter, and so does any row whose letter differs from the
            // row above. For example, rows B, B, C show headers on rows 0 and 2. This runs on
            // every bind because a recycled view may carry an old visibility.
            boolean first = position == 0 || !list.get(position - 1).getLetter().equals(bean.getLetter());
            letter.setVisibility(first ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
