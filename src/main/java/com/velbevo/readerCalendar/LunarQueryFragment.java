/*
 * Shows a three-column grid of activity names grouped under five category headers. Tapping a name
 * opens QueryActivity with that name and this fragment's 宜/忌 flag. The header texts, item arrays
 * and icons are parallel lists matched by index. The grid is built in a Runnable posted to the
 * fragment's root view, so it runs after initData returns.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbevo.readerCalendar.view.ButtonSection;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LunarQueryFragment extends BaseFragment implements ButtonSection.ClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * The section loop runs to heard_txs.length and indexes items and icons with the same i, so
     * all three must have the same count and order.
     */
    public static String[] heard_txs = {"热门", "生活", "工商", "建筑", "祭祀"};
    public static String[] remen ={"结婚","搬新房","安床","合婚订婚","理发","开业","出行","动土","搬家"};
    public static String[] shenghuo = {"买房","会亲友","房屋清洁","打扫","求医","美甲浴足","求职入学","收养子女","买车"};
    public static String[] gongshang = {"签订合同","交易","纳财","赴任","出货财","开仓"};
    public static String[] jianzhu = {"装修","动土","破屋","修造","造仓","掘井","铺路","破土","塞穴","上梁","筑堤"};
    public static String[] jisi = {"淋浴","祈福","安葬","祭祀","成人礼","迁坟","求子"};

    public List<String[]> items;
    public List<Integer> icons;
    private SectionedRecyclerViewAdapter sectionedAdapter;
    private boolean isYi;

    /**
     * The flag is kept in the arguments Bundle, so a fragment the framework makes again through
     * the no-argument constructor still has it.
     */
    public LunarQueryFragment() {
    }

    /**
     * Only the arguments Bundle holds the flag; the isYi field is read from it in initData.
     */
    public LunarQueryFragment(boolean isYi) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isYi", isYi);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_query;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Arguments must be present: this constructor sets them, and the framework gives them back
        // to a recreated instance.
        isYi = getArguments().getBoolean("isYi");


        // Posting runs the setup on the main thread later, once the view exists and recyclerView
        // has been bound.
        getView().post(new Runnable() {
            @Override
            public void run() {
                items = new ArrayList<>();
                items.add(remen);
                items.add(shenghuo);
                items.add(gongshang);
                items.add(jianzhu);
                items.add(jisi);


                icons = new ArrayList<>();
                icons.add(R.drawable.ic_rm);
                icons.add(R.drawable.ic_sh);
                icons.add(R.drawable.ic_gs);
                icons.add(R.drawable.ic_jz);
                icons.add(R.drawable.ic_js);

                // Create an instance of SectionedRecyclerViewAdapter
                sectionedAdapter = new SectionedRecyclerViewAdapter();

                // Create your sections with the list of items
                for (int i = 0; i < heard_txs.length; i++) {
                    // Section i gets icon i, header i and item array i, and this fragment receives
                    // its clicks.
                    sectionedAdapter.addSection(new ButtonSection(icons.get(i), heard_txs[i], items.get(i), LunarQueryFragment.this));
                }

                GridLayoutManager lm=new GridLayoutManager(getContext(),3);
                // Headers span all 3 columns and items take 1 each, so a section of 9 items is one
                // header row plus 3 full rows, and one of 11 items ends with a row of 2.
                lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        // Section headers take the whole row
                        if(sectionedAdapter.getSectionItemViewType(i) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
                            return 3;
                        }else {
                            return 1;
                        }

                    }
                });
               recyclerView.setLayoutManager(lm);
                recyclerView.setAdapter(sectionedAdapter);
            }
        });

    }



    @Override
    public void onItemRootViewClicked(ButtonSection section, String itemTxt) {
        Log.d("onItemRootViewClicked",itemTxt);
        Intent intent=new Intent(getActivity(),QueryActivity.class);
        // QueryActivity gets the flag under "yi" and the tapped text under "des".
        intent.putExtra("yi",isYi);
        intent.putExtra("des",itemTxt);
        startActivity(intent);
    }


        /**
         * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes
         * 28.
         */
        public static int dp2Px(Context context, float dp) {
            float scale = context.getResources()
                    .getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }

    /**
     * Adds space on the left and bottom of each child, with no left space at adapter positions
     * divisible by 3; for example, with space 8, positions 0, 3 and 6 get a left of 0 and the
     * others get 8.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
                outRect.left = space;
                outRect.bottom=space;
                if (parent.getChildLayoutPosition(view)%3==0){
                    outRect.left=0;
                }

        }
    }

}
