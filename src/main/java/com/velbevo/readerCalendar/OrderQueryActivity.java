/*
 * Lists the cached user's orders page by page in a RecyclerView, loading more each time the
 * refresh layout's load-more fires. getData reads the cached user and posts a JSON page request
 * with the user's sid. It then appends or replaces the adapter's rows, and it advances mPage only
 * when a full page comes back. A counter lets overlapping requests share one wait dialog, which
 * closes when the last request ends. Tapping an order opens WebActivity on that order's detail
 * page.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.OrderBean;
import com.qoqogames.calendar.bean.OrderListRspBean;
import com.qoqogames.calendar.bean.QueryReqBean;
import com.qoqogames.calendar.bean.UserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;
import com.velbevo.readerCalendar.view.dialog.WaitProgressDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class OrderQueryActivity extends SwipeActivity {

    @BindView(R.id.tittle_content)
    TextView tittle_content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Created in initData before initRefresh, because the load-more that initRefresh triggers
     * calls showWaitDialog, which uses this dialog.
     */
    private WaitProgressDialog progressDialog;
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.tittle)
                .statusBarColor(R.color.home_tittle)
                .keyboardEnable(false)
                .init();

    }
    /**
     * Number of requests still waiting on the dialog; each showWaitDialog adds one and each
     * dismissWaitDialog removes one.
     */
    private int showDilaogFlag = 0;
    /**
     * Only the first of several overlapping calls opens the dialog. For example, two calls leave
     * the count at 2 with one visible dialog.
     */
    public void showWaitDialog() {
        showDilaogFlag++;
        if (!progressDialog.isShowing()) {
            progressDialog.ShowWaitingDialog();
        }

    }

    /**
     * The dialog closes only when the count drops from 1 to 0, so with a count of 2 the first call
     * leaves it open. Calls at 0 do nothing, so the count never goes negative. Any exception while
     * hiding is swallowed.
     */
    public void dismissWaitDialog() {
        try {
            if (showDilaogFlag > 0) {
                --showDilaogFlag;
                if (showDilaogFlag == 0 ) {
                    if (progressDialog.isShowing()) {
                        progressDialog.WaitingDialogCancle();
                    }
                }

            }

        } catch (Exception ex) {
        }

    }
    /**
     * 1-based page number sent with the next request.
     */
    private int mPage = 1 ;
    /**
     * A response with any row count other than 50 ends paging.
     */
    private  int pageSize = 50;
    OrderAdapter orderAdapter;
    /**
     * The adapter starts with a null list. Pull-to-refresh is off and only load-more is on, and
     * autoLoadMore fires the first load at once instead of waiting for a scroll.
     */
    private void initRefresh(){

        orderAdapter = new OrderAdapter(this,null, R.layout.layout_order_recode);
        recyclerview.setAdapter(orderAdapter);
        refresh_layout.setEnableRefresh(false);//是否启用下拉刷新功能
        refresh_layout.setEnableLoadMore(true);
        //创建LinearLayoutManager对象
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        //设置为垂直布局
        recyclerview.setLayoutManager(layoutmanager);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer animation ends right away. Progress is shown by the wait dialog while
                // the request runs.
                refreshLayout.finishLoadMore();
                getData();
            }
        });
        refresh_layout.autoLoadMore();
    }
    private void getData(){
        showWaitDialog();
        UserBean userBean1 = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        // With no cached user no request is sent, and the count raised just above is lowered again
        // so the dialog does not stay open.
        if(userBean1 == null){
            dismissWaitDialog();
            return;
        }
        String baseUrl = "https://api.example/order/list";
        QueryReqBean queryReqBean = new QueryReqBean();
        // For example, after two full pages the Gson-serialized body carries pageNum 3 and
        // pageSize 50 along with the user's sid.
        queryReqBean.setPageNum(mPage);
        queryReqBean.setPageSize(pageSize);
        queryReqBean.setSid(userBean1.getSid());

        OkHttpUtils.postString()
                .url(baseUrl)
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(queryReqBean))
                .build()
                .execute(new ResponseCallBack<OrderListRspBean>(new JsonResponseCallback()) {
                    // A failure only logs and releases the dialog. mPage is unchanged, so the next
                    // load-more asks for the same page again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onError", e.toString());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(OrderListRspBean response, int id) {
                        dismissWaitDialog();
                        // Only status 0 updates the list. Any other status releases the dialog and
                        // leaves the rows and page number as they were.
                        if(response.getStatus()==0){
                            List<OrderBean> orderBeans = response.getOrderBeans();
                            // Later pages are added to the adapter's list in place; page 1
                            // replaces the list through updateData.
                            if (mPage > 1) {
                                orderAdapter.getData().addAll(orderBeans);
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                orderAdapter.updateData(orderBeans);
                            }
                            if(orderBeans.size()==0){
                                ToastUtils.show("暂无记录");
                            }
                            // A page of 50 rows moves mPage from 1 to 2. A page of 37 rows turns
                            // load-more off and leaves mPage at 1. An empty page shows both
                            // toasts.
                            if(orderBeans.size()!=pageSize){
                                refresh_layout.setEnableLoadMore(false);
                                ToastUtils.show("没有更多数据了");
                            }else{
                                mPage++;
                            }
                        }
                    }
                });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.orderactivity_layout;
    }

    @Override
    protected void initData() {
        // The dialog must exist before initRefresh starts the first load.
        progressDialog = new WaitProgressDialog(this);

        initRefresh();

    }
    @OnClick({R.id.back_bt})
    public void onClick(View view) {
        finish();
    }
    /**
     * An inner class, so row clicks can start an activity from the enclosing OrderQueryActivity.
     */
    public  class OrderAdapter extends BaseAdapter<OrderBean> {

        public OrderAdapter(Context context, List<OrderBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(Context context, BaseViewHolder holder, final OrderBean orderBean) {

            // Statuses 1 and 4 share the default label, and 2 and 3 each have their own. Any other
            // value, 0 included, gets the closed label.
            String status = "待付款";
            if(orderBean.getStatus()==1){
                status = "待付款";
            }else  if(orderBean.getStatus()==2){
                status = "已付款";
            }else  if(orderBean.getStatus()==3){
                status = "取消交易";
            }else  if(orderBean.getStatus()==4){
                status = "待付款";
            }else{
                status = "交易关闭";
            }

            holder.setText(R.id.name,orderBean.getName());
            holder.setText(R.id.status,status);
            holder.setText(R.id.pro_code,orderBean.getOrderId());
            holder.setText(R.id.order_time,orderBean.getCreateTime());
            // Only status 1 gets the pay text; every other status, 4 included, shows the details
            // text.
            if(orderBean.getStatus()==1) {
                holder.setText(R.id.click_bt,"去支付");
            }else{
                holder.setText(R.id.click_bt,"查看详情");

            }


            // A new listener is set each time a row is bound, so a recycled row opens the order it
            // currently shows. The order id is appended to the query string unchanged.
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderQueryActivity.this, WebActivity.class);
                    intent.putExtra("tittle", "订单查询");
                    intent.putExtra("url", "https://api.example/order/view?orderId="+orderBean.getOrderId());
                    startActivity(intent);
                }
            });


        }
    }
}
