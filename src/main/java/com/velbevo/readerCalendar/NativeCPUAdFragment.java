/*
 * Shows a paged feed of Baidu content items in a RecyclerView with pull-to-refresh and load-more.
 * initData builds the NativeCPUManager with this fragment as listener, wires the refresh layout
 * and requests a page. Each refresh or load-more gesture sets loadType and increments mPageIndex
 * before calling loadAd. Results return through onAdLoaded, which replaces the list on refresh or
 * appends on load-more and stops the matching spinner. The error and no-ad callbacks only stop the
 * spinner. Tapping an item opens NewsActivity when the item has a content URL and otherwise passes
 * the click to the item itself.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidquery.AQuery;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.nativecpu.CPUAdRequest;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;
import com.bd.okhttp.utils.FileCache;
import com.qoqogames.calendar.bean.UserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NativeCPUAdFragment extends BaseFragment implements NativeCPUManager.CPUAdListener {
    private static final String TAG = NativeCPUAdFragment.class.getSimpleName();
    String tittle;
    // CPU自渲染广告
    private NativeCPUManager mCpuManager;
    /**
     * Sent with every loadAd request; stays 1001 unless newInstance sets it.
     */
    private int mChannelId = 1001;
    /**
     * Pre-incremented before every request, even on refresh, so newInstance(0, ...) first asks for
     * page 1 and later gestures ask for 2, 3 and so on.
     */
    private int mPageIndex = 1;
    // pub列表页填写自己的媒体id
    private final String YOUR_APP_ID = "YOUR_APP_ID";
    private MyAdapter adapter;
    /**
     * Passed to the adapter and indexed by click position; onAdLoaded changes it in place and then
     * notifies the adapter.
     */
    private List<IBasicCPUData> nrAdList = new ArrayList<IBasicCPUData>();

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * index becomes the page counter, so the first request uses index + 1.
     */
    public static NativeCPUAdFragment newInstance(int index, int channelId, String tittle) {
        NativeCPUAdFragment fragment = new NativeCPUAdFragment();
        fragment.mChannelId = channelId;
        fragment.mPageIndex = index;
        fragment.tittle = tittle;
        return fragment;
    }

    /**
     * Does nothing while mRefreshLayout is still null, before the views are bound.
     */
    public void setRefreshEnable(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        // Needs the bound views, since mRecyclerView and mRefreshLayout are used below.
        adapter = new MyAdapter(getActivity(), nrAdList,R.layout.feed_native_listview_item);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IBasicCPUData adResponse = nrAdList.get(position);
                String url = adResponse.getContentClickUrl();
                // A null or empty URL leaves the click to the item's own handleClick.
                if (url != null && !url.isEmpty()){
                    Intent intent = new Intent(getActivity(), NewsActivity.class);
                    intent.putExtra("tittle",tittle);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }else
                {
                    adResponse.handleClick(view);
                }

            }
        });
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stops any running load-more; loadType 1 makes onAdLoaded clear the list before
                // adding the new page.
                refreshlayout.finishLoadMore();
                loadType = 1;
                loadAd(++mPageIndex);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // loadType 2 makes onAdLoaded append the new page to the existing items.
                refreshlayout.finishLoadMore();
                loadType = 2;
                loadAd(++mPageIndex);
            }
        });
        // The first page is requested directly by initData, so this only starts the load-more
        // animation, which ends when a callback stops it, since loadType starts at 2.
        mRefreshLayout.autoLoadMoreAnimationOnly();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until initData has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdStatusChanged(String label) {

    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        // On refresh the list is cleared first, so a null or empty result leaves it empty.
        if (loadType==1) nrAdList.clear();
        if (ads != null && ads.size() > 0) {
            nrAdList.addAll(ads);
        }
        adapter.notifyDataSetChanged();

        // loadType picks the spinner that belongs to the gesture that started the request.
        if (loadType==2)
            mRefreshLayout.finishLoadMore();
        else
            mRefreshLayout.finishRefresh();
    }

    // 1: 下拉刷新, 2: 加载更多
    int loadType = 2;

    @Override
    public void onAdError(String message, final int code) {
        Log.w(TAG, "onAdError reason:" + message);

        // The list stays unchanged, but mPageIndex stays advanced, so the next gesture asks for
        // the following page.
        if (loadType==2)
            mRefreshLayout.finishLoadMore();
        else
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onNoAd(String message, final int code) {
        Log.w(TAG, "onNoAd reason:" + message);
        if (loadType==2)
            mRefreshLayout.finishLoadMore();
        else
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onAdClick() {
        Log.i(TAG, "onAdClick");
    }

    public void loadAd(int page) {

        // The id comes from the cached user's uid. Without a cached user, a random 16-character
        // hex id is made on each call, so such requests do not share one id.
        UserBean user = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        String userId ;

        if (user != null) {
            userId = user.getUid() + "";
        }
        else
            userId = UUID.randomUUID().toString().replace("-","").substring(0,16);

        CPUAdRequest.Builder requestBuilder = new CPUAdRequest.Builder();
        requestBuilder.setCustomUserId(userId);
        requestBuilder.setDownloadAppConfirmPolicy(1);

        mCpuManager.setRequestParameter(requestBuilder.build());

        // Requests time out after 10 seconds and then report through the listener callbacks.
        mCpuManager.setRequestTimeoutMillis(10000);

        mCpuManager.loadAd(page, mChannelId, true);
    }

    /**
     * Each row holds a container into which a fresh NativeCPUView is placed on every bind.
     */
    class MyAdapter extends com.velbevo.readerCalendar.adapter.BaseAdapter<IBasicCPUData> {

        AQuery aq;
        LayoutInflater inflater;

        public MyAdapter(Context context, List<IBasicCPUData> list, int layoutId) {
            super(context, list, layoutId);
            aq = new AQuery(context);
        }

        @Override
        protected void convert(Context c, BaseViewHolder holder, IBasicCPUData data) {
            ((ViewGroup)holder.mItemView).removeAllViews();
            NativeCPUView itemView = new NativeCPUView(getActivity());
            if (itemView.getParent() != null) {
                ((ViewGroup)itemView.getParent()).removeView(itemView);
            }
            itemView.setItemData(data, aq);

            ((ViewGroup)holder.mItemView).addView(itemView);
            // 上报曝光
            data.onImpression(holder.mItemView);
        }

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    protected void initData() {
        // Lets landing pages show over the lock screen; set before the manager is built.
        AppActivity.canLpShowWhenLocked(true);
        // 构建CPU广告实例
        mCpuManager = new NativeCPUManager(getActivity(), YOUR_APP_ID, this);
        // 设置需要获取的广告个数
        mCpuManager.setPageSize(20);
        initRefresh();
        // The first request uses loadType 2, so its result is appended to the empty list.
        loadAd(++mPageIndex);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain refresh_layout and recycler_view for the binding to succeed.
        return R.layout.bd_ad_fragment;
    }

}
