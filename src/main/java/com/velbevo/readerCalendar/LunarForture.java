/*
 * Fragment that shows two grids of fortune entries built from fixed lists. initData builds eight
 * large entries for a four-column grid and eight small ones for a two-column grid. Each list is
 * shown through a ForTureAdapter that fills in an image and a name per item, and
 * SpacesItemDecoration pads every cell. initData relies on the annotated RecyclerViews already
 * being bound.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LunarForture extends BaseFragment implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.lunar_banner)
    ImageView lunar_banner;

    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    /**
     * list1 holds the large entries and list2 the small ones; each backs one adapter.
     */
    List<FortureSpec> list1;
    List<FortureSpec> list2;
    ForTureAdapter forTureAdapter1;
    ForTureAdapter forTureAdapter2;


    @BindView(R.id.forture_1)
    ImageView forture_1;
    @BindView(R.id.forture_2)
    ImageView forture_2;
    @BindView(R.id.forture_3)
    ImageView forture_3;
    @BindView(R.id.forture_4)
    ImageView forture_4;
    @BindView(R.id.bb)
    LinearLayout bb;

    @OnClick({R.id.forture_1, R.id.forture_2, R.id.forture_3, R.id.forture_4, R.id.bb, R.id.lunar_banner})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.forture_1:
                break;
            case R.id.forture_2:
                break;
            case R.id.forture_3:
                break;
            case R.id.forture_4:
                break;
            case R.id.bb:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_forture;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        list1 = new ArrayList<>();
        // Each FortureSpec pairs a label with a mipmap drawable id; its url keeps the field's
        // default.
        list1.add(new FortureSpec("2020运势", R.mipmap.forture_big1));
        list1.add(new FortureSpec("爱情运势", R.mipmap.forture_big2));
        list1.add(new FortureSpec("事业运势", R.mipmap.forture_big3));
        list1.add(new FortureSpec("八字运势", R.mipmap.forture_big4));
        list1.add(new FortureSpec("婚姻配对", R.mipmap.forture_big5));
        list1.add(new FortureSpec("经论物质", R.mipmap.forture_big6));
        list1.add(new FortureSpec("姓名姻缘", R.mipmap.forture_big7));
        list1.add(new FortureSpec("姓名详批", R.mipmap.forture_big8));

        list2 = new ArrayList<>();
        list2.add(new FortureSpec("姓名配对", R.mipmap.forture_small1));
        list2.add(new FortureSpec("周易姻缘", R.mipmap.forture_small2));
        list2.add(new FortureSpec("名字财运", R.mipmap.forture_small3));
        list2.add(new FortureSpec("周易桃花", R.mipmap.forture_small4));
        list2.add(new FortureSpec("名字事业", R.mipmap.forture_small5));
        list2.add(new FortureSpec("周易功名", R.mipmap.forture_small6));
        list2.add(new FortureSpec("名字子女", R.mipmap.forture_small7));
        list2.add(new FortureSpec("周易财运", R.mipmap.forture_small8));


        // forture_item1 is the row layout for large entries; the adapter fills its img and name
        // views.
        forTureAdapter1 = new ForTureAdapter(getContext(), list1, R.layout.forture_item1);
        recyclerview1.setAdapter(forTureAdapter1);
        // Four spans put the eight large entries in two rows of four.
        recyclerview1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 20 pixels on every side of each cell gives 40 between neighbours and 20 at the grid
        // edges. Adding the decoration again would stack the offsets, so this must run once per
        // view.
        recyclerview1.addItemDecoration(new SpacesItemDecoration(20));
        forTureAdapter2 = new ForTureAdapter(getContext(), list2, R.layout.forture_item2);
        recyclerview2.setAdapter(forTureAdapter2);
        // Two spans put the eight small entries in four rows of two. The 30-pixel decoration then
        // spaces neighbours 60 apart.
        recyclerview2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview2.addItemDecoration(new SpacesItemDecoration(30));
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.forture_1:
                break;
            case R.id.forture_2:
                break;
            case R.id.forture_3:
                break;
            case R.id.forture_4:
                break;

        }
    }

    /**
     * Inner, not static, so that convert can reach the fragment's resources through
     * LunarForture.this; the fragment must be attached when rows bind.
     */
    public class ForTureAdapter extends BaseAdapter<FortureSpec> {

        public ForTureAdapter(Context context, List<FortureSpec> ts, int layoutId) {
            super(context, ts, layoutId);
        }

        @Override
        protected void convert(Context ct, BaseViewHolder viewHolder, FortureSpec fortureSpec) {
            // fortureSpec.id is a drawable resource, used here as the image and not as an
            // identity.
            viewHolder.setImageDrawable(R.id.img, LunarForture.this.getResources().getDrawable(fortureSpec.id));
            viewHolder.setText(R.id.name, fortureSpec.name);
            viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fortureSpec.getUrl();
                }
            });
        }


    }

    /**
     * Plain holder for one grid entry. id stores a drawable resource id, and url keeps its field
     * default unless the three-argument constructor or setUrl replaces it.
     */
    public static class FortureSpec {
        String name;
        int id;
        String url="";

        public FortureSpec(String name, int id) {
            this.id = id;
            this.name = name;
        }

        public FortureSpec(String name, int id, String url) {
            this.id = id;
            this.name = name;
            this.url = url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Offset in pixels applied to each side of every item.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //获取item数据的偏移量
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

}
