/*
 * Shows the projects of one member so that a bill can be started from one of them. initData reads
 * the title, memberId, username and userMobile extras put by toSelectProjectActivity, then asks
 * the presenter for that member's projects. getBillProjects takes the loaded list and either fills
 * the RecyclerView or shows the empty view ll. Tapping a project opens a dialog for a bill title,
 * and confirming passes that title, the member data and the project to ChooseOrderActivity.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.home.adapter.GenerateOrderAdapter;
import com.cydenex.material.ui.home.adapter.SelectProjectAdapter;
import com.cydenex.material.ui.home.bean.BillProjectsBean;
import com.cydenex.material.ui.home.presenter.SelectProjectPresenter;
import com.cydenex.material.util.DialogUtil;

import java.util.List;

public class SelectProjectActivity extends BaseActivity<SelectProjectPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll)
    LinearLayout ll;

    private String title;
    private String memberId;
    private String username;
    private String userMobile;

    @Override
    public int getLayoutId() {
        return R.layout.select_project_activity;
    }

    @Override
    public SelectProjectPresenter newP() {
        return new SelectProjectPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("选择项目");
        title = getIntent().getStringExtra("title");
        memberId = getIntent().getStringExtra("memberId");
        username = getIntent().getStringExtra("username");
        userMobile = getIntent().getStringExtra("userMobile");
        // memberId must be a decimal number string, e.g. "12" becomes 12L; Long.parseLong throws
        // NumberFormatException on a null or non-numeric extra.
        getP().getBillProjects(Long.parseLong(memberId));
    }
    /**
     * With at least one project, builds a vertical list with a divider and an adapter; with none,
     * hides the list and shows ll instead. Positions reported by the adapter index into this same
     * list.
     */
    public void getBillProjects(List<BillProjectsBean.DataBean> bean) {
        if(bean.size()>0) {
            //线性布局显示
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            DividerItemDecoration itemDecoration = new DividerItemDecoration(context,
                    LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
            // Only the first call adds the divider; without this check each reload would stack
            // another decoration.
            if (recycler_view.getItemDecorationCount() == 0) {
                recycler_view.addItemDecoration(itemDecoration);
            }

            // A new adapter is created on every call and replaces the previous one.
            SelectProjectAdapter adapter = new SelectProjectAdapter(context, bean);
            recycler_view.setAdapter(adapter);
            //item点击事件
            adapter.setOnItemClickListener(new GenerateOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The confirm callback's title parameter shadows the field, so the title the
                    // dialog hands to confirm, not the title extra, goes to ChooseOrderActivity.
                    DialogUtil.dialogOrderDetails(context, 2, "生成账单", "请输入账单标题", new DialogUtil.DialogConfirmClickLisenter() {
                        @Override
                        public void confirm(String title,String input1,String input2) {
                            // The project id is passed as a string, e.g. id 7 becomes "7".
                            ChooseOrderActivity.toChooseOrderActivity(
                                    context,title,memberId,
                                    String.valueOf(bean.get(position).getProjectId()),
                                    bean.get(position).getProjectName(),username,userMobile);
                        }
                    });

                }
            });
        }else{
            recycler_view.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the back area rl_left is handled, and it closes the screen.
     */
    @OnClick({R.id.rl_left})
    public void OnClick(View v) {
       switch (v.getId()){
           case R.id.rl_left:
               finish();
               break;
       }
    }

    /**
     * Starts this screen with the four values as string extras, under the same keys that initData
     * reads.
     */
    public static void toSelectProjectActivity(Activity activity ,String title,
                                               String memberId,String username,String userMobile){
        Router.newIntent(activity).to(SelectProjectActivity.class)
                .putString("title",title)
                .putString("memberId",memberId)
                .putString("username",username)
                .putString("userMobile",userMobile)
                .launch();
    }
}
